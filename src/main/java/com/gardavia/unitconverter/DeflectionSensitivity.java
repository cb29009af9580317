/*
 * Each factor is that unit's size in metre/volt, paired by index with the strings: 2 inch/volt is
 * 2 × 0.0254 = 0.0508 metre/volt.
 */
package com.gardavia.unitconverter;

/**
 * Converts deflection sensitivity (deflection per volt) between metre/volt, centimetre/volt,
 * millimetre/volt and inch/volt.
 */
public class DeflectionSensitivity extends ConverterActivity {
	public DeflectionSensitivity() {
		super(new int[]{R.string.deflection_sensitivity1, R.string.deflection_sensitivity2, R.string.deflection_sensitivity3, R.string.deflection_sensitivity4},
				new double[]{1, 0.01, 0.001, 0.0254});
	}
}
