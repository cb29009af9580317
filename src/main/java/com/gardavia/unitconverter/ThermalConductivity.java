/*
 * Factors are in W/m·K; both Btu entries divide Btu per hour by 5/9 for the degree, one then
 * dividing by a foot and the other multiplying by an inch over a square foot, and cal/s·cm·°C is
 * 4.184/0.01 = 418.4.
 */
package com.gardavia.unitconverter;

/**
 * Converts thermal conductivity between watt per metre kelvin, British thermal unit per hour foot
 * degree Fahrenheit, British thermal unit inch per hour square foot degree Fahrenheit, kilocalorie
 * per hour metre degree Celsius and calorie per second centimetre degree Celsius.
 */
public class ThermalConductivity extends ConverterActivity {
	public ThermalConductivity() {
		super(new int[]{R.string.thermal_conductivity1, R.string.thermal_conductivity2, R.string.thermal_conductivity3, R.string.thermal_conductivity4, R.string.thermal_conductivity5},
				new double[]{1, 1055.05585262 / 3600 / 0.3048 / (5.0 / 9), 1055.05585262 / 3600 * 0.0254 / (0.3048 * 0.3048) / (5.0 / 9), 4184 / 3600.0, 4.184 / 0.01});
	}
}
