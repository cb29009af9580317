/*
 * Factors are in J/kg·K; cal/g·K is 4184, and both Btu/lb entries divide by 5/9 because Fahrenheit
 * and Rankine degrees are the same size, so both come to about 4186.8.
 */
package com.gardavia.unitconverter;

/**
 * Converts specific entropy between joule/kilogram kelvin, kilojoule/kilogram kelvin, calorie/gram
 * kelvin, British thermal unit/pound degree Fahrenheit and British thermal unit/pound degree
 * Rankine.
 */
public class SpecificEntropy extends ConverterActivity {
	public SpecificEntropy() {
		super(new int[]{R.string.specific_entropy1, R.string.specific_entropy2, R.string.specific_entropy3, R.string.specific_entropy4, R.string.specific_entropy5},
				new double[]{1, 1000, 4184, 1055.05585262 / 0.45359237 / (5.0 / 9), 1055.05585262 / 0.45359237 / (5.0 / 9)});
	}
}
