/*
 * Factors are in C/m³; per cm³ is 1e6 because 1 cm³ is 1e-6 m³, and per in³ is 1/0.0254³ ≈ 61024.
 */
package com.gardavia.unitconverter;

/**
 * Converts volume charge density between coulomb per cubic metre, per cubic centimetre, per cubic
 * inch and per cubic foot.
 */
public class VolumeChargeDensity extends ConverterActivity {
	public VolumeChargeDensity() {
		super(new int[]{R.string.volume_charge_density1, R.string.volume_charge_density2, R.string.volume_charge_density3, R.string.volume_charge_density4},
				new double[]{1, 1000000, 1 / (0.0254 * 0.0254 * 0.0254), 1 / (0.3048 * 0.3048 * 0.3048)});
	}
}
