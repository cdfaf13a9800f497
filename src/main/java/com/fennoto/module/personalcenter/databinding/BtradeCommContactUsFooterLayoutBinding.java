package com.fennoto.module.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

/**
 * Binding of layout/btrade_comm_contact_us_footer_layout (ContactUsPresenter): the broker's footer
 * text in its layout. The first commit's mapper names its Impl, but no file holds it or this class;
 * written from the presenter's calls.
 */
public abstract class BtradeCommContactUsFooterLayoutBinding extends ViewDataBinding {
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.TextView footerText;

    protected BtradeCommContactUsFooterLayoutBinding(Object bindingComponent, View rootView, int localFieldCount,
            android.widget.LinearLayout footerLayout, android.widget.TextView footerText) {
        super(bindingComponent, rootView, localFieldCount);
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    public static BtradeCommContactUsFooterLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.btrade_comm_contact_us_footer_layout, parent, attachToParent);
    }
}
