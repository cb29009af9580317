/*
 * Factors are in watts; per-hour rates divide by 3600, so a kilocalorie per hour is 4184/3600 ≈
 * 1.162 W and a refrigeration ton about 3517 W.
 */
package com.gardavia.unitconverter;

/**
 * Converts the rate of heat transfer between watt, kilowatt, British thermal unit per hour,
 * kilocalorie per hour and ton of refrigeration (12000 Btu/h).
 */
public class RateOfHeatTransfer extends ConverterActivity {
	public RateOfHeatTransfer() {
		super(new int[]{R.string.rate_of_heat_transfer1, R.string.rate_of_heat_transfer2, R.string.rate_of_heat_transfer3, R.string.rate_of_heat_transfer4, R.string.rate_of_heat_transfer5},
				new double[]{1, 1000, 1055.05585262 / 3600, 4184 / 3600.0, 12000 * 1055.05585262 / 3600});
	}
}
