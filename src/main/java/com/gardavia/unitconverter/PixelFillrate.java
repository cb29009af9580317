/*
 * Pairs the four rate labels with factors in pixels per second, each prefix a step of 1000.
 */
package com.gardavia.unitconverter;

/**
 * Converts pixel fill rate between pixel, kilopixel, megapixel and gigapixel per second.
 */
public class PixelFillrate extends ConverterActivity {
	public PixelFillrate() {
		super(new int[]{R.string.pixel_fillrate1, R.string.pixel_fillrate2, R.string.pixel_fillrate3, R.string.pixel_fillrate4},
				new double[]{1, 1e3, 1e6, 1e9});
	}
}
