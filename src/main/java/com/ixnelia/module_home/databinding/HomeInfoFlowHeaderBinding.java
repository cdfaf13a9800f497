/*
 * Declares the binding type for the info-flow header row. It holds seven view references, which a
 * subclass constructor hands in once, and a night flag that may be null. Static entry points
 * either inflate the header layout or wrap a view that is already inflated, and callers then read
 * the view fields directly.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_info_flow_header, an info-flow row's header: logo, name, time, follow.
 */
public abstract class HomeInfoFlowHeaderBinding extends ViewDataBinding {
    public final android.widget.LinearLayout a;
    public final android.widget.RelativeLayout b;
    public final android.widget.ImageView d;
    public final android.widget.ImageView e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.TextView h;

    /**
     * Null until setIsNight runs; only the subclass writes it, and getIsNight just reads it back.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * _localFieldCount tells the base class how many observable fields it watches; the subclass
     * passes 0.
     */
    protected HomeInfoFlowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout a, android.widget.RelativeLayout b, android.widget.ImageView d, android.widget.ImageView e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller must add the
     * returned view to a parent itself.
     */
    public static HomeInfoFlowHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeInfoFlowHeaderBinding>inflateInternal(inflater, R.layout.home_info_flow_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from home_info_flow_header, such as the header included inside
     * a news or video row.
     */
    public static HomeInfoFlowHeaderBinding bind(View view) {
        return (HomeInfoFlowHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_info_flow_header);
    }
}
