/*
 * Each factor is that unit's size in C/m: C/inch divides by 0.0254, about 39.37, and µC/m is 1e-6,
 * so 1 C/cm is 100 C/m.
 */
package com.gardavia.unitconverter;

/**
 * Converts linear charge density between coulomb per metre, per centimetre and per inch and
 * microcoulomb per metre.
 */
public class LinearChargeDensity extends ConverterActivity {
	public LinearChargeDensity() {
		super(new int[]{R.string.linear_charge_density1, R.string.linear_charge_density2, R.string.linear_charge_density3, R.string.linear_charge_density4},
				new double[]{1, 100, 1 / 0.0254, 1e-6});
	}
}
