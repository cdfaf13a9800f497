/*
 * Runs one step of a decaying fling on a wheel view each time a timer fires. The first run caps
 * the starting velocity at ±2000; each later run moves the wheel's B offset by a tenth of a
 * second's travel and then cuts the speed by 20. When not in x mode, it stops at either end and
 * bounces back. Once the speed is 20 or less, it stops and sends message 2000; otherwise it sends
 * 1000.
 */
package unnamed;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
  public float velocity;
  public final float initialVelocity;
  public final WheelView wheelView;

  /**
   * The task for fling
   *
   * @param velocity the velocity to start
   */
  public WheelFlingTask(WheelView loopview , float velocity) {
    this.wheelView = loopview;
    this.initialVelocity = velocity;
    // Integer.MAX_VALUE marks that the first run has not yet capped the starting velocity.
    this.velocity = Integer.MAX_VALUE;
  }

  @Override
  public final void run() {
    if(velocity == Integer.MAX_VALUE){
      if(Math.abs(initialVelocity)>2000F){
        if(initialVelocity>0.0F){
          this.velocity = 2000F;
        }else{
          this.velocity = -2000F;
        }
      }else{
        this.velocity = initialVelocity;
      }
    }
    if(Math.abs(velocity)>=0F && Math.abs(velocity)<=20F){
      wheelView.a();
      wheelView.c.sendEmptyMessage(2000);
      return;
    }

    // Ten milliseconds of travel, truncated: a velocity of 2000 gives 20, and 150 gives 1.
    int i = (int) ((velocity * 10F) / 1000F);
    wheelView.B -= i;
    if (!wheelView.x) {
      float itemHeight = wheelView.r;
      float top = -wheelView.C * itemHeight;
      float bottom = (wheelView.getItemsCount() - 1 - wheelView.C) * itemHeight;
      // Within a quarter item of an end, that bound becomes the position before this step, so the
      // check below undoes the step.
      if (wheelView.B - itemHeight * 0.25 < top) {
        top = wheelView.B + i;
      } else if (wheelView.B + itemHeight * 0.25 > bottom) {
        bottom = wheelView.B + i;
      }

      // At or past an end, the offset is pinned and the velocity set to 40 pointing back inward.
      if (wheelView.B <= top) {
        velocity = 40F;
        wheelView.B = (int) top;
      } else if (wheelView.B >= bottom) {
        wheelView.B = (int) bottom;
        velocity = -40F;
      }
    }
    // Without a bounce, a capped 2000 falls by 20 per run and reaches the stop branch after 99
    // runs.
    if (velocity < 0.0F) {
      velocity += 20F;
    } else {
      velocity -= 20F;
    }

    wheelView.c.sendEmptyMessage(1000);
  }
}
