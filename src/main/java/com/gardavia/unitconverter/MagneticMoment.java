/*
 * Each factor is that unit's size in A·m²: J/T is the same, erg/G is 0.001, and a Bohr magneton is
 * 9.2740100657e-24 A·m².
 */
package com.gardavia.unitconverter;

/**
 * Converts magnetic moment between ampere square metre, joule per tesla, erg per gauss and Bohr
 * magneton.
 */
public class MagneticMoment extends ConverterActivity {
	public MagneticMoment() {
		super(new int[]{R.string.magnetic_moment1, R.string.magnetic_moment2, R.string.magnetic_moment3, R.string.magnetic_moment4},
				new double[]{1, 1, 0.001, 9.2740100657e-24});
	}
}
