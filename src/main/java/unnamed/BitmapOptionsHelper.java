/*
 * Copies the given color space into the options' outColorSpace field and changes nothing else.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsHelper {

    public static void setColorSpace(BitmapFactory.Options options, ColorSpace targetColorSpace) {
        options.outColorSpace = targetColorSpace;
    }
}
