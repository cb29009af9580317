/*
 * Each factor is that unit's size in kg/(m²·s): g/(cm²·s) is 0.001 kg over 1e-4 m², which is 10,
 * and the pound units divide a pound by 0.3048² m², about 4.882, then by 3600 for hours.
 */
package com.gardavia.unitconverter;

/**
 * Converts mass flux density between kilogram per square metre second, gram per square centimetre
 * second, kilogram per square metre hour, pound per square foot second and pound per square foot
 * hour.
 */
public class MassFluxDensity extends ConverterActivity {
	public MassFluxDensity() {
		super(new int[]{R.string.mass_flux_density1, R.string.mass_flux_density2, R.string.mass_flux_density3, R.string.mass_flux_density4, R.string.mass_flux_density5},
				new double[]{1, 0.001 / 1e-4, 1.0 / 3600, 0.45359237 / (0.3048 * 0.3048), 0.45359237 / (0.3048 * 0.3048) / 3600});
	}
}
