/*
 * Each factor is that unit's size in webers; a maxwell is 1e-8 Wb, so 1e5 maxwell is 1 milliweber.
 */
package com.gardavia.unitconverter;

/**
 * Converts magnetic flux between weber, milliweber, microweber and maxwell.
 */
public class MagneticFlux extends ConverterActivity {
	public MagneticFlux() {
		super(new int[]{R.string.magnetic_flux1, R.string.magnetic_flux2, R.string.magnetic_flux3, R.string.magnetic_flux4},
				new double[]{1, 0.001, 1e-6, 1e-8});
	}
}
