/*
 * Sizes each unit in henry/second, the first field, dividing by 60 or 3600 for minute and hour; 1
 * henry/minute shows 0.01667 henry/second and 60 henry/hour.
 */
package com.gardavia.unitconverter;

/**
 * Converts change in inductance (inductance per time) between henry/second, millihenry/second,
 * microhenry/second, henry/minute and henry/hour.
 */
public class ChangeInInductance extends ConverterActivity {
	public ChangeInInductance() {
		super(new int[]{R.string.change_in_inductance1, R.string.change_in_inductance2, R.string.change_in_inductance3, R.string.change_in_inductance4, R.string.change_in_inductance5},
				new double[]{1, 0.001, 1e-6, 1.0 / 60, 1.0 / 3600});
	}
}
