/*
 * Each factor is that unit's size in lm/W: one percent of 683 lm/W is 6.83, so 50 percent is 341.5
 * lm/W.
 */
package com.gardavia.unitconverter;

/**
 * Converts luminous efficacy between lumen per watt, lumen per kilowatt and luminous efficiency in
 * percent of 683 lumen per watt.
 */
public class LuminousEfficacy extends ConverterActivity {
	public LuminousEfficacy() {
		super(new int[]{R.string.luminous_efficacy1, R.string.luminous_efficacy2, R.string.luminous_efficacy3},
				new double[]{1, 0.001, 6.83});
	}
}
