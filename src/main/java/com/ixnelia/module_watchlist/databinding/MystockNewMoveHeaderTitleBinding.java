/*
 * Data-binding base for the mystock_new_move_header_title layout. It holds the header container
 * and the chart blank view as public final fields, and keeps a night-mode flag whose setter each
 * generated subclass supplies. The static factories pass the layout id and DataBindingUtil's
 * default component to ViewDataBinding. That lets the subclass made for this layout build the
 * instance and fill the fields through the protected constructor.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_new_move_header_title: the sortable column titles of the list, laid out in the header scroll view.
 */
public abstract class MystockNewMoveHeaderTitleBinding extends ViewDataBinding {
    public final android.widget.LinearLayout headerContainer;
    public final android.view.View chartBlankView;

    /**
     * Null until setIsNight is first called, so getIsNight can return null and callers must not
     * unbox it blindly.
     */
    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Parameter order must match the subclass's super call, since the views are assigned by
     * position.
     */
    protected MystockNewMoveHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout headerContainer, android.view.View chartBlankView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.chartBlankView = chartBlankView;
    }

    public static MystockNewMoveHeaderTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockNewMoveHeaderTitleBinding>inflateInternal(inflater, R.layout.mystock_new_move_header_title, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static MystockNewMoveHeaderTitleBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against and the
        // tree is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of an already inflated mystock_new_move_header_title, or the
     * lookup will not yield this binding type.
     */
    public static MystockNewMoveHeaderTitleBinding bind(View view) {
        return (MystockNewMoveHeaderTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_new_move_header_title);
    }
}
