/*
 * Holds typed references to one US ranking page's views: the root, a header with volume, price and
 * change-rate titles, a divider, the list, an empty frame and a "more" text.
 * MarketUsPublicLayoutBindingImpl stores the night flag and the listener fragment. Its click
 * handler on the change-rate title calls that listener.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.quotes.fragment.MarketUSPublicFragment;

/**
 * Binding of layout/market_us_public_layout: one US ranking page (MarketUSPublicFragment): the
 * column titles, the rows or the empty view, and "more" (the first commit has no Impl for it).
 */
public abstract class MarketUsPublicLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView tabVolume;
    @NonNull
    public final TextView tabPrice;
    /** the sortable column: a tap goes to the listener's selectTab(1) */
    @NonNull
    public final TextView tabChangeRate;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseEmptyFrameView emptyFrameView;
    @NonNull
    public final TextView moreTextView;
    @Nullable
    protected Boolean mIsNight;
    /**
     * The Impl reads this at tap time, so while it is null, the change-rate tap does nothing.
     */
    @Nullable
    protected MarketUSPublicFragment mListener;

    /**
     * Four of the nine views are TextViews, so their order here is all that ties each one to its
     * field.
     */
    protected MarketUsPublicLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout rootLayout, LinearLayout headerLayout, TextView tabVolume, TextView tabPrice,
            TextView tabChangeRate, View divider, RecyclerView recyclerView, BaseEmptyFrameView emptyFrameView,
            TextView moreTextView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.tabVolume = tabVolume;
        this.tabPrice = tabPrice;
        this.tabChangeRate = tabChangeRate;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.emptyFrameView = emptyFrameView;
        this.moreTextView = moreTextView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Takes the fragment whose selectTab(1) the change-rate tap calls; null turns the tap off.
     */
    public abstract void setListener(@Nullable MarketUSPublicFragment listener);
}
