/*
 * Each factor is that unit's size in base pairs: one nanometre is 1/0.34 ≈ 2.94 bp and one
 * kilodalton is 1000/650 ≈ 1.54 bp, so 3.4 nm gives 10 bp.
 */
package com.gardavia.unitconverter;

/**
 * Converts DNA length between base pairs, kilobase pairs, nanometres, micrometres and kilodaltons,
 * with the textbook factors for double-stranded B-DNA: a rise of 0.34 nm per base pair and an
 * average mass of 650 Da per base pair.
 */
public class DnaLength extends ConverterActivity {
	public DnaLength() {
		super(new int[]{R.string.dna_length1, R.string.dna_length2, R.string.dna_length3, R.string.dna_length4, R.string.dna_length5},
				new double[]{1, 1000, 1 / 0.34, 1000 / 0.34, 1000 / 650.0});
	}
}
