/*
 * Picks the picker's bottom slide-in or slide-out animation; any gravity other than Gravity.BOTTOM
 * returns -1, which is not a resource id.
 */
package unnamed;

import android.view.Gravity;

import com.bigkoo.pickerview.R;

public abstract class PickerBottomAnimUtils {

    public static int getBottomAnimRes(int gravity, boolean isAnimIn) {
        if (gravity == Gravity.BOTTOM) {
            if (isAnimIn) {
                return R.anim.pickerview_slide_in_bottom;
            } else {
                return R.anim.pickerview_slide_out_bottom;
            }
        }

        return -1;
    }
}
