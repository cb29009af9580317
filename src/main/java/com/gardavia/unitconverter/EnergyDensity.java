/*
 * Each factor is that unit's size in J/m³: kJ/L is 1e6 since a litre is 0.001 m³, kWh/m³ is 3.6e6,
 * and Btu/ft³ divides a Btu by a cubic foot, about 37259.
 */
package com.gardavia.unitconverter;

/**
 * Converts energy density (energy per volume) between joule/metre³, kilojoule/metre³,
 * kilojoule/litre, kilowatt hour/metre³ and British thermal unit/foot³.
 */
public class EnergyDensity extends ConverterActivity {
	public EnergyDensity() {
		super(new int[]{R.string.energy_density1, R.string.energy_density2, R.string.energy_density3, R.string.energy_density4, R.string.energy_density5},
				new double[]{1, 1000, 1e6, 3.6e6, 1055.05585262 / (0.3048 * 0.3048 * 0.3048)});
	}
}
