/*
 * Sets how a window's layout treats the display cutout by writing the mode into its layout params.
 */
package unnamed;

import android.view.WindowManager;

public abstract class WindowCutoutUtils {

    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }

}
