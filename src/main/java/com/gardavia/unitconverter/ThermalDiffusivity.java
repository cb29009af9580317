/*
 * Factors are in m²/s; cm² is 1e-4 m², per-hour units divide by 3600, and ft²/h is 0.3048²/3600,
 * about 2.58e-5.
 */
package com.gardavia.unitconverter;

/**
 * Converts thermal diffusivity between square metre per second, square centimetre per second, square
 * millimetre per second, square metre per hour and square foot per hour.
 */
public class ThermalDiffusivity extends ConverterActivity {
	public ThermalDiffusivity() {
		super(new int[]{R.string.thermal_diffusivity1, R.string.thermal_diffusivity2, R.string.thermal_diffusivity3, R.string.thermal_diffusivity4, R.string.thermal_diffusivity5},
				new double[]{1, 1e-4, 1e-6, 1.0 / 3600, 0.3048 * 0.3048 / 3600});
	}
}
