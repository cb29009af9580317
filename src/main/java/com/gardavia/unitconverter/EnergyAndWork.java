/*
 * Each factor is that unit's size in joules, matched by index with the strings: a kilowatt-hour is
 * 1000 W × 3600 s = 3600000 J.
 */
package com.gardavia.unitconverter;

/**
 * Converts energy and work between joule, kilojoule, kilocalorie, kilowatt-hour and British thermal unit.
 */
public class EnergyAndWork extends ConverterActivity {
	public EnergyAndWork() {
		super(new int[]{R.string.energy_and_work1, R.string.energy_and_work2, R.string.energy_and_work3, R.string.energy_and_work4, R.string.energy_and_work5},
				new double[]{1, 1000, 4184, 3600000, 1055.05585262});
	}
}
