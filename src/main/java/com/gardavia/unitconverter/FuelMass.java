/*
 * Each factor is that unit's size in J/kg; Btu/lb divides a Btu by a pound in kilograms, about
 * 2326 J/kg, and kcal/kg is 4184 J/kg.
 */
package com.gardavia.unitconverter;

/**
 * Converts fuel efficiency by mass (energy per mass of fuel) between joule, kilojoule and megajoule per
 * kilogram, British thermal unit per pound and kilocalorie per kilogram.
 */
public class FuelMass extends ConverterActivity {
	public FuelMass() {
		super(new int[]{R.string.fuel_mass1, R.string.fuel_mass2, R.string.fuel_mass3, R.string.fuel_mass4, R.string.fuel_mass5},
				new double[]{1, 1000, 1e6, 1055.05585262 / 0.45359237, 4184});
	}
}
