/*
 * Factors are in m³/kg; ft³/lb is 0.3048³/0.45359237 ≈ 0.0624, and a US gallon is 0.003785411784
 * m³.
 */
package com.gardavia.unitconverter;

/**
 * Converts specific volume between metre³/kilogram, litre/kilogram, foot³/pound and US
 * gallon/pound.
 */
public class Specific_Volume extends ConverterActivity {
	public Specific_Volume() {
		super(new int[]{R.string.specific_volume1, R.string.specific_volume2, R.string.specific_volume3, R.string.specific_volume4},
				new double[]{1, 0.001, 0.3048 * 0.3048 * 0.3048 / 0.45359237, 0.003785411784 / 0.45359237});
	}
}
