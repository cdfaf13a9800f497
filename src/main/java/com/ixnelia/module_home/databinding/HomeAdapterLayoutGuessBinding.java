/*
 * Declares the guess section's container, its marquee view and the night-skin variable. The
 * subclass stores the variable and uses it to choose the container's background. inflate and bind
 * are the two ways to get a binding, and both use the default binding component and the
 * home_adapter_layout_guess layout.
 */
package com.ixnelia.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_home.R;

/**
 * Binding of home_adapter_layout_guess, the old home's guess up-or-down section: its container and
 * the marquee that flips through the guess cards.
 */
public abstract class HomeAdapterLayoutGuessBinding extends ViewDataBinding {
    /**
     * The view whose background follows the night flag in the subclass.
     */
    public final android.widget.LinearLayout guessContainer;
    public final com.velverio.market.view.marqueeview.CommMarqueeView marqueeView;

    /**
     * Boxed Boolean, so it stays null until set; the subclass unboxes null as false.
     */
    protected Boolean mIsNight;

    /**
     * Subclasses store the value and schedule a rebind.
     */
    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected HomeAdapterLayoutGuessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout guessContainer, com.velverio.market.view.marqueeview.CommMarqueeView marqueeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guessContainer = guessContainer;
        this.marqueeView = marqueeView;
    }

    public static HomeAdapterLayoutGuessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeAdapterLayoutGuessBinding>inflateInternal(inflater, R.layout.home_adapter_layout_guess, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from home_adapter_layout_guess, as the cast assumes.
     */
    public static HomeAdapterLayoutGuessBinding bind(View view) {
        return (HomeAdapterLayoutGuessBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_adapter_layout_guess);
    }
}
