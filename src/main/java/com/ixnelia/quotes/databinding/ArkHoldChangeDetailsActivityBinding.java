package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;

/**
 * Binding of layout/ark_hold_change_details_activity (the ARK holding changes' details page),
 * written from its Impl: the list's container and the title bar, in the Impl's argument order.
 */
public abstract class ArkHoldChangeDetailsActivityBinding extends ViewDataBinding {
    public final FrameLayout frameLayoutArkLookDetailsListContainer;
    public final TopTitleView titleBar;

    protected Boolean mIsNight;

    protected ArkHoldChangeDetailsActivityBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout frameLayoutArkLookDetailsListContainer, TopTitleView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayoutArkLookDetailsListContainer = frameLayoutArkLookDetailsListContainer;
        this.titleBar = titleBar;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    public static ArkHoldChangeDetailsActivityBinding bind(View view) {
        return (ArkHoldChangeDetailsActivityBinding) DataBindingUtil.bind(view);
    }
}
