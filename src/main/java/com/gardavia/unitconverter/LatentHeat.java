/*
 * Each factor is that unit's size in J/kg: cal/g uses 4184, the thermochemical calorie per gram,
 * and Btu/lb is about 2326 J/kg.
 */
package com.gardavia.unitconverter;

/**
 * Converts latent heat between joule and kilojoule per kilogram, calorie per gram and British
 * thermal unit per pound.
 */
public class LatentHeat extends ConverterActivity {
	public LatentHeat() {
		super(new int[]{R.string.latent_heat1, R.string.latent_heat2, R.string.latent_heat3, R.string.latent_heat4},
				new double[]{1, 1000, 4184, 1055.05585262 / 0.45359237});
	}
}
