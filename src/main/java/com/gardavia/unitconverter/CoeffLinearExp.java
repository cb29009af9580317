/*
 * Sizes each unit in per-kelvin, the first field, with per-°F units 9/5 as large; 12 micrometre
 * per metre kelvin shows 0.000012 per kelvin and 6.667 microinch per inch °F.
 */
package com.gardavia.unitconverter;

/**
 * Converts the coefficient of linear expansion between per kelvin, per degree Celsius, per degree
 * Fahrenheit, micrometre per metre kelvin and microinch per inch degree Fahrenheit. The per-degree
 * units differ by the size of the degree (a 1 °F interval is 5/9 K), with no offset.
 */
public class CoeffLinearExp extends ConverterActivity {
	public CoeffLinearExp() {
		super(new int[]{R.string.coeff_linear_exp1, R.string.coeff_linear_exp2, R.string.coeff_linear_exp3, R.string.coeff_linear_exp4, R.string.coeff_linear_exp5},
				new double[]{1, 1, 9.0 / 5, 1e-6, 1e-6 * 9.0 / 5});
	}
}
