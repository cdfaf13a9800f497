/*
 * Exposes the one view of layout base_error_tip_layout, a BaseLoadingEmptyView used as a list's
 * empty or error row, and inflates or binds that layout.
 */
package com.evdevan.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.R;

/**
 * Binding of base_error_tip_layout, a list's empty / error row.
 */
public abstract class BaseErrorTipLayoutBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyFrameView;

    protected BaseErrorTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView emptyFrameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyFrameView = emptyFrameView;
    }

    public static BaseErrorTipLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses inflateInternal with the default component; the result is typed to this class, so
        // the layout must map to it.
        return ViewDataBinding.<BaseErrorTipLayoutBinding>inflateInternal(inflater, R.layout.base_error_tip_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from this layout for the cast to hold.
     */
    public static BaseErrorTipLayoutBinding bind(View view) {
        return (BaseErrorTipLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_error_tip_layout);
    }
}
