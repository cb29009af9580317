/*
 * Pairs labels with each unit's length in seconds; a week is 7 × 86400 = 604800.
 */
package com.gardavia.unitconverter;

/**
 * Converts time between second, minute, hour, day and week.
 */
public class Time_New extends ConverterActivity {
	public Time_New() {
		super(new int[]{R.string.time_new1, R.string.time_new2, R.string.time_new3, R.string.time_new4, R.string.time_new5},
				new double[]{1, 60, 3600, 86400, 604800});
	}
}
