/*
 * Static factory that builds a FontVariationAxis from a tag string and a value.
 */
package unnamed;

import android.graphics.fonts.FontVariationAxis;

public abstract class FontVariationAxes {
    public static FontVariationAxis newFontVariationAxis(String tagString, float styleValue) { return new FontVariationAxis(tagString, styleValue); }
}
