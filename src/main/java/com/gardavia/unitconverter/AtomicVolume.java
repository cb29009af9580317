/*
 * Sizes each unit in cubic metres per mole, so 22.4 litres per mole shows 0.0224 m³/mol and 22,400
 * cm³/mol.
 */
package com.gardavia.unitconverter;

/**
 * Converts atomic (molar) volume between cubic metre per mole, litre per mole and cubic centimetre
 * per mole.
 */
public class AtomicVolume extends ConverterActivity {
	public AtomicVolume() {
		super(new int[]{R.string.atomic_volume1, R.string.atomic_volume2, R.string.atomic_volume3},
				new double[]{1, 0.001, 1e-6});
	}
}
