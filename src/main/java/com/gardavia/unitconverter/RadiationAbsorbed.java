/*
 * Pairs labels with factors in gray; a rad is 0.01 Gy, so a millirad is 1e-5 Gy.
 */
package com.gardavia.unitconverter;

/**
 * Converts absorbed radiation dose between gray, milligray, microgray, rad and millirad.
 */
public class RadiationAbsorbed extends ConverterActivity {
	public RadiationAbsorbed() {
		super(new int[]{R.string.radiation_absorbed1, R.string.radiation_absorbed2, R.string.radiation_absorbed3, R.string.radiation_absorbed4, R.string.radiation_absorbed5},
				new double[]{1, 0.001, 1e-6, 0.01, 1e-5});
	}
}
