/*
 * Factors are in A/m²; a per-area unit is the inverse of its area, so per mm² is 1e6 and per in²
 * is 1/0.0254², about 1550.
 */
package com.gardavia.unitconverter;

/**
 * Converts surface current density between ampere per square metre, per square centimetre, per
 * square millimetre, per square inch and per square foot.
 */
public class SurfaceCurrentDensity extends ConverterActivity {
	public SurfaceCurrentDensity() {
		super(new int[]{R.string.surface_current_density1, R.string.surface_current_density2, R.string.surface_current_density3, R.string.surface_current_density4, R.string.surface_current_density5},
				new double[]{1, 10000, 1000000, 1 / (0.0254 * 0.0254), 1 / (0.3048 * 0.3048)});
	}
}
