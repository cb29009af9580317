/*
 * Sizes milligram per decilitre in millimoles per litre, the first field, as 10 / 386.65; 200
 * mg/dL shows 5.173 mmol/L.
 */
package com.gardavia.unitconverter;

/**
 * Converts serum cholesterol concentration between millimole per litre and milligram per decilitre,
 * through the molar mass of cholesterol, 386.65 g/mol.
 */
public class CholestrolSerum extends ConverterActivity {
	public CholestrolSerum() {
		super(new int[]{R.string.cholestrol_serum1, R.string.cholestrol_serum2},
				new double[]{1, 10 / 386.65});
	}
}
