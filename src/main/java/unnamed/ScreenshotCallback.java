/*
 * A single abstract hook: subclasses implement onCaptured, which receives an Activity and a
 * Bitmap.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

public abstract class ScreenshotCallback {
    public abstract void onCaptured(Activity activity, Bitmap bitmap);
}
