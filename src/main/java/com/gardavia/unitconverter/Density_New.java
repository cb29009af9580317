/*
 * Each factor is that unit's size in kg/m³, dividing one pound, 0.45359237 kg, by the cubic foot,
 * cubic inch or US gallon in cubic metres; g/cm³ is 1000.
 */
package com.gardavia.unitconverter;

/**
 * Converts density between kilogram/metre³, gram/centimetre³, pound/foot³, pound/inch³ and pound/US
 * gallon.
 */
public class Density_New extends ConverterActivity {
	public Density_New() {
		super(new int[]{R.string.density_new1, R.string.density_new2, R.string.density_new3, R.string.density_new4, R.string.density_new5},
				new double[]{1, 1000, 0.45359237 / (0.3048 * 0.3048 * 0.3048), 0.45359237 / (0.0254 * 0.0254 * 0.0254), 0.45359237 / 0.003785411784});
	}
}
