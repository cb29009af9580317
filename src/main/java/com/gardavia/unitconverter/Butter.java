/*
 * Sizes each unit in grams, the fourth field, so 1 US cup shows 2 sticks, 16 tablespoons and
 * 226.796 g.
 */
package com.gardavia.unitconverter;

/**
 * Converts amounts of butter between US stick, US cup, US tablespoon and gram (one stick is half a cup,
 * eight tablespoons or 113.3980925 g).
 */
public class Butter extends ConverterActivity {
	public Butter() {
		super(new int[]{R.string.butter1, R.string.butter2, R.string.butter3, R.string.butter4},
				new double[]{113.3980925, 2 * 113.3980925, 113.3980925 / 8, 1});
	}
}
