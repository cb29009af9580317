/*
 * Factors are in per second; per hour is 1/3600 and per day 1/86400 of it.
 */
package com.gardavia.unitconverter;

/**
 * Converts vorticity between per second, per minute, per hour and per day.
 */
public class Vorticity extends ConverterActivity {
	public Vorticity() {
		super(new int[]{R.string.vorticity1, R.string.vorticity2, R.string.vorticity3, R.string.vorticity4},
				new double[]{1, 1.0 / 60, 1.0 / 3600, 1.0 / 86400});
	}
}
