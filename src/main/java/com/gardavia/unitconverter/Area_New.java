/*
 * Sizes each unit in square metres, taking acre and square foot from the 0.3048 m foot; 1 hectare
 * shows 2.471 acres.
 */
package com.gardavia.unitconverter;

/**
 * Converts area between square metre, square kilometre, hectare, acre and square foot.
 */
public class Area_New extends ConverterActivity {
	public Area_New() {
		super(new int[]{R.string.area_new1, R.string.area_new2, R.string.area_new3, R.string.area_new4, R.string.area_new5},
				new double[]{1, 1000000, 10000, 43560 * 0.3048 * 0.3048, 0.3048 * 0.3048});
	}
}
