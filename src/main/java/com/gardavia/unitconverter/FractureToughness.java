/*
 * Each factor is that unit's size in Pa·√m: psi√in is one psi in pascals times the square root of
 * an inch in metres, about 1098.8, and ksi√in is a thousand times that.
 */
package com.gardavia.unitconverter;

/**
 * Converts fracture toughness between pascal, kilopascal and megapascal root metre and psi and ksi
 * root inch.
 */
public class FractureToughness extends ConverterActivity {
	public FractureToughness() {
		super(new int[]{R.string.fracture_toughness1, R.string.fracture_toughness2, R.string.fracture_toughness3, R.string.fracture_toughness4, R.string.fracture_toughness5},
				new double[]{1, 1e3, 1e6, 6894.757293168 * Math.sqrt(0.0254), 6894757.293168 * Math.sqrt(0.0254)});
	}
}
