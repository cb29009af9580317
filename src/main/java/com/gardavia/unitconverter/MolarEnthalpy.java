/*
 * Sets up molar enthalpy labels with factors in J/mol; Btu/lb-mol is a Btu in joules over
 * 453.59237 mol, about 2.326 J/mol.
 */
package com.gardavia.unitconverter;

/**
 * Converts molar enthalpy between joule, kilojoule, calorie and kilocalorie per mole and British
 * thermal unit per pound-mole (1 cal = 4.184 J, 1 Btu = 1055.05585262 J, 1 lb = 0.45359237 kg).
 */
public class MolarEnthalpy extends ConverterActivity {
	public MolarEnthalpy() {
		super(new int[]{R.string.molar_enthalpy1, R.string.molar_enthalpy2, R.string.molar_enthalpy3, R.string.molar_enthalpy4, R.string.molar_enthalpy5},
				new double[]{1, 1000, 4.184, 4184, 1055.05585262 / 453.59237});
	}
}
