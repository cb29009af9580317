/*
 * Each factor is that unit's size in henries, so 330 microhenry is 330 × 1e-6 = 0.00033 henry.
 */
package com.gardavia.unitconverter;

/**
 * Converts inductance between henry, millihenry, microhenry and nanohenry.
 */
public class Inductance extends ConverterActivity {
	public Inductance() {
		super(new int[]{R.string.inductance1, R.string.inductance2, R.string.inductance3, R.string.inductance4},
				new double[]{1, 0.001, 1e-6, 1e-9});
	}
}
