/*
 * Each factor is that unit's size in ohm metre; the circular-mil factor is the area of a one-mil
 * circle, π/4 × 0.0000254², divided by a foot, about 1.66e-9.
 */
package com.gardavia.unitconverter;

/**
 * Converts electric resistivity between ohm metre, ohm centimetre, microhm centimetre, ohm square
 * millimetre per metre and ohm circular mil per foot.
 */
public class ElectricResistivity extends ConverterActivity {
	public ElectricResistivity() {
		super(new int[]{R.string.electric_resistivity1, R.string.electric_resistivity2, R.string.electric_resistivity3, R.string.electric_resistivity4, R.string.electric_resistivity5},
				new double[]{1, 0.01, 1e-8, 1e-6, Math.PI / 4 * 0.0000254 * 0.0000254 / 0.3048});
	}
}
