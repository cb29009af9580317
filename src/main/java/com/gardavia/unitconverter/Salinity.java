/*
 * All units except percent share factor 1 in parts per thousand; one percent is ten parts per
 * thousand.
 */
package com.gardavia.unitconverter;

/**
 * Converts salinity between parts per thousand, practical salinity unit (taken as parts per thousand),
 * gram per kilogram and percent.
 */
public class Salinity extends ConverterActivity {
	public Salinity() {
		super(new int[]{R.string.salinity1, R.string.salinity2, R.string.salinity3, R.string.salinity4},
				new double[]{1, 1, 1, 10});
	}
}
