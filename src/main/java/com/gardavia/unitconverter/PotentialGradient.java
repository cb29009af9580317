/*
 * Pairs labels with factors in V/m; kV/mm is 1000 V over 0.001 m = 1e6, and V/in is 1/0.0254 ≈
 * 39.37.
 */
package com.gardavia.unitconverter;

/**
 * Converts potential gradient between volt/metre, volt/centimetre, volt/millimetre,
 * kilovolt/millimetre and volt/inch.
 */
public class PotentialGradient extends ConverterActivity {
	public PotentialGradient() {
		super(new int[]{R.string.potential_gradient1, R.string.potential_gradient2, R.string.potential_gradient3, R.string.potential_gradient4, R.string.potential_gradient5},
				new double[]{1, 100, 1000, 1e6, 1 / 0.0254});
	}
}
