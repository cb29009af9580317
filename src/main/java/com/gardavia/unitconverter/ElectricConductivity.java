/*
 * Each factor is that unit's size in S/m: one S/cm is 100 S/m because a metre holds 100
 * centimetres, and one mS/cm is 0.1 S/m.
 */
package com.gardavia.unitconverter;

/**
 * Converts electric conductivity between siemens per metre, siemens per centimetre, millisiemens
 * per centimetre and microsiemens per centimetre.
 */
public class ElectricConductivity extends ConverterActivity {
	public ElectricConductivity() {
		super(new int[]{R.string.electric_conductivity1, R.string.electric_conductivity2, R.string.electric_conductivity3, R.string.electric_conductivity4},
				new double[]{1, 100, 0.1, 1e-4});
	}
}
