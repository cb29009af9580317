/*
 * Sets up the mobility converter; each factor gives that unit in m²/V·s, so in² becomes 0.0254² ≈
 * 6.45e-4.
 */
package com.gardavia.unitconverter;

/**
 * Converts charge-carrier mobility between metre²/volt second, centimetre²/volt second,
 * millimetre²/volt second and inch²/volt second.
 */
public class Mobility extends ConverterActivity {
	public Mobility() {
		super(new int[]{R.string.mobility1, R.string.mobility2, R.string.mobility3, R.string.mobility4},
				new double[]{1, 1e-4, 1e-6, 0.0254 * 0.0254});
	}
}
