/*
 * Pairs labels with factors in atoms per m²; a per-area unit is the inverse of the area, so per
 * cm² is 1e4 and per ångström² 1e20.
 */
package com.gardavia.unitconverter;

/**
 * Converts planar atomic density (atoms per area) between per metre², per centimetre², per
 * millimetre², per nanometre² and per ångström².
 */
public class PlanarAtomicDensity extends ConverterActivity {
	public PlanarAtomicDensity() {
		super(new int[]{R.string.planar_atomic_density1, R.string.planar_atomic_density2, R.string.planar_atomic_density3, R.string.planar_atomic_density4, R.string.planar_atomic_density5},
				new double[]{1, 1e4, 1e6, 1e18, 1e20});
	}
}
