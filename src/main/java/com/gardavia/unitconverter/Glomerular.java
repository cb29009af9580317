/*
 * Each factor is that unit's size in mL/min: 1 mL/s is 60 mL/min, and 1 L/day is 1000/1440 ≈ 0.694
 * mL/min.
 */
package com.gardavia.unitconverter;

/**
 * Converts glomerular filtration rate between millilitre per minute, millilitre per second, litre per
 * hour and litre per day.
 */
public class Glomerular extends ConverterActivity {
	public Glomerular() {
		super(new int[]{R.string.glomerular1, R.string.glomerular2, R.string.glomerular3, R.string.glomerular4},
				new double[]{1, 60, 1000 / 60.0, 1000 / 1440.0});
	}
}
