/*
 * Sizes each unit in litres, the first field, with cup and tablespoon as 1/16 and 1/256 gallon; 1
 * cup shows 0.2366 litres and 236.588 millilitres.
 */
package com.gardavia.unitconverter;

/**
 * Converts volume between litre, millilitre, US gallon, US cup and US tablespoon.
 */
public class CapacityAndVolume extends ConverterActivity {
	public CapacityAndVolume() {
		super(new int[]{R.string.capacity_and_volume1, R.string.capacity_and_volume2, R.string.capacity_and_volume3, R.string.capacity_and_volume4, R.string.capacity_and_volume5},
				new double[]{1, 0.001, 3.785411784, 3.785411784 / 16, 3.785411784 / 256});
	}
}
