/*
 * Each factor is that unit's size in equivalents, so 250 milliequivalent is 250 × 0.001 = 0.25
 * equivalent.
 */
package com.gardavia.unitconverter;

/**
 * Converts an amount in equivalents between equivalent, milliequivalent and microequivalent.
 */
public class Equivalent extends ConverterActivity {
	public Equivalent() {
		super(new int[]{R.string.equivalent1, R.string.equivalent2, R.string.equivalent3},
				new double[]{1, 0.001, 1e-6});
	}
}
