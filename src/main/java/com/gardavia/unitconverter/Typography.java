/*
 * Factors are in millimetres, the last unit; a point is 25.4/72 ≈ 0.353 mm and a pica 25.4/6.
 */
package com.gardavia.unitconverter;

/**
 * Converts typographic lengths between point, pica, inch and millimetre (72 points = 6 picas = 1
 * inch).
 */
public class Typography extends ConverterActivity {
	public Typography() {
		super(new int[]{R.string.typography1, R.string.typography2, R.string.typography3, R.string.typography4},
				new double[]{25.4 / 72, 25.4 / 6, 25.4, 1});
	}
}
