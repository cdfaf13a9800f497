/*
 * Holds a promoter row that can expand to show a profile: an expandable container and five text
 * views, all public final fields, plus the night flag. Unlike the sibling bindings it offers no
 * getter for the flag, and its subclass applies the flag when binding. inflate and bind create it
 * from the layout with the default binding component.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of newstock_details_brief_promoter_item: a promoter's row (name, share of promoter shares, shares held, ratio) and its profile below; its one variable, isNight, picks the skin.
 */
public abstract class NewstockDetailsBriefPromoterItemBinding extends ViewDataBinding {
    /**
     * The container the subclass finds under expand_layout.
     */
    public final android.widget.LinearLayout expandLayout;
    public final android.widget.TextView tvPromoterHolder;
    public final android.widget.TextView tvPromoterInfo;
    public final android.widget.TextView tvPromoterName;
    public final android.widget.TextView tvSubscribeNumber;
    public final android.widget.TextView tvSubscribeRatio;

    protected boolean mIsNight;

    /**
     * The views arrive already cast from the subclass's tag map in the order listed; a missing
     * view arrives as null.
     */
    protected NewstockDetailsBriefPromoterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout expandLayout,
            android.widget.TextView tvPromoterHolder,
            android.widget.TextView tvPromoterInfo,
            android.widget.TextView tvPromoterName,
            android.widget.TextView tvSubscribeNumber,
            android.widget.TextView tvSubscribeRatio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandLayout = expandLayout;
        this.tvPromoterHolder = tvPromoterHolder;
        this.tvPromoterInfo = tvPromoterInfo;
        this.tvPromoterName = tvPromoterName;
        this.tvSubscribeNumber = tvSubscribeNumber;
        this.tvSubscribeRatio = tvSubscribeRatio;
    }

    /**
     * The concrete setter marks the binding dirty and schedules a rebind, so callers need not
     * rebind themselves.
     */
    public abstract void setIsNight(boolean isNight);

    public static NewstockDetailsBriefPromoterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockDetailsBriefPromoterItemBinding>inflateInternal(inflater, R.layout.newstock_details_brief_promoter_item, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockDetailsBriefPromoterItemBinding bind(View view) {
        return (NewstockDetailsBriefPromoterItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_details_brief_promoter_item);
    }
}
