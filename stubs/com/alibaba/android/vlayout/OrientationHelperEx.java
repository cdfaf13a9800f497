/*
 * Stand-in for alibaba vlayout's OrientationHelperEx (not served by Maven Central): sizes of a
 * laid-out view with its margins, getDecoratedMeasurement along the list (height in a vertical
 * list) and getDecoratedMeasurementInOther across it.
 */
package com.alibaba.android.vlayout;

import android.view.View;
import android.view.ViewGroup;

public class OrientationHelperEx {
    private final boolean vertical;

    public OrientationHelperEx(boolean vertical) {
        this.vertical = vertical;
    }

    private static ViewGroup.MarginLayoutParams lp(View view) {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    public int getDecoratedMeasurement(View view) {
        ViewGroup.MarginLayoutParams p = lp(view);
        return vertical ? view.getMeasuredHeight() + p.topMargin + p.bottomMargin
                : view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
    }

    public int getDecoratedMeasurementInOther(View view) {
        ViewGroup.MarginLayoutParams p = lp(view);
        return vertical ? view.getMeasuredWidth() + p.leftMargin + p.rightMargin
                : view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
    }
}
