/*
 * Sizes milligram per decilitre in millimoles per litre, the first field, as 10 / 885.43; 150
 * mg/dL shows 1.694 mmol/L.
 */
package com.gardavia.unitconverter;

/**
 * Converts serum triglyceride concentration between millimole per litre and milligram per decilitre,
 * through the molar mass of triolein, 885.43 g/mol.
 */
public class CholestrolTrigly extends ConverterActivity {
	public CholestrolTrigly() {
		super(new int[]{R.string.cholestrol_trigly1, R.string.cholestrol_trigly2},
				new double[]{1, 10 / 885.43});
	}
}
