/*
 * Gives each label its factor in J/mol·K; the Btu/lb-mol·°F entry also divides by 5/9 because one
 * Fahrenheit degree is 5/9 kelvin, giving about 4.187.
 */
package com.gardavia.unitconverter;

/**
 * Converts molar specific heat capacity at constant volume between joule and kilojoule per mole
 * kelvin, calorie per mole kelvin and British thermal unit per pound-mole degree Fahrenheit.
 */
public class MolarSpecificHeat extends ConverterActivity {
	public MolarSpecificHeat() {
		super(new int[]{R.string.molar_specific_heat1, R.string.molar_specific_heat2, R.string.molar_specific_heat3, R.string.molar_specific_heat4},
				new double[]{1, 1000, 4.184, 1055.05585262 / 453.59237 / (5.0 / 9)});
	}
}
