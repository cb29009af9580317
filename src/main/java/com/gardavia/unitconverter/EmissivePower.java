/*
 * Each factor is that unit's size in W/m²/m; per micrometre is 1e6 because the metre divisor
 * shrinks a millionfold, and the Btu unit turns Btu/h into watts and square feet into square
 * metres, then applies that 1e6.
 */
package com.gardavia.unitconverter;

/**
 * Converts emissive power per unit wavelength between watt per square metre per metre, per
 * micrometre and per nanometre, watt per square centimetre per micrometre and Btu per hour per
 * square foot per micrometre.
 */
public class EmissivePower extends ConverterActivity {
	public EmissivePower() {
		super(new int[]{R.string.emissive_power1, R.string.emissive_power2, R.string.emissive_power3, R.string.emissive_power4, R.string.emissive_power5},
				new double[]{1, 1000000, 1e9, 1e10, 1055.05585262 / 3600 / (0.3048 * 0.3048) * 1000000});
	}
}
