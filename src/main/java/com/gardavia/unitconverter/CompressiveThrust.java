/*
 * Sizes each unit in newtons, the first field, with the kip as 1000 pound-force; 1 kilogram-force
 * shows 9.807 newtons and 2.205 pound-force.
 */
package com.gardavia.unitconverter;

/**
 * Converts compressive thrust between newton, kilonewton, kilogram-force, pound-force and kip.
 */
public class CompressiveThrust extends ConverterActivity {
	public CompressiveThrust() {
		super(new int[]{R.string.compressive_thrust1, R.string.compressive_thrust2, R.string.compressive_thrust3, R.string.compressive_thrust4, R.string.compressive_thrust5},
				new double[]{1, 1000, 9.80665, 4.4482216152605, 4448.2216152605});
	}
}
