/*
 * Passes vertical fling gestures from a GestureDetector to the wrapped WheelView, sending only the
 * Y velocity and reporting every fling as handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wheelView.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener
{
	public final WheelView wheel;

	public WheelFlingListener(final WheelView wheel)
	{
		this.wheel = wheel;
	}

	@Override
	public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY)
	{
		wheel.r(velocityY);
		return true;
	}
}
