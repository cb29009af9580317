/*
 * Pairs labels with factors in m³; each is the unit's length cubed, so mm³ is (0.001)³ = 1e-9 and
 * in³ 0.0254³.
 */
package com.gardavia.unitconverter;

/**
 * Converts section factor (section modulus) between cubic metre, centimetre, millimetre, inch and
 * foot.
 */
public class SectionFactor extends ConverterActivity {
	public SectionFactor() {
		super(new int[]{R.string.section_factor1, R.string.section_factor2, R.string.section_factor3, R.string.section_factor4, R.string.section_factor5},
				new double[]{1, 1e-6, 1e-9, 0.0254 * 0.0254 * 0.0254, 0.3048 * 0.3048 * 0.3048});
	}
}
