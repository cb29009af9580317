/*
 * Each factor is that unit's size in V/m: a centimetre is 0.01 m, so V/cm is 100 and kV/cm 100000,
 * and a mil is 0.0000254 m, so V/mil is about 39370.
 */
package com.gardavia.unitconverter;

/**
 * Converts electric field strength between volt per metre, kilovolt per metre, volt per
 * centimetre, kilovolt per centimetre and volt per mil.
 */
public class ElectricFieldStrength extends ConverterActivity {
	public ElectricFieldStrength() {
		super(new int[]{R.string.electric_field_strength1, R.string.electric_field_strength2, R.string.electric_field_strength3, R.string.electric_field_strength4, R.string.electric_field_strength5},
				new double[]{1, 1000, 100, 100000, 1 / 0.0000254});
	}
}
