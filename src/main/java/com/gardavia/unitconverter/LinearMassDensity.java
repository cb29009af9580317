/*
 * Each factor is that unit's size in kg/m: one tex is a gram per kilometre, 1e-6 kg/m, and one
 * denier is a ninth of that, so 9 denier equal 1 tex.
 */
package com.gardavia.unitconverter;

/**
 * Converts linear mass density between kilogram/metre, gram/centimetre, pound/foot, tex and denier.
 */
public class LinearMassDensity extends ConverterActivity {
	public LinearMassDensity() {
		super(new int[]{R.string.linear_mass_density1, R.string.linear_mass_density2, R.string.linear_mass_density3, R.string.linear_mass_density4, R.string.linear_mass_density5},
				new double[]{1, 0.1, 0.45359237 / 0.3048, 1e-6, 1e-6 / 9});
	}
}
