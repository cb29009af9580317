/*
 * Factors are in Pa·m⁶/mol²; a squared litre is 1e-6 m⁶, so bar·L²/mol² is 1e5 × 1e-6 = 0.1.
 */
package com.gardavia.unitconverter;

/**
 * Converts the van der Waals constant a between pascal metre to the sixth per square mole, bar square
 * litre per square mole, atmosphere square litre per square mole and kilopascal square litre per
 * square mole.
 */
public class WanDerWaalsA extends ConverterActivity {
	public WanDerWaalsA() {
		super(new int[]{R.string.wan_der_waals_a1, R.string.wan_der_waals_a2, R.string.wan_der_waals_a3, R.string.wan_der_waals_a4},
				new double[]{1, 1e5 * 1e-6, 101325 * 1e-6, 1000 * 1e-6});
	}
}
