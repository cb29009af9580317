/*
 * Each factor is that unit's size in S·m²/eq; a square centimetre is 1e-4 square metre, so 50
 * S·cm²/eq is 0.005 S·m²/eq.
 */
package com.gardavia.unitconverter;

/**
 * Converts equivalent conductance between siemens square metre per equivalent, millisiemens square
 * metre per equivalent and siemens square centimetre per equivalent.
 */
public class EquivalentCond extends ConverterActivity {
	public EquivalentCond() {
		super(new int[]{R.string.equivalent_cond1, R.string.equivalent_cond2, R.string.equivalent_cond3},
				new double[]{1, 0.001, 1e-4});
	}
}
