/*
 * Sizes each unit in coulombs, the first field, so 1 ampere-hour shows 3,600 coulombs and 1,000
 * milliampere-hours.
 */
package com.gardavia.unitconverter;

/**
 * Converts electric charge between coulomb, millicoulomb, microcoulomb, ampere-hour and
 * milliampere-hour.
 */
public class Charge extends ConverterActivity {
	public Charge() {
		super(new int[]{R.string.charge1, R.string.charge2, R.string.charge3, R.string.charge4, R.string.charge5},
				new double[]{1, 0.001, 1e-6, 3600, 3.6});
	}
}
