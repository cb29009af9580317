/*
 * Factors are in becquerel; one curie is 3.7e10 Bq, so millicurie and microcurie are 3.7e7 and
 * 3.7e4.
 */
package com.gardavia.unitconverter;

/**
 * Converts radioactivity between becquerel, megabecquerel, curie, millicurie and microcurie.
 */
public class RadiationActivity extends ConverterActivity {
	public RadiationActivity() {
		super(new int[]{R.string.radiation_activity1, R.string.radiation_activity2, R.string.radiation_activity3, R.string.radiation_activity4, R.string.radiation_activity5},
				new double[]{1, 1000000, 3.7e10, 3.7e7, 3.7e4});
	}
}
