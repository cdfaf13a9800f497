/*
 * Draws any drawable into a bitmap, reusing the bitmap of a bitmap drawable directly.
 */
package com.evdevan.comm.utils.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers.
 */
public final class BitmapHelper {

    private BitmapHelper() {
    }

    /** The drawable as a bitmap of its own size (1x1 when it has none). */
    public static Bitmap getBitmapFormDrawable(Drawable drawable) {
        // The drawable's own bitmap object is returned, so drawing on it also changes what the
        // drawable shows.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Colour drawables report -1 as their size; it is raised to 1, because createBitmap
        // rejects sizes below 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
