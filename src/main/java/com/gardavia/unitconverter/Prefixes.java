/*
 * Pairs the prefix labels with their powers of ten relative to the bare unit; milli is 1e-3, mega
 * 1e6.
 */
package com.gardavia.unitconverter;

/**
 * Converts a quantity between the SI prefixes of one unit: unit, kilo, mega, milli and micro.
 */
public class Prefixes extends ConverterActivity {
	public Prefixes() {
		super(new int[]{R.string.prefixes1, R.string.prefixes2, R.string.prefixes3, R.string.prefixes4, R.string.prefixes5},
				new double[]{1, 1e3, 1e6, 1e-3, 1e-6});
	}
}
