/*
 * Factors are in mol/m³·s; a litre is 1e-3 m³, so mol/L·s is 1000 and mol/L·min 1000/60.
 */
package com.gardavia.unitconverter;

/**
 * Converts a reaction rate between mole per cubic metre second, mole per litre second, mole per litre
 * minute and mole per litre hour.
 */
public class ReactionRate extends ConverterActivity {
	public ReactionRate() {
		super(new int[]{R.string.reaction_rate1, R.string.reaction_rate2, R.string.reaction_rate3, R.string.reaction_rate4},
				new double[]{1, 1000, 1000 / 60.0, 1000 / 3600.0});
	}
}
