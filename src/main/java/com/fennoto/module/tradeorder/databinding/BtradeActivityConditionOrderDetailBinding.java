/*
 * Abstract binding for the condition order detail page: two RecyclerViews, a divider, a header
 * container, an empty hint and an included header binding. All are non-null and fixed at
 * construction. The night flag is a primitive, so getIsNight reports false until a subclass's
 * setIsNight stores a value.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/btrade_activity_condition_order_detail (written from its Impl): the detail rows
 * (itemListView) with their empty hint (hintText), and the quote section (headContainer) with the
 * list header (listHead) and the quote row's list (weituoItemListView).
 */
public abstract class BtradeActivityConditionOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemListView;
    @NonNull
    public final View topDivider;
    @NonNull
    public final LinearLayout headContainer;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final RecyclerView weituoItemListView;
    /**
     * This is itself a binding of an included layout, so its views are reached through it rather
     * than through fields on this class.
     */
    @NonNull
    public final TradeorderTodayOrderListHeaderBinding listHead;

    protected boolean mIsNight;

    /**
     * localFieldCount is passed through to ViewDataBinding, which sizes its observed-field
     * tracking from it.
     */
    protected BtradeActivityConditionOrderDetailBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView itemListView, View topDivider, LinearLayout headContainer, TextView hintText,
            RecyclerView weituoItemListView, TradeorderTodayOrderListHeaderBinding listHead) {
        super(bindingComponent, root, localFieldCount);
        this.itemListView = itemListView;
        this.topDivider = topDivider;
        this.headContainer = headContainer;
        this.hintText = hintText;
        this.weituoItemListView = weituoItemListView;
        this.listHead = listHead;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }
}
