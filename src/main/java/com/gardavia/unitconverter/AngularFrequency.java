/*
 * Sizes each unit in radian/second, the first field, with hertz as 2π; 60 revolutions/minute shows
 * 1 hertz and 6.283 radian/second.
 */
package com.gardavia.unitconverter;

/**
 * Converts angular frequency between radian/second, hertz, kilohertz, revolution/minute and
 * degree/second.
 */
public class AngularFrequency extends ConverterActivity {
	public AngularFrequency() {
		super(new int[]{R.string.angular_frequency1, R.string.angular_frequency2, R.string.angular_frequency3, R.string.angular_frequency4, R.string.angular_frequency5},
				new double[]{1, 2 * Math.PI, 2 * Math.PI * 1000, 2 * Math.PI / 60, Math.PI / 180});
	}
}
