/*
 * Each factor is that unit's size in bit/s with decimal prefixes; megabyte per second is 8e6
 * because one byte is eight bits.
 */
package com.gardavia.unitconverter;

/**
 * Converts data transfer rate between bit, kilobit, megabit and gigabit per second and megabyte per
 * second.
 */
public class DataTransfer extends ConverterActivity {
	public DataTransfer() {
		super(new int[]{R.string.data_transfer1, R.string.data_transfer2, R.string.data_transfer3, R.string.data_transfer4, R.string.data_transfer5},
				new double[]{1, 1e3, 1e6, 1e9, 8e6});
	}
}
