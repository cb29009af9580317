/*
 * Each factor is that unit's size in J/mol; electronvolt per particle multiplies the electronvolt
 * in joules by the Avogadro constant, about 96485 J/mol per eV.
 */
package com.gardavia.unitconverter;

/**
 * Converts energy per mole between joule/mole, kilojoule/mole, calorie/mole, kilocalorie/mole and
 * electronvolt/particle.
 */
public class EnergyPerMole extends ConverterActivity {
	public EnergyPerMole() {
		super(new int[]{R.string.energy_per_mole1, R.string.energy_per_mole2, R.string.energy_per_mole3, R.string.energy_per_mole4, R.string.energy_per_mole5},
				new double[]{1, 1000, 4.184, 4184, 1.602176634e-19 * 6.02214076e23});
	}
}
