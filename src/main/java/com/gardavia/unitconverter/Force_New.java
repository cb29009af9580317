/*
 * Each factor is that unit's size in newtons: a dyne is 1e-5 N, and a kilogram-force is standard
 * gravity, 9.80665 N.
 */
package com.gardavia.unitconverter;

/**
 * Converts force between newton, kilonewton, dyne, kilogram-force and pound-force.
 */
public class Force_New extends ConverterActivity {
	public Force_New() {
		super(new int[]{R.string.force_new1, R.string.force_new2, R.string.force_new3, R.string.force_new4, R.string.force_new5},
				new double[]{1, 1000, 0.00001, 9.80665, 4.4482216152605});
	}
}
