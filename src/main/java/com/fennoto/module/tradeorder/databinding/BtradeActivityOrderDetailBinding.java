/*
 * Abstract binding for the order detail page, holding fifteen non-null views that a subclass
 * passes in a single constructor call. They are a refresh button, show and hide buttons, three
 * arrow-and-panel pairs, the holdings list, the deal and fund layouts, a content view with its
 * empty text, and a title. The night flag is a nullable Boolean with no getter here, so only
 * subclasses read it.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/btrade_activity_order_detail (the first commit has no Impl for it): the order detail page: the order's rows, its trades and fees, in three folding panels.
 */
public abstract class BtradeActivityOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout btnRefresh;

    @NonNull
    public final android.widget.ImageView orderArrow;

    @NonNull
    public final android.widget.LinearLayout orderPanel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView holdingList;

    @NonNull
    public final android.widget.LinearLayout btnShow;

    @NonNull
    public final android.widget.ImageView extraArrow;

    @NonNull
    public final android.widget.LinearLayout extraPanel;

    @NonNull
    public final android.widget.LinearLayout dealDetailLayout;

    @NonNull
    public final android.widget.LinearLayout contentView;

    @NonNull
    public final android.widget.TextView emptyView;

    @NonNull
    public final android.widget.LinearLayout fundListLayout;

    @NonNull
    public final android.widget.LinearLayout btnHide;

    @NonNull
    public final android.widget.ImageView holdingArrow;

    @NonNull
    public final android.widget.LinearLayout holdingPanel;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Null means unset, distinct from false, so code reading it must check before unboxing.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Each argument is assigned by position, so the order must match the order in which the
     * subclass casts its bindings array. Swapping two views of the same type would still compile
     * but wire the wrong view.
     */
    protected BtradeActivityOrderDetailBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout btnRefresh, android.widget.ImageView orderArrow, android.widget.LinearLayout orderPanel, androidx.recyclerview.widget.RecyclerView holdingList, android.widget.LinearLayout btnShow, android.widget.ImageView extraArrow, android.widget.LinearLayout extraPanel, android.widget.LinearLayout dealDetailLayout, android.widget.LinearLayout contentView, android.widget.TextView emptyView, android.widget.LinearLayout fundListLayout, android.widget.LinearLayout btnHide, android.widget.ImageView holdingArrow, android.widget.LinearLayout holdingPanel, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnRefresh = btnRefresh;
        this.orderArrow = orderArrow;
        this.orderPanel = orderPanel;
        this.holdingList = holdingList;
        this.btnShow = btnShow;
        this.extraArrow = extraArrow;
        this.extraPanel = extraPanel;
        this.dealDetailLayout = dealDetailLayout;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.fundListLayout = fundListLayout;
        this.btnHide = btnHide;
        this.holdingArrow = holdingArrow;
        this.holdingPanel = holdingPanel;
        this.tvTitle = tvTitle;
    }

    /**
     * The nullable parameter lets setVariable forward a null value without failing.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);
}
