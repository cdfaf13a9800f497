/*
 * Maps a gravity to a picker slide animation resource.
 */
package unnamed;

import android.view.Gravity;

import com.bigkoo.pickerview.R;

public abstract class PickerAnimUtils {

    public static int getSlideAnim(int gravity, boolean isInAnim) {
        int resId;
        // Only Gravity.BOTTOM has animations, picked in or out by isInAnim; every other gravity,
        // such as Gravity.TOP, returns -1.
        switch (gravity) {
            case Gravity.BOTTOM:
                resId = isInAnim ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
                break;
            default:
                resId = -1;
                break;
        }
        return resId;
    }

}
