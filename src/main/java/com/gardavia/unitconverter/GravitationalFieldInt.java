/*
 * Each factor is that unit's size in N/kg: m/s² and N/kg are equal, a gal is 0.01 and a milligal
 * 1e-5, and lbf/lb divides pound-force by pound, giving standard gravity, 9.80665.
 */
package com.gardavia.unitconverter;

/**
 * Converts gravitational field intensity between newton/kilogram, metre/second², gal, milligal and
 * pound-force/pound.
 */
public class GravitationalFieldInt extends ConverterActivity {
	public GravitationalFieldInt() {
		super(new int[]{R.string.gravitational_field_int1, R.string.gravitational_field_int2, R.string.gravitational_field_int3, R.string.gravitational_field_int4, R.string.gravitational_field_int5},
				new double[]{1, 1, 0.01, 1e-5, 4.4482216152605 / 0.45359237});
	}
}
