/*
 * Factors are in J/kg; a watt hour is 3600 J, and Btu/lb divides a Btu in joules by 0.45359237 kg,
 * about 2326.
 */
package com.gardavia.unitconverter;

/**
 * Converts specific energy between joule/kilogram, kilojoule/kilogram, watt hour/kilogram, kilowatt
 * hour/kilogram and British thermal unit/pound.
 */
public class SpecificEnergy extends ConverterActivity {
	public SpecificEnergy() {
		super(new int[]{R.string.specific_energy1, R.string.specific_energy2, R.string.specific_energy3, R.string.specific_energy4, R.string.specific_energy5},
				new double[]{1, 1000, 3600, 3.6e6, 1055.05585262 / 0.45359237});
	}
}
