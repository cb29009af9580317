/*
 * Each factor is that unit's size in metre/revolution, so 0.2 millimetre/revolution is 0.2 × 0.001
 * = 0.0002 metre/revolution.
 */
package com.gardavia.unitconverter;

/**
 * Converts feed rate (tool advance per revolution) between metre/revolution, centimetre/revolution,
 * millimetre/revolution and inch/revolution.
 */
public class Feed extends ConverterActivity {
	public Feed() {
		super(new int[]{R.string.feed1, R.string.feed2, R.string.feed3, R.string.feed4},
				new double[]{1, 0.01, 0.001, 0.0254});
	}
}
