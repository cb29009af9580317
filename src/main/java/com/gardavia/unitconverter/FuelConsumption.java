/*
 * Each factor is that unit's size in km/L; the L/100 km entry is flagged true as the reciprocal
 * one, with factor 100, so 5 L/100 km is 100/5 = 20 km/L, about 47 miles per US gallon.
 */
package com.gardavia.unitconverter;

/**
 * Converts fuel consumption between litres per 100 kilometres, kilometres per litre, miles per US gallon
 * and miles per imperial gallon; litres per 100 kilometres is the reciprocal of the others.
 */
public class FuelConsumption extends ConverterActivity {
	public FuelConsumption() {
		super(new int[]{R.string.fuel_consumption1, R.string.fuel_consumption2, R.string.fuel_consumption3, R.string.fuel_consumption4},
				new double[]{100, 1, 1.609344 / 3.785411784, 1.609344 / 4.54609},
				new boolean[]{true, false, false, false});
	}
}
