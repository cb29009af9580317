/*
 * Sizes each unit in kilogram/metre², dividing each pound or ounce mass by its foot² or yard²
 * area; 1 pound/foot² shows 4.882 kg/m².
 */
package com.gardavia.unitconverter;

/**
 * Converts area density (mass per area) between kilogram/metre², gram/metre², gram/centimetre²,
 * pound/foot² and ounce/yard².
 */
public class AreaDensity extends ConverterActivity {
	public AreaDensity() {
		super(new int[]{R.string.area_density1, R.string.area_density2, R.string.area_density3, R.string.area_density4, R.string.area_density5},
				new double[]{1, 0.001, 10, 0.45359237 / (0.3048 * 0.3048), 0.028349523125 / (0.9144 * 0.9144)});
	}
}
