/*
 * Factors are in m³ per revolution; a litre is 1e-3, a cubic inch 0.0254³, and a US gallon
 * 0.003785411784 m³.
 */
package com.gardavia.unitconverter;

/**
 * Converts volumetric displacement between cubic metre, litre, cubic centimetre, cubic inch and US
 * gallon per revolution.
 */
public class VolumetricDisp extends ConverterActivity {
	public VolumetricDisp() {
		super(new int[]{R.string.volumetric_disp1, R.string.volumetric_disp2, R.string.volumetric_disp3, R.string.volumetric_disp4, R.string.volumetric_disp5},
				new double[]{1, 1e-3, 1e-6, 0.0254 * 0.0254 * 0.0254, 0.003785411784});
	}
}
