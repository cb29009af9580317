/*
 * Each factor is that unit's size in W/m²: W/cm² is 1e4, Btu/(h·ft²) turns Btu per hour into watts
 * over 0.3048² m², about 3.155, and kcal/(h·m²) is 4184/3600 ≈ 1.162.
 */
package com.gardavia.unitconverter;

/**
 * Converts heat flux density between watt and kilowatt per square metre, watt per square centimetre,
 * British thermal unit per hour square foot and kilocalorie per hour square metre.
 */
public class HeatFluxDensity extends ConverterActivity {
	public HeatFluxDensity() {
		super(new int[]{R.string.heat_flux_density1, R.string.heat_flux_density2, R.string.heat_flux_density3, R.string.heat_flux_density4, R.string.heat_flux_density5},
				new double[]{1, 1000, 1e4, 1055.05585262 / 3600 / (0.3048 * 0.3048), 4184 / 3600.0});
	}
}
