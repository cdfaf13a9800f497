package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list of a trade table whose rows scroll sideways together. */
public class BaseScrollRecyclerView extends RecyclerView {

    public BaseScrollRecyclerView(Context context) {
        super(context);
    }

    public BaseScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
