/*
 * Factors are in m³; a board foot is 144 cubic inches, so 144 × 0.0254³ ≈ 0.00236 m³.
 */
package com.gardavia.unitconverter;

/**
 * Converts lumber volume between board foot, cubic foot and cubic metre.
 */
public class VolumeLumber extends ConverterActivity {
	public VolumeLumber() {
		super(new int[]{R.string.volume_lumber1, R.string.volume_lumber2, R.string.volume_lumber3},
				new double[]{144 * 0.0254 * 0.0254 * 0.0254, 0.3048 * 0.3048 * 0.3048, 1});
	}
}
