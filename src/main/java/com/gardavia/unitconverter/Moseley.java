/*
 * Pairs the labels with factors in √Hz; √kHz is √1000 ≈ 31.62 √Hz, so each factor is the square
 * root of its prefix.
 */
package com.gardavia.unitconverter;

/**
 * Converts the proportionality constant of Moseley's law between square root of hertz, of
 * kilohertz, of megahertz and of gigahertz.
 */
public class Moseley extends ConverterActivity {
	public Moseley() {
		super(new int[]{R.string.moseley1, R.string.moseley2, R.string.moseley3, R.string.moseley4},
				new double[]{1, Math.sqrt(1e3), Math.sqrt(1e6), Math.sqrt(1e9)});
	}
}
