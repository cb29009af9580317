/*
 * Each factor is that unit's size in J/m: J/cm is 100, kWh/km is 3.6e6 J over 1000 m = 3600, and
 * Btu/ft divides a Btu by 0.3048 m, about 3461.
 */
package com.gardavia.unitconverter;

/**
 * Converts energy per unit length between joule/metre, joule/centimetre, kilojoule/metre, kilowatt
 * hour/kilometre and British thermal unit/foot.
 */
public class EnergyPerUnitLength extends ConverterActivity {
	public EnergyPerUnitLength() {
		super(new int[]{R.string.energy_per_unit_length1, R.string.energy_per_unit_length2, R.string.energy_per_unit_length3, R.string.energy_per_unit_length4, R.string.energy_per_unit_length5},
				new double[]{1, 100, 1000, 3600, 1055.05585262 / 0.3048});
	}
}
