/*
 * Each factor is that unit's size in K·kg/mol, paired with the strings by index: °C·kg/mol equals
 * it, and K·g/mol is 0.001 of it.
 */
package com.gardavia.unitconverter;

/**
 * Converts the cryoscopic constant between kelvin kilogram per mole, degree Celsius kilogram per
 * mole, kelvin gram per mole and degree Fahrenheit kilogram per mole (a 1 °F interval is 5/9 K).
 */
public class Cryoscopic extends ConverterActivity {
	public Cryoscopic() {
		super(new int[]{R.string.cryoscopic1, R.string.cryoscopic2, R.string.cryoscopic3, R.string.cryoscopic4},
				new double[]{1, 1, 0.001, 5.0 / 9});
	}
}
