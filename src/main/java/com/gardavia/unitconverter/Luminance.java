/*
 * Each factor is that unit's size in cd/m²: a foot-lambert is 1/(π·0.3048²) ≈ 3.426, a stilb 10000
 * and a lambert 10000/π ≈ 3183.
 */
package com.gardavia.unitconverter;

/**
 * Converts luminance between candela per square metre, candela per square foot, foot-lambert,
 * stilb and lambert.
 */
public class Luminance extends ConverterActivity {
	public Luminance() {
		super(new int[]{R.string.luminance1, R.string.luminance2, R.string.luminance3, R.string.luminance4, R.string.luminance5},
				new double[]{1, 1 / (0.3048 * 0.3048), 1 / (Math.PI * 0.3048 * 0.3048), 10000, 10000 / Math.PI});
	}
}
