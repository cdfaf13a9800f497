/*
 * Holds one Bitmap to share, set and read through plain accessors.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * An image to share.
 */
public class ShareImageParam {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
