/*
 * Factors are in kg/N·s; g/kN·s is 1e-3/1e3 = 1e-6, and the per-hour entries divide the mass by
 * the force times 3600.
 */
package com.gardavia.unitconverter;

/**
 * Converts thrust-specific fuel consumption between kilogram/newton second, gram/kilonewton second,
 * pound/pound-force hour and kilogram/kilogram-force hour.
 */
public class ThrustSpecific extends ConverterActivity {
	public ThrustSpecific() {
		super(new int[]{R.string.thrust_specific1, R.string.thrust_specific2, R.string.thrust_specific3, R.string.thrust_specific4},
				new double[]{1, 1e-6, 0.45359237 / (4.4482216152605 * 3600), 1 / (9.80665 * 3600)});
	}
}
