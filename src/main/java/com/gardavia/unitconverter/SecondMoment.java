/*
 * Pairs labels with factors in m⁴; each is the unit's length to the fourth power, so cm⁴ is
 * (0.01)⁴ = 1e-8.
 */
package com.gardavia.unitconverter;

/**
 * Converts second moment of area between metre, centimetre, millimetre, inch and foot to the fourth
 * power.
 */
public class SecondMoment extends ConverterActivity {
	public SecondMoment() {
		super(new int[]{R.string.second_moment1, R.string.second_moment2, R.string.second_moment3, R.string.second_moment4, R.string.second_moment5},
				new double[]{1, 1e-8, 1e-12, 0.0254 * 0.0254 * 0.0254 * 0.0254, 0.3048 * 0.3048 * 0.3048 * 0.3048});
	}
}
