/*
 * Pairs labels with factors in counts per m³; per litre is 1000 because a litre is 1e-3 m³, and
 * per ft³ is 1 divided by 0.3048³.
 */
package com.gardavia.unitconverter;

/**
 * Converts number density (count per volume) between per metre³, per centimetre³, per millimetre³,
 * per litre and per foot³.
 */
public class NumberDensity extends ConverterActivity {
	public NumberDensity() {
		super(new int[]{R.string.number_density1, R.string.number_density2, R.string.number_density3, R.string.number_density4, R.string.number_density5},
				new double[]{1, 1e6, 1e9, 1000, 1 / (0.3048 * 0.3048 * 0.3048)});
	}
}
