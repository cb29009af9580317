/*
 * Feeds the converter four labels and matching factors in kg/m²·s; per-day rates divide by 86400
 * seconds, the grain rate by 3600 per hour and 0.3048² per square foot.
 */
package com.gardavia.unitconverter;

/**
 * Converts moisture vapour transmission rate between gram per square metre per day, gram per 100 square
 * inches per day, grain per square foot per hour and kilogram per square metre per second.
 */
public class MoistureVapor extends ConverterActivity {
	public MoistureVapor() {
		super(new int[]{R.string.moisture_vapor1, R.string.moisture_vapor2, R.string.moisture_vapor3, R.string.moisture_vapor4},
				new double[]{0.001 / 86400, 0.001 / (100 * 0.0254 * 0.0254) / 86400, 0.00006479891 / (0.3048 * 0.3048) / 3600, 1});
	}
}
