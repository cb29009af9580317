/*
 * Each factor is that unit's size in A/m: per centimetre is 100, per millimetre 1000, and per inch
 * 1/0.0254 ≈ 39.37 A/m.
 */
package com.gardavia.unitconverter;

/**
 * Converts linear current density between ampere per metre, per centimetre, per millimetre and per
 * inch.
 */
public class LinearCurrentDensity extends ConverterActivity {
	public LinearCurrentDensity() {
		super(new int[]{R.string.linear_current_density1, R.string.linear_current_density2, R.string.linear_current_density3, R.string.linear_current_density4},
				new double[]{1, 100, 1000, 1 / 0.0254});
	}
}
