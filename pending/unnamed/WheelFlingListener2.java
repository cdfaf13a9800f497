/*
 * Forwards the vertical velocity of each fling to the wheel view's o method and reports the
 * gesture as handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bigkoo.pickerview.lib.WheelView;

public final class WheelFlingListener2 extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener2(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * velocityX and both motion events are ignored; returning true consumes the fling.
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheelView.o(velocityY);
        return true;
    }

}
