/*
 * Pairs labels with factors in kg·m²; g·cm² is 1e-3 × 1e-4 = 1e-7, and pound entries use
 * 0.45359237 kg times a squared foot or inch.
 */
package com.gardavia.unitconverter;

/**
 * Converts moment of inertia between kilogram metre², kilogram centimetre², gram centimetre², pound
 * foot² and pound inch².
 */
public class MomentOfInertia extends ConverterActivity {
	public MomentOfInertia() {
		super(new int[]{R.string.moment_of_inertia1, R.string.moment_of_inertia2, R.string.moment_of_inertia3, R.string.moment_of_inertia4, R.string.moment_of_inertia5},
				new double[]{1, 1e-4, 1e-7, 0.45359237 * 0.3048 * 0.3048, 0.45359237 * 0.0254 * 0.0254});
	}
}
