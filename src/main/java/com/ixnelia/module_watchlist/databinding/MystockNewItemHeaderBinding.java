/*
 * Declares the group header row's four views and a night flag, and creates the binding from
 * mystock_new_item_header, either by inflation or by binding an existing view. The subclass
 * implements setIsNight to store the flag, and getIsNight returns it.
 */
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
    public final android.widget.TextView divider;
    public final android.widget.TextView dividerTop;
    public final android.widget.TextView tvHeadTitle;
    /**
     * Stored separately from getRoot(); whether it is the same view depends on which ids the
     * layout gives its views.
     */
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Null before any setIsNight call, so readers must handle null.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The three TextViews come first; swapping divider and dividerTop in a subclass's call would
     * not be caught by the compiler.
     */
    protected MystockNewItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView divider, android.widget.TextView dividerTop, android.widget.TextView tvHeadTitle, android.widget.RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.dividerTop = dividerTop;
        this.tvHeadTitle = tvHeadTitle;
        this.rootLayout = rootLayout;
    }

    public static MystockNewItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockNewItemHeaderBinding>inflateInternal(inflater, R.layout.mystock_new_item_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent and no attaching; the caller adds the returned view itself.
     */
    public static MystockNewItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must come from mystock_new_item_header; the result is cast to this type.
     */
    public static MystockNewItemHeaderBinding bind(View view) {
        return (MystockNewItemHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_new_item_header);
    }
}
