/*
 * Pairs count labels with how many ones each unit holds, such as 144 for a gross.
 */
package com.gardavia.unitconverter;

/**
 * Converts counts between one, dozen, gross, thousand and million.
 */
public class Number extends ConverterActivity {
	public Number() {
		super(new int[]{R.string.number1, R.string.number2, R.string.number3, R.string.number4, R.string.number5},
				new double[]{1, 12, 144, 1e3, 1e6});
	}
}
