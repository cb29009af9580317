/*
 * Pairs labels with factors in C/kg; one roentgen is taken as 2.58e-4 C/kg and a milliroentgen as
 * 2.58e-7.
 */
package com.gardavia.unitconverter;

/**
 * Converts radiation exposure between coulomb per kilogram, millicoulomb per kilogram, roentgen
 * and milliroentgen.
 */
public class RadiationExposure extends ConverterActivity {
	public RadiationExposure() {
		super(new int[]{R.string.radiation_exposure1, R.string.radiation_exposure2, R.string.radiation_exposure3, R.string.radiation_exposure4},
				new double[]{1, 0.001, 2.58e-4, 2.58e-7});
	}
}
