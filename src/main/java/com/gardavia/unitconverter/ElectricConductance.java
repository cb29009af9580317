/*
 * Each factor is that unit's size in siemens; mho has the same factor 1, so converting between
 * siemens and mho leaves the number unchanged.
 */
package com.gardavia.unitconverter;

/**
 * Converts electric conductance between siemens, millisiemens, microsiemens and mho.
 */
public class ElectricConductance extends ConverterActivity {
	public ElectricConductance() {
		super(new int[]{R.string.electric_conductance1, R.string.electric_conductance2, R.string.electric_conductance3, R.string.electric_conductance4},
				new double[]{1, 0.001, 1e-6, 1});
	}
}
