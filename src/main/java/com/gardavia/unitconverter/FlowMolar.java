/*
 * Each factor is that unit's size in mol/s; the pound-mole counts as 453.59237 mol, so one
 * pound-mole per hour is about 0.126 mol/s.
 */
package com.gardavia.unitconverter;

/**
 * Converts molar flow rate between mole per second, mole per minute, mole per hour, kilomole per hour
 * and pound-mole per hour.
 */
public class FlowMolar extends ConverterActivity {
	public FlowMolar() {
		super(new int[]{R.string.flow_molar1, R.string.flow_molar2, R.string.flow_molar3, R.string.flow_molar4, R.string.flow_molar5},
				new double[]{1, 1.0 / 60, 1.0 / 3600, 1000 / 3600.0, 453.59237 / 3600});
	}
}
