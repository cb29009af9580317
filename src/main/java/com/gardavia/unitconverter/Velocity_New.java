/*
 * Factors are in m/s; km/h is 1000/3600 ≈ 0.278, and a knot is 1852 m per hour.
 */
package com.gardavia.unitconverter;

/**
 * Converts speed between metre per second, kilometre per hour, mile per hour, knot and foot per second.
 */
public class Velocity_New extends ConverterActivity {
	public Velocity_New() {
		super(new int[]{R.string.velocity_new1, R.string.velocity_new2, R.string.velocity_new3, R.string.velocity_new4, R.string.velocity_new5},
				new double[]{1, 1000.0 / 3600, 1609.344 / 3600, 1852.0 / 3600, 0.3048});
	}
}
