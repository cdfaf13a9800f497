package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_yidong_radar_activity_main: the move radar screen (MarketYiDongRadarActivity): the title (its right button opens the radar settings) and the container of the radar pages.
 */
public abstract class MarketYidongRadarActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.view.TopTitleView titleView;

    protected MarketYidongRadarActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.view.TopTitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
