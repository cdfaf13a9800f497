/*
 * Holds the about page's views as public final fields and inflates its layout through the
 * data-binding library. inflate passes the layout id to ViewDataBinding.inflateInternal. That call
 * builds the concrete binding registered for the layout, which fills these fields through the
 * protected constructor.
 */
package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_about_activity (the broker about page: the logo, name and version, the
 * update row). Neither it nor its Impl is in the first commit: written from the page's uses.
 */
public abstract class BtradeCommAboutActivityBinding extends ViewDataBinding {
    /**
     * Each field is one view of the layout and is set once, in the constructor. layoutRoot is the
     * root view.
     */
    public final android.widget.LinearLayout layoutRoot;
    public final android.widget.ImageView ivLogo;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvDesc;
    public final android.widget.RelativeLayout rlItem;
    public final android.widget.TextView tvItemTitle;

    /**
     * _localFieldCount is the number of observable fields the binding watches. The views arrive
     * already found by id.
     */
    protected BtradeCommAboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutRoot,
            android.widget.ImageView ivLogo,
            android.widget.TextView tvName,
            android.widget.TextView tvDesc,
            android.widget.RelativeLayout rlItem,
            android.widget.TextView tvItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.ivLogo = ivLogo;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.rlItem = rlItem;
        this.tvItemTitle = tvItemTitle;
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root. With false, root only
     * supplies layout parameters.
     */
    public static BtradeCommAboutActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeCommAboutActivityBinding>inflateInternal(inflater, R.layout.btrade_comm_about_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
