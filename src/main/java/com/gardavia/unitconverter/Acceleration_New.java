/*
 * Gives the shared converter five units sized in metre/second², the first field; entering 2 in the
 * last field shows 19.613 in the first.
 */
package com.gardavia.unitconverter;

/**
 * Converts linear acceleration between metre/second², gal, foot/second², inch/second² and standard
 * gravity.
 */
public class Acceleration_New extends ConverterActivity {
	public Acceleration_New() {
		super(new int[]{R.string.acceleration_new1, R.string.acceleration_new2, R.string.acceleration_new3, R.string.acceleration_new4, R.string.acceleration_new5},
				new double[]{1, 0.01, 0.3048, 0.0254, 9.80665});
	}
}
