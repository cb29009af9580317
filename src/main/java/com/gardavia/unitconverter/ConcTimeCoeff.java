/*
 * Sizes each unit in kilogram second per cubic metre, the first field; 1 milligram minute per
 * litre shows 0.06 there and 60 milligram second per litre.
 */
package com.gardavia.unitconverter;

/**
 * Converts the concentration-time coefficient (mass concentration multiplied by contact time, the CT
 * value) between kilogram second per cubic metre, milligram minute per litre, milligram second per
 * litre and milligram minute per cubic metre.
 */
public class ConcTimeCoeff extends ConverterActivity {
	public ConcTimeCoeff() {
		super(new int[]{R.string.conc_time_coeff1, R.string.conc_time_coeff2, R.string.conc_time_coeff3, R.string.conc_time_coeff4},
				new double[]{1, 1e-6 * 60 / 0.001, 1e-6 / 0.001, 1e-6 * 60});
	}
}
