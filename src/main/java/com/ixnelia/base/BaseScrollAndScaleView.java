/*
 * Turns touch input into sideways scrolling, pinch zoom, long-press and tap events for a chart
 * that a subclass draws. onTouchEvent passes each event to a GestureDetector and, when zoom is on,
 * to a ScaleGestureDetector, with this view listening to both. A long press takes over move events
 * until the finger lifts. scrollX is held between 0 and getMaxScrollX, a pinch holds mScaleX
 * between mScaleXMin and mScaleXMax, and each change invalidates the view so the subclass redraws.
 */
package com.ixnelia.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * A view that scrolls sideways (scrollX counts pixels back from the newest point on the right),
 * zooms sideways (mScaleX) and reports long presses and taps; BaseChartView draws the chart on it.
 */
public abstract class BaseScrollAndScaleView extends View
        implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    /** Told when a scroll reaches the oldest (left) or the newest (right) point. */
    public interface ScrollToSideListener {
        void onLeftSide();

        void onRightSide();
    }

    protected float mScaleX = 1f;
    /**
     * Bounds that onScale clamps the zoom to; setMScaleX does not apply them.
     */
    protected float mScaleXMax = 3f;
    protected float mScaleXMin = 0.5f;
    /**
     * True from the detector's long press until ACTION_UP or ACTION_CANCEL; while true, moves go
     * to onLongPress and scrolling is blocked.
     */
    protected boolean isLongPress = false;
    protected boolean mScrollEnable = true;
    protected boolean mScaleEnable = true;
    private final GestureDetector mDetector;
    private final ScaleGestureDetector mScaleDetector;
    private ScrollToSideListener mScrollToSideListener;

    public BaseScrollAndScaleView(Context context) {
        this(context, null);
    }

    public BaseScrollAndScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, View may skip onDraw for a view with no background, and the chart would
        // not paint.
        setWillNotDraw(false);
        mDetector = new GestureDetector(context, this);
        mScaleDetector = new ScaleGestureDetector(context, this);
    }

    public void setScrollToSideListener(ScrollToSideListener listener) {
        mScrollToSideListener = listener;
    }

    public float getMScaleX() {
        return mScaleX;
    }

    /**
     * Stores the zoom as given, without the min/max clamp, and leaves scrollX as it is.
     */
    public void setMScaleX(float scaleX) {
        mScaleX = scaleX;
        invalidate();
    }

    /** How far the chart scrolls back (pixels). */
    public abstract int getMaxScrollX();

    /** The long-pressed point moved to x (pixels); isShow false when the press ended. */
    protected abstract void onLongPress(float x, boolean isShow);

    /** A tap on the chart. */
    protected abstract void onTap();

    /**
     * Clamps every scroll, including scrolls set from outside: with a max of 500, a value of 620
     * becomes 500 and -30 becomes 0. If getMaxScrollX is below 0, the result is 0.
     */
    @Override
    public void setScrollX(int value) {
        super.setScrollX(Math.max(0, Math.min(value, getMaxScrollX())));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The press is already showing a point, so moves update it and skip both detectors, so no
        // scroll or zoom starts mid-press.
        if (isLongPress && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            onLongPress(event.getX(), true);
            return true;
        }
        // Reports the end of the press once, with isShow false, and still lets the detectors see
        // this event so their gesture state ends too.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (isLongPress) {
                isLongPress = false;
                onLongPress(event.getX(), false);
            }
        }
        if (mScaleEnable) {
            mScaleDetector.onTouchEvent(event);
        }
        mDetector.onTouchEvent(event);
        // Always consumes the event so the view keeps getting the rest of the gesture.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        onTap();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Returning false here leaves scrollX untouched during a disabled scroll, a long press or
        // a pinch.
        if (!mScrollEnable || isLongPress || mScaleDetector.isInProgress()) {
            return false;
        }
        // A drag to the right (distanceX < 0) shows older points: scrollX grows.
        int before = getScrollX();
        setScrollX(Math.round(before - distanceX));
        // Fires only if the clamp let scrollX move, so dragging on at an edge does not repeat the
        // call. For example, at 480 of 500, a 40 px drag right clamps to 500 and calls onLeftSide
        // once.
        if (mScrollToSideListener != null && before != getScrollX()) {
            if (getScrollX() == getMaxScrollX()) {
                mScrollToSideListener.onLeftSide();
            } else if (getScrollX() == 0) {
                mScrollToSideListener.onRightSide();
            }
        }
        invalidate();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The flag is set before the callback so the next ACTION_MOVE is routed to onLongPress.
        isLongPress = true;
        onLongPress(e.getX(), true);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Returning false means a fling adds no momentum, so scrolling stops when the finger
        // lifts.
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        mScaleX = Math.max(mScaleXMin, Math.min(mScaleXMax, mScaleX * detector.getScaleFactor()));
        // Re-clamps the current scroll against getMaxScrollX as read after the zoom changed, so a
        // bound that depends on mScaleX holds after the pinch. Example: 2.5 × 1.4 = 3.5 clamps to
        // the default 3.
        setScrollX(getScrollX());
        invalidate();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
