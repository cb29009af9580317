/*
 * Each factor is that unit's size in kg/s: one tonne per hour is 1000 kg over 3600 s, about 0.2778
 * kg/s.
 */
package com.gardavia.unitconverter;

/**
 * Converts mass flow rate between kilogram per second, gram per second, kilogram per hour, tonne per
 * hour and pound per hour.
 */
public class FlowMass extends ConverterActivity {
	public FlowMass() {
		super(new int[]{R.string.flow_mass1, R.string.flow_mass2, R.string.flow_mass3, R.string.flow_mass4, R.string.flow_mass5},
				new double[]{1, 0.001, 1.0 / 3600, 1000 / 3600.0, 0.45359237 / 3600});
	}
}
