/*
 * Gives every OnChartGestureListener callback of the MPAndroidChart library a default body that
 * forwards to CharGestureDefaults. Each call passes the implementing listener as this, along with
 * the event and gesture arguments unchanged. A chart listener can implement this interface and
 * override only the callbacks it needs. The rest fall through to the shared handling.
 */
package com.velverio.market.view.chart

import android.view.MotionEvent

import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

import unnamed.CharGestureDefaults

interface CharGestureAdapter : OnChartGestureListener {
    override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
        // The gesture argument is the one the chart's touch listener last recognised.
        CharGestureDefaults.onChartGestureStart(this, me, lastPerformedGesture)
    }

    override fun onChartSingleTapped(me: MotionEvent) {
        CharGestureDefaults.onChartSingleTapped(this, me)
    }

    override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
        CharGestureDefaults.onChartGestureEnd(this, me, lastPerformedGesture)
    }

    override fun onChartLongPressed(me: MotionEvent) {
        CharGestureDefaults.onChartLongPressed(this, me)
    }

    override fun onChartDoubleTapped(me: MotionEvent) {
        CharGestureDefaults.onChartDoubleTapped(this, me)
    }

    /**
     * The first event is the one that started the fling and the second is the current move, with
     * velocities in pixels per second.
     */
    override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {
        CharGestureDefaults.onChartFling(this, me1, me2, velocityX, velocityY)
    }

    /**
     * Forwards the scale factors along the x and y axes that the chart reports for this pinch
     * step.
     */
    override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
        CharGestureDefaults.onChartScale(this, me, scaleX, scaleY)
    }

    /**
     * Forwards the dX and dY distances moved on screen, in pixels, as reported by the chart.
     */
    override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
        CharGestureDefaults.onChartTranslate(this, me, dX, dY)
    }
}
