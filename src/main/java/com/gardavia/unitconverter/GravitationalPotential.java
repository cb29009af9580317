/*
 * Each factor is that unit's size in J/kg: m²/s² equals J/kg, ft²/s² is 0.3048² ≈ 0.0929, and
 * ft·lbf/lb is a foot times standard gravity, about 2.989.
 */
package com.gardavia.unitconverter;

/**
 * Converts gravitational potential between joule/kilogram, metre²/second², kilojoule/kilogram,
 * foot²/second² and foot pound-force/pound.
 */
public class GravitationalPotential extends ConverterActivity {
	public GravitationalPotential() {
		super(new int[]{R.string.gravitational_potential1, R.string.gravitational_potential2, R.string.gravitational_potential3, R.string.gravitational_potential4, R.string.gravitational_potential5},
				new double[]{1, 1, 1000, 0.3048 * 0.3048, 0.3048 * 4.4482216152605 / 0.45359237});
	}
}
