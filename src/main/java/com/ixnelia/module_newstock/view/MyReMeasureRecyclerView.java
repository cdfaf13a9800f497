package com.ixnelia.module_newstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that takes the height of all its rows, for lists inside a scrolling page (the SPAC
 * page's blocks).
 */
public class MyReMeasureRecyclerView extends RecyclerView {

    public MyReMeasureRecyclerView(Context context) {
        super(context);
    }

    public MyReMeasureRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
