/*
 * Holds the three values one list row shows; all fields are final and set only in the constructor,
 * and the getters return them unchanged, so a row never changes once built. Null arguments are
 * stored as given.
 */
package com.gardavia.unitconverter;

import android.graphics.drawable.Drawable;

/**
 * One row of a list screen: the converter's icon, its heading and a short description.
 */
public class DataObject {

    private final Drawable image;
    private final String heading;
    private final String description;

    public DataObject(Drawable image, String heading, String description) {
        this.image = image;
        this.heading = heading;
        this.description = description;
    }

    public Drawable getImage() {
        return image;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }
}
