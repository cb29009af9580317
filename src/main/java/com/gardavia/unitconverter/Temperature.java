/*
 * The third array adds offsets; the values fit kelvin = value × factor + offset, so 212 °F gives
 * 373.15 K.
 */
package com.gardavia.unitconverter;

/**
 * Converts temperature between the Celsius, Fahrenheit, Kelvin and Rankine scales.
 */
public class Temperature extends ConverterActivity {
	public Temperature() {
		super(new int[]{R.string.temperature1, R.string.temperature2, R.string.temperature3, R.string.temperature4},
				new double[]{1, 5.0 / 9, 1, 5.0 / 9},
				new double[]{273.15, 273.15 - 32 * 5.0 / 9, 0, 0});
	}
}
