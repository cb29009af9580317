/*
 * Each factor is that unit's size in J/m³: MJ/L is 1e9 since a litre is 0.001 m³, and Btu per US
 * gallon divides a Btu by 0.003785411784 m³.
 */
package com.gardavia.unitconverter;

/**
 * Converts fuel efficiency by volume (energy per volume of fuel) between joule, megajoule per cubic
 * metre, megajoule per litre, British thermal unit per US gallon and kilocalorie per litre.
 */
public class FuelVol extends ConverterActivity {
	public FuelVol() {
		super(new int[]{R.string.fuel_vol1, R.string.fuel_vol2, R.string.fuel_vol3, R.string.fuel_vol4, R.string.fuel_vol5},
				new double[]{1, 1e6, 1e9, 1055.05585262 / 0.003785411784, 4184 / 0.001});
	}
}
