package com.ixnelia.module_newsandlive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of depth_wdgz_activity_item (a followed column: picture, name, latest title and time), in
 * the order DepthWdgzActivityItemBindingImpl hands the views over. DepthWDGZAdapter calls them by
 * their short names (a picture, e title, f time, h name); the Impl colours the texts by role (the
 * name and title as titles, the time and the spare line as secondary text).
 */
public abstract class DepthWdgzActivityItemBinding extends ViewDataBinding {
    public final com.banner.RoundAngleImageView a;
    public final android.widget.RelativeLayout b;
    public final android.widget.RelativeLayout c;
    public final android.widget.RelativeLayout d;
    public final android.widget.TextView e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.TextView h;
    public final android.widget.TextView titleView;
    public final android.widget.TextView contentView;
    public final android.widget.TextView timeView;
    public final android.widget.TextView sourceView;

    protected Boolean isNight;

    protected DepthWdgzActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.banner.RoundAngleImageView a, android.widget.RelativeLayout b, android.widget.RelativeLayout c,
            android.widget.RelativeLayout d, android.widget.TextView e, android.widget.TextView f,
            android.widget.TextView g, android.widget.TextView h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.titleView = h;
        this.contentView = e;
        this.timeView = f;
        this.sourceView = g;
    }

    public abstract void setIsNight(Boolean isNight);
}
