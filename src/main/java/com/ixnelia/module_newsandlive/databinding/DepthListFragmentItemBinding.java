/*
 * Holds the thirteen child views of the depth_list_fragment_item row in single-letter fields, plus
 * a night flag that the subclass stores. An adapter gets one binding per row from the static
 * factories, which inflate or wrap the layout through DataBindingUtil by its layout id. The
 * letters skip e and f, so a field's letter does not tell its position in the constructor.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of depth_list_fragment_item (a depth news row: title, source, time, picture and up to three
 * industry or concept tags), under the short names DepthListAdapter calls the views.
 */
public abstract class DepthListFragmentItemBinding extends ViewDataBinding {
    public final android.widget.ImageView a;
    public final android.view.View b;
    public final android.widget.RelativeLayout c;
    public final android.widget.LinearLayout d;
    public final android.widget.LinearLayout g;
    public final android.widget.LinearLayout h;
    public final android.widget.LinearLayout i;
    public final android.widget.TextView j;
    public final android.widget.TextView k;
    public final android.widget.TextView l;
    public final android.widget.TextView m;
    public final android.widget.TextView n;
    public final android.widget.TextView o;

    protected Boolean mIsNight;

    /**
     * All thirteen views are assigned by position. Four of them are LinearLayouts (d, g, h, i) and
     * six are TextViews (j to o), so a swap within either group compiles and runs while putting
     * views under the wrong letters.
     */
    protected DepthListFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView a, android.view.View b, android.widget.RelativeLayout c, android.widget.LinearLayout d, android.widget.LinearLayout g, android.widget.LinearLayout h, android.widget.LinearLayout i, android.widget.TextView j, android.widget.TextView k, android.widget.TextView l, android.widget.TextView m, android.widget.TextView n, android.widget.TextView o) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    public abstract void setIsNight(Boolean isNight);

    public static DepthListFragmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_list_fragment_item, root, attachToRoot);
    }

    public static DepthListFragmentItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.depth_list_fragment_item, null, false);
    }

    public static DepthListFragmentItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
