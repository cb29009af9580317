/*
 * Pairs the four rate labels with factors in texels per second, each prefix a step of 1000.
 */
package com.gardavia.unitconverter;

/**
 * Converts texture fill rate between texel, kilotexel, megatexel and gigatexel per second.
 */
public class TextureFillrate extends ConverterActivity {
	public TextureFillrate() {
		super(new int[]{R.string.texture_fillrate1, R.string.texture_fillrate2, R.string.texture_fillrate3, R.string.texture_fillrate4},
				new double[]{1, 1e3, 1e6, 1e9});
	}
}
