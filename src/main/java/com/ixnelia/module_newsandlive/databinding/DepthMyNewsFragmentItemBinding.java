/*
 * Holds the six child views of the depth_my_news_fragment_item row in single-letter fields, plus a
 * night flag that the subclass stores. The static factories inflate or wrap the row through
 * DataBindingUtil by its layout id. Fields a, b and c hold the same views as in
 * depth_list_fragment_item's binding, but k, l and m hold different views than there. Code shared
 * by the two rows cannot rely on those three letters.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of depth_my_news_fragment_item (a followed column's news row: title, source, time,
 * picture), under the short names DepthMyNewsAdapter calls the views.
 */
public abstract class DepthMyNewsFragmentItemBinding extends ViewDataBinding {
    public final android.widget.ImageView a;
    public final android.view.View b;
    public final android.widget.RelativeLayout c;
    public final android.widget.TextView k;
    public final android.widget.TextView l;
    public final android.widget.TextView m;

    protected Boolean mIsNight;

    /**
     * Assigned by position. Three TextView parameters in a row mean that a swap among k, l and m
     * compiles and runs.
     */
    protected DepthMyNewsFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView a, android.view.View b, android.widget.RelativeLayout c, android.widget.TextView k, android.widget.TextView l, android.widget.TextView m) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    public abstract void setIsNight(Boolean isNight);

    public static DepthMyNewsFragmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_my_news_fragment_item, root, attachToRoot);
    }

    public static DepthMyNewsFragmentItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_my_news_fragment_item, null, false);
    }

    public static DepthMyNewsFragmentItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
