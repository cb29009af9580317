/*
 * Factors are in per second; per minute is 1/60 because one event a minute is 1/60 per second.
 */
package com.gardavia.unitconverter;

/**
 * Converts inverse time (rates) between per second, per minute, per hour and per day.
 */
public class TimeInverse extends ConverterActivity {
	public TimeInverse() {
		super(new int[]{R.string.time_inverse1, R.string.time_inverse2, R.string.time_inverse3, R.string.time_inverse4},
				new double[]{1, 1.0 / 60, 1.0 / 3600, 1.0 / 86400});
	}
}
