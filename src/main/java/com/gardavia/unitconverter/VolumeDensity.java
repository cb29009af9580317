/*
 * Factors are in kg/m³; kg/L and g/mL are both 1000, and lb/gal divides 0.45359237 kg by
 * 0.003785411784 m³, about 119.8.
 */
package com.gardavia.unitconverter;

/**
 * Converts volume density (mass per volume) between kilogram/metre³, kilogram/litre,
 * gram/millilitre, pound/US gallon and ounce/US gallon.
 */
public class VolumeDensity extends ConverterActivity {
	public VolumeDensity() {
		super(new int[]{R.string.volume_density1, R.string.volume_density2, R.string.volume_density3, R.string.volume_density4, R.string.volume_density5},
				new double[]{1, 1000, 1000, 0.45359237 / 0.003785411784, 0.028349523125 / 0.003785411784});
	}
}
