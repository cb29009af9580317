/*
 * Each factor is that unit's size in lux: a foot-candle is one lumen over 0.3048² m², about 10.76
 * lux, and a phot is 10000.
 */
package com.gardavia.unitconverter;

/**
 * Converts illuminance between lux, kilolux, foot-candle and phot.
 */
public class Illumination extends ConverterActivity {
	public Illumination() {
		super(new int[]{R.string.illumination1, R.string.illumination2, R.string.illumination3, R.string.illumination4},
				new double[]{1, 1000, 1 / (0.3048 * 0.3048), 10000});
	}
}
