/*
 * Factors are in W/K; Btu/h·°F is a Btu over 3600 divided by 5/9, about 0.527, and cal/s·°C is
 * 4.184 since a Celsius degree equals a kelvin.
 */
package com.gardavia.unitconverter;

/**
 * Converts thermal conductance between watt per kelvin, British thermal unit per hour degree
 * Fahrenheit, kilocalorie per hour degree Celsius and calorie per second degree Celsius.
 */
public class ThermalConductance extends ConverterActivity {
	public ThermalConductance() {
		super(new int[]{R.string.thermal_conductance1, R.string.thermal_conductance2, R.string.thermal_conductance3, R.string.thermal_conductance4},
				new double[]{1, 1055.05585262 / 3600 / (5.0 / 9), 4184 / 3600.0, 4.184});
	}
}
