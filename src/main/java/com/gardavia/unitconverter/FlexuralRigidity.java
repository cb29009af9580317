/*
 * Each factor is that unit's size in N·m²: N·mm² is 1e-6 because a square millimetre is 1e-6 m²,
 * and the imperial units multiply pound-force in newtons by the inch or foot squared.
 */
package com.gardavia.unitconverter;

/**
 * Converts flexural rigidity between newton, kilonewton and newton-millimetre squared and pound-
 * force inch and foot squared.
 */
public class FlexuralRigidity extends ConverterActivity {
	public FlexuralRigidity() {
		super(new int[]{R.string.flexural_rigidity1, R.string.flexural_rigidity2, R.string.flexural_rigidity3, R.string.flexural_rigidity4, R.string.flexural_rigidity5},
				new double[]{1, 1000, 1e-6, 4.4482216152605 * 0.0254 * 0.0254, 4.4482216152605 * 0.3048 * 0.3048});
	}
}
