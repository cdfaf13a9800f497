/*
 * Static helpers that stop a view's animation or spin it endlessly about its centre, doing nothing
 * for a null view.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public abstract class ViewAnimationUtils {
    public static void clearAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }

    public static void startRotateAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
            // Pivots at half the view's width and height and turns 0 to 360 degrees every 500 ms,
            // restarting forever; clearing first stops a prior animation before the new one
            // starts.
            RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(500);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setRepeatMode(Animation.RESTART);
            view.startAnimation(rotate);
        }
    }
}
