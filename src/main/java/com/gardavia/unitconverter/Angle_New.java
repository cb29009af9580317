/*
 * Sizes each unit in radians, so the second field is the common unit; 90 degrees shows 1.571
 * radians and 100 gradians.
 */
package com.gardavia.unitconverter;

/**
 * Converts plane angle between degree, radian, gradian, arcminute and arcsecond.
 */
public class Angle_New extends ConverterActivity {
	public Angle_New() {
		super(new int[]{R.string.angle_new1, R.string.angle_new2, R.string.angle_new3, R.string.angle_new4, R.string.angle_new5},
				new double[]{Math.PI / 180, 1, Math.PI / 200, Math.PI / 10800, Math.PI / 648000});
	}
}
