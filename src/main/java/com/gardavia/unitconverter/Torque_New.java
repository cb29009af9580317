/*
 * Factors are in N·m; N·cm is 0.01, kgf·m is 9.80665, and the pound-force entries multiply by a
 * foot or an inch.
 */
package com.gardavia.unitconverter;

/**
 * Converts torque between newton metre, newton centimetre, kilogram-force metre, pound-force foot
 * and pound-force inch.
 */
public class Torque_New extends ConverterActivity {
	public Torque_New() {
		super(new int[]{R.string.torque_new1, R.string.torque_new2, R.string.torque_new3, R.string.torque_new4, R.string.torque_new5},
				new double[]{1, 0.01, 9.80665, 4.4482216152605 * 0.3048, 4.4482216152605 * 0.0254});
	}
}
