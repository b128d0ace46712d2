/*
 * Maps each font choice to one of Android's built-in typefaces, read through getTypeface.
 */
package org.soldalio.newbible.model;

import android.graphics.Typeface;

public enum FontTypeface {
    SANS(Typeface.SANS_SERIF),
    SERIF(Typeface.SERIF),
    MONOSPACE(Typeface.MONOSPACE);

    private final Typeface typeface;

    FontTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
