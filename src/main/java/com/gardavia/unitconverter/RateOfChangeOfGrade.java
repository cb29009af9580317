/*
 * Factors are in grade per metre, where a grade of 1 is 100 percent; percent per station divides
 * 0.01 by 30.48 m.
 */
package com.gardavia.unitconverter;

/**
 * Converts rate of change of grade between percent per metre, per foot and per station (100 feet)
 * and grade per metre.
 */
public class RateOfChangeOfGrade extends ConverterActivity {
	public RateOfChangeOfGrade() {
		super(new int[]{R.string.rate_of_change_of_grade1, R.string.rate_of_change_of_grade2, R.string.rate_of_change_of_grade3, R.string.rate_of_change_of_grade4},
				new double[]{0.01, 0.01 / 0.3048, 0.01 / 30.48, 1});
	}
}
