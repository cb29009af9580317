/*
 * The third entry, kilowatt per ton, is the only one flagged true, as the reciprocal unit; the
 * other two scale linearly from the coefficient of performance.
 */
package com.gardavia.unitconverter;

/**
 * Converts HVAC efficiency between coefficient of performance, energy efficiency ratio and kilowatt
 * per ton, the reciprocal of the coefficient of performance.
 */
public class Hvac extends ConverterActivity {
	public Hvac() {
		super(new int[]{R.string.hvac1, R.string.hvac2, R.string.hvac3},
				new double[]{1, 1 / 3.412141633, 3.516852842},
				new boolean[]{false, false, true});
	}
}
