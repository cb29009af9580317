/*
 * Sizes each unit in kilogram metre²/second, so the first two fields always show the same number;
 * the pound unit is built from the pound mass and the foot.
 */
package com.gardavia.unitconverter;

/**
 * Converts angular momentum between kilogram metre²/second, joule second, gram centimetre²/second,
 * pound foot²/second and the reduced Planck constant.
 */
public class AngularMomentum extends ConverterActivity {
	public AngularMomentum() {
		super(new int[]{R.string.angular_momentum1, R.string.angular_momentum2, R.string.angular_momentum3, R.string.angular_momentum4, R.string.angular_momentum5},
				new double[]{1, 1, 1e-7, 0.45359237 * 0.3048 * 0.3048, 6.62607015e-34 / (2 * Math.PI)});
	}
}
