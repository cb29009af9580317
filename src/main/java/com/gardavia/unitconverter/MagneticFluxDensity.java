/*
 * Each factor is that unit's size in tesla, listed out of size order: gauss at 1e-4 sits before
 * millitesla, so 10 gauss is 1 millitesla.
 */
package com.gardavia.unitconverter;

/**
 * Converts magnetic flux density between tesla, gauss, millitesla, microtesla and nanotesla.
 */
public class MagneticFluxDensity extends ConverterActivity {
	public MagneticFluxDensity() {
		super(new int[]{R.string.magnetic_flux_density1, R.string.magnetic_flux_density2, R.string.magnetic_flux_density3, R.string.magnetic_flux_density4, R.string.magnetic_flux_density5},
				new double[]{1, 1e-4, 0.001, 1e-6, 1e-9});
	}
}
