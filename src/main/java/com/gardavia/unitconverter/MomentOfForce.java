/*
 * Pairs five moment labels with factors in N·m; the pound-force entries multiply 4.4482216152605 N
 * by a foot (0.3048 m) or an inch (0.0254 m).
 */
package com.gardavia.unitconverter;

/**
 * Converts moment of force between newton metre, kilonewton metre, kilogram-force metre,
 * pound-force foot and pound-force inch.
 */
public class MomentOfForce extends ConverterActivity {
	public MomentOfForce() {
		super(new int[]{R.string.moment_of_force1, R.string.moment_of_force2, R.string.moment_of_force3, R.string.moment_of_force4, R.string.moment_of_force5},
				new double[]{1, 1000, 9.80665, 4.4482216152605 * 0.3048, 4.4482216152605 * 0.0254});
	}
}
