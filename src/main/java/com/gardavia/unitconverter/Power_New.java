/*
 * Factors are in watts; mechanical horsepower is 550 ft·lbf/s ≈ 745.7 W, metric horsepower 75
 * kgf·m/s = 735.49875 W.
 */
package com.gardavia.unitconverter;

/**
 * Converts power between watt, kilowatt, horsepower, metric horsepower and British thermal unit per hour.
 */
public class Power_New extends ConverterActivity {
	public Power_New() {
		super(new int[]{R.string.power_new1, R.string.power_new2, R.string.power_new3, R.string.power_new4, R.string.power_new5},
				new double[]{1, 1000, 550 * 0.3048 * 4.4482216152605, 75 * 9.80665, 1055.05585262 / 3600});
	}
}
