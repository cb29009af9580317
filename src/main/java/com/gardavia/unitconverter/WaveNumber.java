/*
 * Sets up the wave-number screen by giving ConverterActivity five unit labels and each unit's size
 * in reciprocal metres; for example, 1 in⁻¹ is 1/0.0254 ≈ 39.37 m⁻¹.
 */
package com.gardavia.unitconverter;

/**
 * Converts wave number (inverse length) between reciprocal metre, centimetre, millimetre, nanometre
 * and inch.
 */
public class WaveNumber extends ConverterActivity {
	public WaveNumber() {
		super(new int[]{R.string.wave_number1, R.string.wave_number2, R.string.wave_number3, R.string.wave_number4, R.string.wave_number5},
				new double[]{1, 100, 1000, 1e9, 1 / 0.0254});
	}
}
