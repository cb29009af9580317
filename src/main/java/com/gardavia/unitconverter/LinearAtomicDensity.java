/*
 * Each factor is that unit's size in atoms per metre: a count per centimetre is 100 per metre, so
 * 5 atoms/nm is 5e9 atoms/m.
 */
package com.gardavia.unitconverter;

/**
 * Converts linear atomic density (atoms per length) between atoms per metre, per centimetre, per
 * millimetre and per nanometre.
 */
public class LinearAtomicDensity extends ConverterActivity {
	public LinearAtomicDensity() {
		super(new int[]{R.string.linear_atomic_density1, R.string.linear_atomic_density2, R.string.linear_atomic_density3, R.string.linear_atomic_density4},
				new double[]{1, 100, 1000, 1e9});
	}
}
