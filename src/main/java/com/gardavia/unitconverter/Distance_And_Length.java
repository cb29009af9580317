/*
 * Each factor is that unit's size in metres, so the metre (factor 1) is the reference even though
 * kilometre is listed first.
 */
package com.gardavia.unitconverter;

/**
 * Converts length between kilometre, mile, metre and foot.
 */
public class Distance_And_Length extends ConverterActivity {
	public Distance_And_Length() {
		super(new int[]{R.string.distance_and_length1, R.string.distance_and_length2, R.string.distance_and_length3, R.string.distance_and_length4},
				new double[]{1000, 1609.344, 1, 0.3048});
	}
}
