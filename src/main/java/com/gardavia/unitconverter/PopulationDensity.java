/*
 * Factors are in persons per square metre, the last unit, so per km² is 1e-6 and per square mile
 * 1/1609.344², about 3.86e-7.
 */
package com.gardavia.unitconverter;

/**
 * Converts population density between persons per square kilometre, square mile, hectare, acre and
 * square metre.
 */
public class PopulationDensity extends ConverterActivity {
	public PopulationDensity() {
		super(new int[]{R.string.population_density1, R.string.population_density2, R.string.population_density3, R.string.population_density4, R.string.population_density5},
				new double[]{1e-6, 1 / (1609.344 * 1609.344), 1e-4, 1 / 4046.8564224, 1});
	}
}
