/*
 * Each factor is that unit's size in mol/(m³·Pa): mol/(L·atm) is 1000 mol/m³ over 101325 Pa, about
 * 0.00987, and mol/(L·bar) is 0.01.
 */
package com.gardavia.unitconverter;

/**
 * Converts the Henry's law solubility constant (concentration over partial pressure) between mole
 * per cubic metre pascal, mole per litre atmosphere and mole per litre bar.
 */
public class HenrysLaw extends ConverterActivity {
	public HenrysLaw() {
		super(new int[]{R.string.henrys_law_sol1, R.string.henrys_law_sol2, R.string.henrys_law_sol3},
				new double[]{1, 1000 / 101325.0, 1000 / 100000.0});
	}
}
