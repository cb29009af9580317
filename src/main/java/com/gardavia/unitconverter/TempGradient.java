/*
 * Factors are in K/m; °C per 100 m is 0.01, and °F per foot is 5/9 divided by 0.3048, about 1.823.
 */
package com.gardavia.unitconverter;

/**
 * Converts temperature gradient between kelvin per metre, degree Celsius per kilometre and per 100
 * metres and degree Fahrenheit per foot and per 100 feet.
 */
public class TempGradient extends ConverterActivity {
	public TempGradient() {
		super(new int[]{R.string.temp_gradient1, R.string.temp_gradient2, R.string.temp_gradient3, R.string.temp_gradient4, R.string.temp_gradient5},
				new double[]{1, 1e-3, 0.01, 5.0 / 9 / 0.3048, 5.0 / 9 / 30.48});
	}
}
