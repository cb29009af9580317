/*
 * Each factor is that unit's size in C·m; the debye is 1e-21 divided by the speed of light, about
 * 3.336e-30 C·m.
 */
package com.gardavia.unitconverter;

/**
 * Converts electric dipole moment between coulomb metre, debye and elementary charge ångström.
 */
public class ElectricDipoleMoment extends ConverterActivity {
	public ElectricDipoleMoment() {
		super(new int[]{R.string.electric_dipole_moment1, R.string.electric_dipole_moment2, R.string.electric_dipole_moment3},
				new double[]{1, 1e-21 / 299792458, 1.602176634e-19 * 1e-10});
	}
}
