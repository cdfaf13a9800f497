/*
 * Moves a WheelView as a timer task: each run shifts totalScrollY by a tenth of the current
 * velocity, at least one unit, and lowers the velocity by that step. It stops by calling b() and
 * posting message 3000 once the velocity is within ±1 or, when j() is false, once the offset
 * reaches an end of the item range; otherwise it posts message 1000.
 */
package unnamed;

import com.wheelView.view.WheelView;

import java.util.TimerTask;

/**
 * 惯性滚动任务，每次按当前速度的 10% 推进并逐渐衰减
 *
 */
public final class WheelScrollTask extends TimerTask {
    public int initialVelocity;
    public int velocity;
    public int step;
    public final WheelView wheelView;

    public WheelScrollTask(final WheelView wheelView, final int velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
        // MAX_VALUE means the first run has not yet copied in initialVelocity.
        this.velocity = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            velocity = initialVelocity;
        }
        // 每次移动速度的 10%，至少移动 1
        step = (int) (0.1F * velocity);
        // Velocities from -9 to 9 truncate to a step of 0, so the step becomes ±1 instead;
        // velocity 250 gives step 25.
        if (step == 0) {
            if (velocity < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        // 速度足够小时停止
        if (Math.abs(velocity) <= 1) {
            wheelView.b();
            wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }

        // 按步长滚动
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
        float items = wheelView.getItemHeight();
        if (!wheelView.j()) {
            float topLimit = -wheelView.getInitPosition() * items;
            float bottomLimit = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * items;
            // For example, 5 items of height 50 at initPosition 2 give limits of -100 and 100, and
            // reaching either one undoes this step.
            if (wheelView.getTotalScrollY() <= topLimit || wheelView.getTotalScrollY() >= bottomLimit) { //当滚动视图item的值超出范围的时候
                // 回退本次偏移并停止
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                wheelView.b();
                wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }

        //刷新重绘一次
        wheelView.getHandler().sendEmptyMessage(1000);
        //速度衰减
        this.velocity -= this.step;
    }
}
