/*
 * Factors are in N/m; a dyne is 1e-5 N and a centimetre 0.01 m, so dyn/cm equals 0.001 N/m.
 */
package com.gardavia.unitconverter;

/**
 * Converts surface tension between newton per metre, millinewton per metre, dyne per centimetre and
 * pound-force per inch.
 */
public class SurfaceTension extends ConverterActivity {
	public SurfaceTension() {
		super(new int[]{R.string.surface_tension1, R.string.surface_tension2, R.string.surface_tension3, R.string.surface_tension4},
				new double[]{1, 0.001, 1e-5 / 0.01, 4.4482216152605 / 0.0254});
	}
}
