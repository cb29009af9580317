/*
 * Factors are in Pa·s; a poise is 0.1 Pa·s, and lb/ft·s is 0.45359237/0.3048 ≈ 1.488 Pa·s.
 */
package com.gardavia.unitconverter;

/**
 * Converts dynamic viscosity between pascal second, millipascal second, poise, centipoise
 * (1 cP = 1 mPa·s) and pound per foot second.
 */
public class ViscosityDynamic extends ConverterActivity {
	public ViscosityDynamic() {
		super(new int[]{R.string.viscosity_dynamic1, R.string.viscosity_dynamic2, R.string.viscosity_dynamic3, R.string.viscosity_dynamic4, R.string.viscosity_dynamic5},
				new double[]{1, 0.001, 0.1, 0.001, 0.45359237 / 0.3048});
	}
}
