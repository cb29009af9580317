/*
 * Each factor is that unit's size in farads, each step down a power of a thousand, so 100
 * nanofarad is 100 × 1e-9 = 1e-7 F.
 */
package com.gardavia.unitconverter;

/**
 * Converts electrostatic capacitance between farad, millifarad, microfarad, nanofarad and
 * picofarad.
 */
public class ElectrostaticCap extends ConverterActivity {
	public ElectrostaticCap() {
		super(new int[]{R.string.electrostatic_cap1, R.string.electrostatic_cap2, R.string.electrostatic_cap3, R.string.electrostatic_cap4, R.string.electrostatic_cap5},
				new double[]{1, 0.001, 1e-6, 1e-9, 1e-12});
	}
}
