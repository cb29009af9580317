/*
 * Pairs labels with factors in m⁴, each the unit length to the fourth power; ft⁴ is 0.3048⁴ ≈
 * 0.00863.
 */
package com.gardavia.unitconverter;

/**
 * Converts torsion constant between metre, centimetre, millimetre, inch and foot to the fourth
 * power.
 */
public class TorsionConstant extends ConverterActivity {
	public TorsionConstant() {
		super(new int[]{R.string.torsion_constant1, R.string.torsion_constant2, R.string.torsion_constant3, R.string.torsion_constant4, R.string.torsion_constant5},
				new double[]{1, 1e-8, 1e-12, 0.0254 * 0.0254 * 0.0254 * 0.0254, 0.3048 * 0.3048 * 0.3048 * 0.3048});
	}
}
