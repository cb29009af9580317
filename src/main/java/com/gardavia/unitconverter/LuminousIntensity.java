/*
 * Each factor is that unit's size in candela; candlepower has factor 1, so its numbers pass
 * through unchanged to and from candela.
 */
package com.gardavia.unitconverter;

/**
 * Converts luminous intensity between candela, millicandela, kilocandela and candlepower.
 */
public class LuminousIntensity extends ConverterActivity {
	public LuminousIntensity() {
		super(new int[]{R.string.luminous_intensity1, R.string.luminous_intensity2, R.string.luminous_intensity3, R.string.luminous_intensity4},
				new double[]{1, 0.001, 1000, 1});
	}
}
