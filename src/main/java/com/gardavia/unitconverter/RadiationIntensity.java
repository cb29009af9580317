/*
 * Factors are in W/m²; since 1 cm² is 1e-4 m², one W/cm² is 10000 W/m², one mW/cm² is 10 and one
 * µW/cm² is 0.01.
 */
package com.gardavia.unitconverter;

/**
 * Converts radiation intensity (power per area) between watt per square metre, kilowatt per square
 * metre, watt per square centimetre, milliwatt per square centimetre and microwatt per square
 * centimetre.
 */
public class RadiationIntensity extends ConverterActivity {
	public RadiationIntensity() {
		super(new int[]{R.string.radiation_intensity1, R.string.radiation_intensity2, R.string.radiation_intensity3, R.string.radiation_intensity4, R.string.radiation_intensity5},
				new double[]{1, 1000, 10000, 10, 0.01});
	}
}
