/*
 * Factors are in kelvin per second; a Celsius degree equals a kelvin and a Fahrenheit degree is
 * 5/9 of one, so °F/min is 5/9/60.
 */
package com.gardavia.unitconverter;

/**
 * Converts rate of temperature change between kelvin per second, degree Celsius per minute and per
 * hour and degree Fahrenheit per minute and per hour.
 */
public class RateOfTempChange extends ConverterActivity {
	public RateOfTempChange() {
		super(new int[]{R.string.rate_of_temp_change1, R.string.rate_of_temp_change2, R.string.rate_of_temp_change3, R.string.rate_of_temp_change4, R.string.rate_of_temp_change5},
				new double[]{1, 1.0 / 60, 1.0 / 3600, 5.0 / 9 / 60, 5.0 / 9 / 3600});
	}
}
