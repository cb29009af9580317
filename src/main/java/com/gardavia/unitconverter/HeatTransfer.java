/*
 * Each factor is that unit's size in W/(m²·K); the Btu unit is the heat flux factor divided by
 * 5/9, since a Fahrenheit degree is 5/9 kelvin, about 5.678, and the kcal unit is 4184/3600 ≈
 * 1.162.
 */
package com.gardavia.unitconverter;

/**
 * Converts the heat transfer coefficient between watt and kilowatt per square metre kelvin, watt per
 * square centimetre degree Celsius, British thermal unit per hour square foot degree Fahrenheit and
 * kilocalorie per hour square metre degree Celsius.
 */
public class HeatTransfer extends ConverterActivity {
	public HeatTransfer() {
		super(new int[]{R.string.heat_transfer1, R.string.heat_transfer2, R.string.heat_transfer3, R.string.heat_transfer4, R.string.heat_transfer5},
				new double[]{1, 1000, 1e4, 1055.05585262 / 3600 / (0.3048 * 0.3048) / (5.0 / 9), 4184 / 3600.0});
	}
}
