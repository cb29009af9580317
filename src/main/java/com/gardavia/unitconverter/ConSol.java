/*
 * Sizes each unit in kilograms per cubic metre, the first field, equal to grams per litre; 1 pound
 * per US gallon shows 119.826 kg/m³.
 */
package com.gardavia.unitconverter;

/**
 * Converts the mass concentration of a solution between kilogram per cubic metre, gram per litre, gram
 * per millilitre, milligram per litre and pound per US gallon.
 */
public class ConSol extends ConverterActivity {
	public ConSol() {
		super(new int[]{R.string.con_sol1, R.string.con_sol2, R.string.con_sol3, R.string.con_sol4, R.string.con_sol5},
				new double[]{1, 1, 1000, 0.001, 0.45359237 / 0.003785411784});
	}
}
