package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_new_item_header: a group header row in the "all" list (the market of the rows below).
 */
public abstract class MystockNewItemHeaderBinding extends ViewDataBinding {
    public final android.view.View divider;
    public final android.widget.RelativeLayout headerBgLayout;
    public final android.widget.TextView tvHeadTitle;

    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected MystockNewItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, android.widget.RelativeLayout headerBgLayout, android.widget.TextView tvHeadTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.headerBgLayout = headerBgLayout;
        this.tvHeadTitle = tvHeadTitle;
    }

    public static MystockNewItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockNewItemHeaderBinding>inflateInternal(inflater, R.layout.mystock_new_item_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static MystockNewItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MystockNewItemHeaderBinding bind(View view) {
        return (MystockNewItemHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_new_item_header);
    }
}
