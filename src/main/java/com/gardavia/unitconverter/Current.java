/*
 * Each factor is that unit's size in amperes, paired by index: 2.5 kA is 2.5 × 1000 = 2500 A, and
 * one abampere is 10 A.
 */
package com.gardavia.unitconverter;

/**
 * Converts electric current between ampere, kiloampere, milliampere, microampere and abampere.
 */
public class Current extends ConverterActivity {
	public Current() {
		super(new int[]{R.string.current1, R.string.current2, R.string.current3, R.string.current4, R.string.current5},
				new double[]{1, 1000, 0.001, 1e-6, 10});
	}
}
