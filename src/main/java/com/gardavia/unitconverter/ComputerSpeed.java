/*
 * Sizes each unit in instructions per second, the first field, in steps of 1000, so 1 billion
 * shows 1,000 million instructions per second.
 */
package com.gardavia.unitconverter;

/**
 * Converts computer speed between instructions, thousand, million, billion and trillion
 * instructions per second.
 */
public class ComputerSpeed extends ConverterActivity {
	public ComputerSpeed() {
		super(new int[]{R.string.computer_speed1, R.string.computer_speed2, R.string.computer_speed3, R.string.computer_speed4, R.string.computer_speed5},
				new double[]{1, 1e3, 1e6, 1e9, 1e12});
	}
}
