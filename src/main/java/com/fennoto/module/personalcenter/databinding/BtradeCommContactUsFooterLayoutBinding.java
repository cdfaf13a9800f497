/*
 * Exposes the contact page's footer layout and its text view as public final fields. The layout is
 * inflated or bound through the data-binding library with this layout's id and the default
 * component, and the concrete binding for that id fills both fields.
 */
package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of btrade_comm_contact_us_footer_layout (the contact page's footer text). No Impl of it is in the first commit: written from its
 * callers' uses.
 */
public abstract class BtradeCommContactUsFooterLayoutBinding extends ViewDataBinding {
    /**
     * footerLayout is the footer's root and footerText its one text view. Both are set once, in
     * the constructor.
     */
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.TextView footerText;

    protected BtradeCommContactUsFooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout footerLayout,
            android.widget.TextView footerText) {
        // _localFieldCount is the number of observable fields watched. The views arrive already
        // found by id.
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    public static BtradeCommContactUsFooterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<BtradeCommContactUsFooterLayoutBinding>inflateInternal(inflater, R.layout.btrade_comm_contact_us_footer_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeCommContactUsFooterLayoutBinding bind(View view) {
        // Wraps a footer view inflated elsewhere and casts the result, so the view must come from
        // this layout.
        return (BtradeCommContactUsFooterLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_comm_contact_us_footer_layout);
    }
}
