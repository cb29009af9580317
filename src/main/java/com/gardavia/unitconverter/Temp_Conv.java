/*
 * Lists the four temperature-related converter screens, handing the list base class parallel
 * arrays of icons, titles, descriptions and target activities.
 */
package com.gardavia.unitconverter;

/**
 * Screen listing the temperature converters. Typing in the search field filters the cards and
 * marks the matched text in red.
 */
public class Temp_Conv extends ConversionListActivity {
    public Temp_Conv() {
        // Index i of every array belongs to the same converter, so an entry is added or removed at
        // the same position in all four arrays.
        super(new int[]{R.drawable.temperature, R.drawable.temperature_gradient, R.drawable.rate_of_temperature_change,
                        R.drawable.temperature_coeff_of_resistance},
                new int[]{R.string.temperature_conversion, R.string.temp_gradient_conversion, R.string.rate_of_temperature_change_conversion,
                        R.string.temp_coeff_of_resistance_conversion},
                new int[]{R.string.temperature_conversiond, R.string.temp_gradient_conversiond, R.string.rate_of_temperature_change_conversiond,
                        R.string.temp_coeff_of_resistance_conversiond},
                new Class<?>[]{Temperature.class, TempGradient.class, RateOfTempChange.class, TempCoeffResistance.class});
    }
}
