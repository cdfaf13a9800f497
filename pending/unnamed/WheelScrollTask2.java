/*
 * Drives a wheel view's scroll from a timer. Each run moves totalScrollY by a step, posts message
 * 1000 to the view's handler and subtracts the step from velocity. It cancels the future and posts
 * 3000 once velocity falls to magnitude 1 or a non-looping wheel passes its item range.
 */
package unnamed;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask2 extends TimerTask {
    /**
     * Integer.MAX_VALUE marks "not started", so the first run copies initialVelocity.
     */
    public int velocity = Integer.MAX_VALUE;
    public final WheelView wheelView;
    public int initialVelocity;
    public int step = 0;

    public WheelScrollTask2(WheelView view, int velocity) {
        this.wheelView = view;
        this.initialVelocity = velocity;
    }

    @Override
    public final void run() {
        if (this.velocity == Integer.MAX_VALUE) {
            this.velocity = this.initialVelocity;
        }
        // Move a tenth of the remaining distance, at least one pixel.
        this.step = (int) (this.velocity * 0.1f);
        if (this.step == 0) {
            if (this.velocity < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }
        // The step is computed before this check. For example, velocity 5 gives step 0, forced to
        // 1, and moves down one pixel per run until 1.
        if (Math.abs(this.velocity) <= 1) {
            this.wheelView.cancelFuture();
            this.wheelView.handler.sendEmptyMessage(3000);
            return;
        }
        this.wheelView.totalScrollY += this.step;
        if (!this.wheelView.isLoop) {
            float f = this.wheelView.itemHeight;
            float itemHeightMin = (-this.wheelView.initPosition) * f;
            float itemHeightMax = (this.wheelView.getItemsCount() - 1 - this.wheelView.initPosition) * f;
            // The range runs from -initPosition*itemHeight to (count-1-initPosition)*itemHeight,
            // e.g. -80 to 80 for height 40, position 2 and 5 items. Reaching either end undoes the
            // step and stops.
            if (this.wheelView.totalScrollY <= itemHeightMin || this.wheelView.totalScrollY >= itemHeightMax) {
                this.wheelView.totalScrollY -= this.step;
                this.wheelView.cancelFuture();
                this.wheelView.handler.sendEmptyMessage(3000);
                return;
            }
        }
        this.wheelView.handler.sendEmptyMessage(1000);
        this.velocity -= this.step;
    }
}
