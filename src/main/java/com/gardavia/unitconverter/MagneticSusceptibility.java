/*
 * A CGS value times 4π gives the SI one, so a CGS susceptibility of 1e-6 becomes about 1.257e-5.
 */
package com.gardavia.unitconverter;

/**
 * Converts volume magnetic susceptibility between its SI value and its CGS value (emu per cubic
 * centimetre).
 */
public class MagneticSusceptibility extends ConverterActivity {
	public MagneticSusceptibility() {
		super(new int[]{R.string.magnetic_susceptibility1, R.string.magnetic_susceptibility2},
				new double[]{1, 4 * Math.PI});
	}
}
