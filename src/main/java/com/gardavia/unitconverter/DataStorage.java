/*
 * Each factor is that unit's size in bytes, with binary prefixes stepping by 1024: one bit is 1/8
 * byte and one mebibyte is 1,048,576 bytes.
 */
package com.gardavia.unitconverter;

/**
 * Converts data storage size between bit, byte, kibibyte, mebibyte and gibibyte.
 */
public class DataStorage extends ConverterActivity {
	public DataStorage() {
		super(new int[]{R.string.data_storage1, R.string.data_storage2, R.string.data_storage3, R.string.data_storage4, R.string.data_storage5},
				new double[]{1.0 / 8, 1, 1024, 1024.0 * 1024, 1024.0 * 1024 * 1024});
	}
}
