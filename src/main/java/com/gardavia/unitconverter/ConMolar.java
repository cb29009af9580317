/*
 * Sizes each unit in moles per cubic metre, the first field, which equals millimoles per litre, so
 * those two fields always show the same number.
 */
package com.gardavia.unitconverter;

/**
 * Converts molar concentration between mole per cubic metre, mole per litre, millimole per litre,
 * micromole per litre and nanomole per litre.
 */
public class ConMolar extends ConverterActivity {
	public ConMolar() {
		super(new int[]{R.string.con_molar1, R.string.con_molar2, R.string.con_molar3, R.string.con_molar4, R.string.con_molar5},
				new double[]{1, 1000, 1, 0.001, 1e-6});
	}
}
