/*
 * Factors are in J/kg·K; cal/g·°C is 4184, and Btu/lb·°F divides Btu/lb by 5/9 for the smaller
 * degree, about 4186.8.
 */
package com.gardavia.unitconverter;

/**
 * Converts specific heat capacity between joule and kilojoule per kilogram kelvin, calorie per gram
 * degree Celsius and British thermal unit per pound degree Fahrenheit.
 */
public class SpecificHeatCapacity extends ConverterActivity {
	public SpecificHeatCapacity() {
		super(new int[]{R.string.specific_heat_capacity1, R.string.specific_heat_capacity2, R.string.specific_heat_capacity3, R.string.specific_heat_capacity4},
				new double[]{1, 1000, 4184, 1055.05585262 / 0.45359237 / (5.0 / 9)});
	}
}
