/*
 * Exposes the picture and two texts of a sub-category card as typed fields with a night flag. It
 * makes the binding through DataBindingUtil from the card layout. The one-argument inflate leaves
 * the root without a parent.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of depth_top_list_item (a sub-category card in the strip: picture, name, description),
 * under the short names DepthTopListAdapter calls the views.
 */
public abstract class DepthTopListItemBinding extends ViewDataBinding {
    public final android.widget.ImageView a;
    public final android.widget.TextView c;
    /**
     * The letters are the only names callers get. Through the Impl's slots 2 and 3, c receives the
     * view with id tv_category_desc and d the one with id tv_category_name. Both are TextViews, so
     * a mix-up still compiles.
     */
    public final android.widget.TextView d;

    protected Boolean mIsNight;

    protected DepthTopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView a, android.widget.TextView c, android.widget.TextView d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.c = c;
        this.d = d;
    }

    public abstract void setIsNight(Boolean isNight);

    public static DepthTopListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_top_list_item, root, attachToRoot);
    }

    public static DepthTopListItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_top_list_item, null, false);
    }

    public static DepthTopListItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
