/*
 * Pairs labels with factors in kg·m²/m, which reduces to kg·m; g·cm²/cm reduces to g·cm = 1e-3 ×
 * 1e-2 = 1e-5, and lb·ft²/ft to 0.45359237 × 0.3048.
 */
package com.gardavia.unitconverter;

/**
 * Converts moment of inertia per unit length between kilogram metre²/metre, gram
 * centimetre²/centimetre, pound foot²/foot and pound inch²/inch.
 */
public class MomentOfInertiaLength extends ConverterActivity {
	public MomentOfInertiaLength() {
		super(new int[]{R.string.moment_of_inertia_length1, R.string.moment_of_inertia_length2, R.string.moment_of_inertia_length3, R.string.moment_of_inertia_length4},
				new double[]{1, 1e-5, 0.45359237 * 0.3048, 0.45359237 * 0.0254});
	}
}
