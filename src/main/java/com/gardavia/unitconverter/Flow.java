/*
 * Each factor is that unit's size in m³/s, dividing hourly or per-minute volumes by 3600 or 60;
 * one US gallon per minute is 0.003785411784/60 m³/s.
 */
package com.gardavia.unitconverter;

/**
 * Converts volume flow rate between cubic metre per second, cubic metre per hour, litre per second,
 * litre per minute and US gallon per minute.
 */
public class Flow extends ConverterActivity {
	public Flow() {
		super(new int[]{R.string.flow1, R.string.flow2, R.string.flow3, R.string.flow4, R.string.flow5},
				new double[]{1, 1.0 / 3600, 0.001, 0.001 / 60, 0.003785411784 / 60});
	}
}
