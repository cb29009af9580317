/*
 * Each factor is that unit's size in hertz; the two wavelength entries are flagged true, marking
 * them as the ones tied to frequency by division, with factors c and c × 1e9, so 1 m pairs with
 * 299792458 Hz.
 */
package com.gardavia.unitconverter;

/**
 * Converts between frequency in hertz, kilohertz and megahertz and wavelength in metres and
 * nanometres, the wavelength being the speed of light divided by the frequency.
 */
public class FrequencyWavelength extends ConverterActivity {
	public FrequencyWavelength() {
		super(new int[]{R.string.frequency_wavelength1, R.string.frequency_wavelength2, R.string.frequency_wavelength3, R.string.frequency_wavelength4, R.string.frequency_wavelength5},
				new double[]{1, 1000, 1e6, 299792458, 299792458.0 * 1e9},
				new boolean[]{false, false, false, true, true});
	}
}
