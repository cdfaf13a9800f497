package com.evdevan.comm.skin;

import android.content.res.ColorStateList;
import android.view.View;

/**
 * Binding adapters for the skin colours that layouts bind from {@link AppTheme}.
 */
public final class ThemeAdapter {

    private ThemeAdapter() {
    }

    /** Paints the view's background in the bound colour; no colour (not yet known) leaves it as it is. */
    public static void adaptBackground(View view, ColorStateList background) {
        if (background != null) {
            view.setBackgroundColor(background.getColorForState(view.getDrawableState(), background.getDefaultColor()));
        }
    }
}
