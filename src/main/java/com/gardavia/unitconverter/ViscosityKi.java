/*
 * Factors are in m²/s; a stokes is 1e-4, a centistokes 1e-6 and ft²/s 0.3048² ≈ 0.0929.
 */
package com.gardavia.unitconverter;

/**
 * Converts kinematic viscosity between square metre per second, stokes, centistokes and square foot
 * per second (1 St = 100 cSt = 0.0001 m²/s).
 */
public class ViscosityKi extends ConverterActivity {
	public ViscosityKi() {
		super(new int[]{R.string.viscosity_ki1, R.string.viscosity_ki2, R.string.viscosity_ki3, R.string.viscosity_ki4},
				new double[]{1, 1e-4, 1e-6, 0.3048 * 0.3048});
	}
}
