/*
 * Declares the views of one list dialog row and its isNight variable. The subclass fills the views
 * and implements setIsNight, and the static methods inflate the row layout or bind an existing row
 * view.
 */
package com.fennoto.module.tradecomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.R;

/** Binding of layout/tradecomm_list_item_layout: one label and value row of the list dialog, with an optional icon. */
public abstract class TradecommListItemLayoutBinding extends ViewDataBinding {
    public final android.widget.TextView nameText;
    public final android.widget.TextView valueText;
    public final android.widget.ImageView iconImage;
    /**
     * Holds the last flag passed to setIsNight; it is false before the first call.
     */
    protected boolean mIsNight;

    protected TradecommListItemLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView nameText,
            android.widget.TextView valueText,
            android.widget.ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
        this.iconImage = iconImage;
    }

    /**
     * The subclass stores the flag and schedules a rebind that recolours the label and the value.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static TradecommListItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.tradecomm_list_item_layout, root, attachToRoot);
    }

    /**
     * The view should be the root of a row inflated from this layout.
     */
    public static TradecommListItemLayoutBinding bind(View view) {
        return (TradecommListItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tradecomm_list_item_layout);
    }
}
