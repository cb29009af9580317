/*
 * Pairs labels with factors in pascals; one bar is 100000 Pa, one atmosphere 101325 Pa and one psi
 * about 6894.76 Pa.
 */
package com.gardavia.unitconverter;

/**
 * Converts pressure between pascal, kilopascal, bar, standard atmosphere and pound-force per square inch.
 */
public class Pressure_New extends ConverterActivity {
	public Pressure_New() {
		super(new int[]{R.string.pressure_new1, R.string.pressure_new2, R.string.pressure_new3, R.string.pressure_new4, R.string.pressure_new5},
				new double[]{1, 1000, 100000, 101325, 6894.757293168});
	}
}
