/*
 * Factors are in radians per second; a revolution is 2π rad, so rev/min is 2π/60 ≈ 0.1047.
 */
package com.gardavia.unitconverter;

/**
 * Converts angular velocity between revolution/second, revolution/minute, radian/second and
 * degree/second.
 */
public class Velocity_Angular extends ConverterActivity {
	public Velocity_Angular() {
		super(new int[]{R.string.velocity_angular1, R.string.velocity_angular2, R.string.velocity_angular3, R.string.velocity_angular4},
				new double[]{2 * Math.PI, 2 * Math.PI / 60, 1, Math.PI / 180});
	}
}
