/*
 * Factors are in gray per second; a rad is 0.01 Gy, so rad per hour is 0.01/3600 ≈ 2.78e-6.
 */
package com.gardavia.unitconverter;

/**
 * Converts absorbed dose rate between gray per second, gray per hour, milligray per hour, rad per
 * second and rad per hour.
 */
public class Radiation extends ConverterActivity {
	public Radiation() {
		super(new int[]{R.string.radiation1, R.string.radiation2, R.string.radiation3, R.string.radiation4, R.string.radiation5},
				new double[]{1, 1.0 / 3600, 0.001 / 3600, 0.01, 0.01 / 3600});
	}
}
