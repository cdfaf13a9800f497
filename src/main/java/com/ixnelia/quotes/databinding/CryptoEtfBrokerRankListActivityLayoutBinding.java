/*
 * Declares the broker ranking page's two views and a night flag whose setter each concrete binding
 * must supply.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;

/**
 * Binding of layout/crypto_etf_broker_rank_list_activity_layout: the full broker ranking page
 * (CryptoETFBrokerRankListActivity), its title and the ranking fragment's container.
 */
public abstract class CryptoEtfBrokerRankListActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TopTitleView titleBar;
    /**
     * The concrete binding's setIsNight keeps this night flag. This class only declares it and
     * never reads it.
     */
    protected boolean mIsNight;

    protected CryptoEtfBrokerRankListActivityLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout fragmentContainer, TopTitleView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.titleBar = titleBar;
    }

    /**
     * Abstract, so the concrete binding decides what night mode changes.
     */
    public abstract void setIsNight(boolean isNight);
}
