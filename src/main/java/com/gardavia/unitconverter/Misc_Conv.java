/*
 * Hands the list base class four parallel arrays, matched by index: icon drawables, heading
 * strings, description strings and the converter class each card opens.
 */
package com.gardavia.unitconverter;

/**
 * Screen listing the converters that no other category holds. Typing in the search field filters
 * the cards and marks the matched text in red.
 */
public class Misc_Conv extends ConversionListActivity {
    /**
     * Entry i of every array belongs to the same card, so the paper_quantity icon, heading and
     * description go with PaperQuantity; a new converter needs an entry at the same position in
     * all four arrays.
     */
    public Misc_Conv() {
        super(new int[]{R.drawable.paper_quantity, R.drawable.sound, R.drawable.numbers2, R.drawable.population_density,
                        R.drawable.prefix, R.drawable.volume_lumber},
                new int[]{R.string.paper_quantity_conversion, R.string.sound_conversion, R.string.number_conversion2,
                        R.string.population_density_conversion, R.string.prefixes_conversion, R.string.volume_lumber_conversion},
                new int[]{R.string.paper_quantity_conversiond, R.string.sound_conversiond, R.string.number_conversiond2,
                        R.string.population_density_conversiond, R.string.prefixes_conversiond, R.string.volume_lumber_conversiond},
                new Class<?>[]{PaperQuantity.class, Sound.class, Number.class, PopulationDensity.class, Prefixes.class, VolumeLumber.class});
    }
}
