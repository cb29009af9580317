/*
 * Each factor is that unit's size in per second: a rate of 60 per minute is 60 × 1/60 = 1 per
 * second.
 */
package com.gardavia.unitconverter;

/**
 * Converts a first-order rate constant between per second, per minute, per hour and per day.
 */
public class FirstOrderReaction extends ConverterActivity {
	public FirstOrderReaction() {
		super(new int[]{R.string.first_order_reaction1, R.string.first_order_reaction2, R.string.first_order_reaction3, R.string.first_order_reaction4},
				new double[]{1, 1.0 / 60, 1.0 / 3600, 1.0 / 86400});
	}
}
