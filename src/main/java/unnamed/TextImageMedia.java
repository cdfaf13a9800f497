/*
 * A mutable holder that pairs a text with a bitmap; both start null and are only read or replaced
 * through the accessors.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Text shared together with an image.
 */
public class TextImageMedia {
    private String text;
    private Bitmap bitmap;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
