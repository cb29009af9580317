/*
 * Factors are in m³/mol·s; a litre is 0.001 m³, and per-minute or per-hour rates divide that by 60
 * or 3600.
 */
package com.gardavia.unitconverter;

/**
 * Converts a second-order rate constant between cubic metre per mole second, litre per mole second,
 * litre per mole minute and litre per mole hour.
 */
public class SecondOrderReaction extends ConverterActivity {
	public SecondOrderReaction() {
		super(new int[]{R.string.second_order_reaction1, R.string.second_order_reaction2, R.string.second_order_reaction3, R.string.second_order_reaction4},
				new double[]{1, 0.001, 0.001 / 60, 0.001 / 3600});
	}
}
