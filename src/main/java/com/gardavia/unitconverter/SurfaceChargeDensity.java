/*
 * Factors are in C/m²; per cm² is 10000 because 1 cm² is 1e-4 m², and µC/cm² is 1e-6 × 10000 =
 * 0.01.
 */
package com.gardavia.unitconverter;

/**
 * Converts surface charge density between coulomb per square metre, per square centimetre and per
 * square inch and microcoulomb per square centimetre.
 */
public class SurfaceChargeDensity extends ConverterActivity {
	public SurfaceChargeDensity() {
		super(new int[]{R.string.surface_charge_density1, R.string.surface_charge_density2, R.string.surface_charge_density3, R.string.surface_charge_density4},
				new double[]{1, 10000, 1 / (0.0254 * 0.0254), 0.01});
	}
}
