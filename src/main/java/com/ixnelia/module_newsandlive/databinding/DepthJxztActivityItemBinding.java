/*
 * Holds the seven child views of the depth_jxzt_activity_item row in single-letter fields, plus a
 * night flag that the subclass stores. The static factories create or wrap the row through
 * DataBindingUtil by its layout id, so an adapter can inflate one per list item. The one-argument
 * inflate leaves the row unattached and without a parent.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of depth_jxzt_activity_item (a featured column: picture, name, latest title and time,
 * followers and the follow button), under the short names DepthJXZTAdapter calls the views.
 */
public abstract class DepthJxztActivityItemBinding extends ViewDataBinding {
    public final android.widget.ImageView a;
    public final android.widget.LinearLayout c;
    public final android.widget.TextView e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.TextView h;
    public final android.widget.TextView i;

    protected Boolean mIsNight;

    /**
     * Fields are filled strictly by parameter position, so the caller of this constructor decides
     * which view each letter refers to. Five of the seven parameters are TextViews, so swapped
     * arguments among them compile and run without error.
     */
    protected DepthJxztActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView a, android.widget.LinearLayout c, android.widget.TextView e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView i) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.c = c;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    public abstract void setIsNight(Boolean isNight);

    public static DepthJxztActivityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_jxzt_activity_item, root, attachToRoot);
    }

    public static DepthJxztActivityItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_jxzt_activity_item, null, false);
    }

    public static DepthJxztActivityItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
