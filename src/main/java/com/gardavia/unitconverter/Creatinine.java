/*
 * Each factor is that unit's size in µmol/L: 10000/113.12 ≈ 88.4, so 1 mg/dL equals about 88.4
 * µmol/L.
 */
package com.gardavia.unitconverter;

/**
 * Converts creatinine concentration between micromole per litre and milligram per decilitre, through
 * the molar mass of creatinine, 113.12 g/mol.
 */
public class Creatinine extends ConverterActivity {
	public Creatinine() {
		super(new int[]{R.string.creatinine1, R.string.creatinine2},
				new double[]{1, 10000 / 113.12});
	}
}
