/*
 * Empty static bodies for each chart gesture callback, one per OnChartGestureListener method, so
 * an implementer can delegate any gesture it ignores. Every method takes the listener and the
 * event's arguments and does nothing.
 */
package unnamed;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * The default bodies of CharGestureAdapter's gesture callbacks: a gesture the implementer does
 * not handle is ignored.
 */
public final class CharGestureDefaults {

    /**
     * Holds only static methods; it is never instantiated.
     */
    private CharGestureDefaults() {
    }

    /**
     * The listener and the gesture arguments are accepted but never read.
     */
    public static void onChartGestureStart(OnChartGestureListener listener, MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    public static void onChartSingleTapped(OnChartGestureListener listener, MotionEvent me) {
    }

    public static void onChartGestureEnd(OnChartGestureListener listener, MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    public static void onChartLongPressed(OnChartGestureListener listener, MotionEvent me) {
    }

    public static void onChartDoubleTapped(OnChartGestureListener listener, MotionEvent me) {
    }

    public static void onChartFling(OnChartGestureListener listener, MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    public static void onChartScale(OnChartGestureListener listener, MotionEvent me, float scaleX, float scaleY) {
    }

    public static void onChartTranslate(OnChartGestureListener listener, MotionEvent me, float dX, float dY) {
    }
}
