// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, so not
// served by any Maven registry here); a small working replacement written from the app's calls.
package com.github.mikephil.charting.animation;

/** The share of the data drawn (0..1) along x and y; 1 when no animation runs. */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseX(float phase) {
        mPhaseX = phase;
    }

    public void setPhaseY(float phase) {
        mPhaseY = phase;
    }
}
