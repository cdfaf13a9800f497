/*
 * Abstract binding for a text row with a toggle. It keeps the CheckBox and the description
 * TextView as final fields, plus an isNight flag whose setter a subclass implements. inflate
 * builds the layout and bind wraps an existing view, both with the default binding component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/itemview_can_open_on_lines2: a text row that a toggle opens past its first lines.
 */
public abstract class ItemviewCanOpenOnLines2Binding extends ViewDataBinding {
    /**
     * A CheckBox, so its checked state is kept by the view itself; this binding attaches no
     * listener to it.
     */
    public final android.widget.CheckBox toggle;

    public final android.widget.TextView tvDesc;

    protected boolean mIsNight;

    protected ItemviewCanOpenOnLines2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox toggle, android.widget.TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggle = toggle;
        this.tvDesc = tvDesc;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static ItemviewCanOpenOnLines2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemviewCanOpenOnLines2Binding>inflateInternal(inflater, R.layout.itemview_can_open_on_lines2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemviewCanOpenOnLines2Binding bind(View view) {
        return (ItemviewCanOpenOnLines2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.itemview_can_open_on_lines2);
    }
}
