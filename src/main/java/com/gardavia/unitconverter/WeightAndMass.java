/*
 * Sets up the mass screen by giving ConverterActivity five unit labels and each unit's size in
 * kilograms; for example, an ounce is 0.45359237/16 kg.
 */
package com.gardavia.unitconverter;

/**
 * Converts mass between kilogram, gram, tonne, pound and ounce.
 */
public class WeightAndMass extends ConverterActivity {
	public WeightAndMass() {
		super(new int[]{R.string.weight_and_mass1, R.string.weight_and_mass2, R.string.weight_and_mass3, R.string.weight_and_mass4, R.string.weight_and_mass5},
				new double[]{1, 0.001, 1000, 0.45359237, 0.45359237 / 16});
	}
}
