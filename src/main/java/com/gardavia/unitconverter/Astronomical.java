/*
 * Sizes each unit in metres, the first field; since results above 1 keep three decimals, 1 parsec
 * shows 3.262 light-years.
 */
package com.gardavia.unitconverter;

/**
 * Converts astronomical lengths between metre, kilometre, astronomical unit, light-year and parsec.
 */
public class Astronomical extends ConverterActivity {
	public Astronomical() {
		super(new int[]{R.string.astronomical1, R.string.astronomical2, R.string.astronomical3, R.string.astronomical4, R.string.astronomical5},
				new double[]{1, 1000, 149597870700.0, 9460730472580800.0, 3.0856775814913673e16});
	}
}
