/*
 * Each factor is that unit's size in volts, paired with the strings by index; one statvolt counts
 * as 299.792458 V, so 2 statvolt is about 599.6 V.
 */
package com.gardavia.unitconverter;

/**
 * Converts electric potential between volt, millivolt, kilovolt, megavolt and statvolt.
 */
public class ElectricPotential extends ConverterActivity {
	public ElectricPotential() {
		super(new int[]{R.string.electric_potential1, R.string.electric_potential2, R.string.electric_potential3, R.string.electric_potential4, R.string.electric_potential5},
				new double[]{1, 0.001, 1000, 1000000, 299.792458});
	}
}
