/*
 * Sizes each unit in inverse pascals, the first field, as one over its pressure unit; 1 per bar
 * shows 0.00001 per pascal and 1.013 per atmosphere.
 */
package com.gardavia.unitconverter;

/**
 * Converts compressibility between inverse pascal, kilopascal, bar, atmosphere and pound-force per
 * square inch.
 */
public class Compressibility extends ConverterActivity {
	public Compressibility() {
		super(new int[]{R.string.compressibility1, R.string.compressibility2, R.string.compressibility3, R.string.compressibility4, R.string.compressibility5},
				new double[]{1, 1e-3, 1e-5, 1.0 / 101325, 1.0 / 6894.757293168});
	}
}
