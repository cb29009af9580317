/*
 * Each factor is that unit's size in N·s/m; the imperial ones divide one pound-force in newtons by
 * a foot or an inch in metres, about 14.59 and 175.1.
 */
package com.gardavia.unitconverter;

/**
 * Converts a viscous damping coefficient between newton second/metre, kilonewton second/metre, dyne
 * second/centimetre, pound-force second/foot and pound-force second/inch.
 */
public class DampingCoeff extends ConverterActivity {
	public DampingCoeff() {
		super(new int[]{R.string.damping_coeff1, R.string.damping_coeff2, R.string.damping_coeff3, R.string.damping_coeff4, R.string.damping_coeff5},
				new double[]{1, 1000, 0.001, 4.4482216152605 / 0.3048, 4.4482216152605 / 0.0254});
	}
}
