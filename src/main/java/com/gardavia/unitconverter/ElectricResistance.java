/*
 * Each factor is that unit's size in ohms, paired by index with the strings: 4.7 kilohm is 4.7 ×
 * 1000 = 4700 ohm.
 */
package com.gardavia.unitconverter;

/**
 * Converts electric resistance between ohm, milliohm, kilohm and megohm.
 */
public class ElectricResistance extends ConverterActivity {
	public ElectricResistance() {
		super(new int[]{R.string.electric_resistance1, R.string.electric_resistance2, R.string.electric_resistance3, R.string.electric_resistance4},
				new double[]{1, 0.001, 1000, 1000000});
	}
}
