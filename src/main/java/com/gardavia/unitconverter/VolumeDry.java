/*
 * Factors are in litres; the bushel is 2150.42 cubic inches of 0.016387064 L each, about 35.24 L,
 * and the smaller units divide it.
 */
package com.gardavia.unitconverter;

/**
 * Converts dry volume between litre, US dry pint, US dry quart, US peck and US bushel.
 */
public class VolumeDry extends ConverterActivity {
	public VolumeDry() {
		super(new int[]{R.string.volume_dry1, R.string.volume_dry2, R.string.volume_dry3, R.string.volume_dry4, R.string.volume_dry5},
				new double[]{1, 2150.42 * 0.016387064 / 64, 2150.42 * 0.016387064 / 32, 2150.42 * 0.016387064 / 4, 2150.42 * 0.016387064});
	}
}
