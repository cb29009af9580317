/*
 * Factors are in kg/J; a kilowatt hour is 3.6e6 J, and lb/hp·h divides 0.45359237 kg by one
 * horsepower hour, about 2.68e6 J.
 */
package com.gardavia.unitconverter;

/**
 * Converts specific fuel consumption (fuel mass per energy) between kilogram/joule, gram/kilowatt
 * hour, kilogram/kilowatt hour and pound/horsepower hour.
 */
public class SpecificFuelConsum extends ConverterActivity {
	public SpecificFuelConsum() {
		super(new int[]{R.string.specific_fuel_consum1, R.string.specific_fuel_consum2, R.string.specific_fuel_consum3, R.string.specific_fuel_consum4},
				new double[]{1, 0.001 / 3.6e6, 1 / 3.6e6, 0.45359237 / (550 * 0.3048 * 4.4482216152605 * 3600)});
	}
}
