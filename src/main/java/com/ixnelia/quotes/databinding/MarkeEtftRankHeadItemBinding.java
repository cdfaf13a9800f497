/*
 * Holds six column containers and their six titles for the ranking header. A subclass passes them
 * in a fixed order: the six LinearLayouts first, then the six TextViews. Unlike the other bindings
 * here, it declares no variables and no inflate or bind helpers.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/marke_etft_rank_head_item: the block ranking's sortable column titles
 * (ETFBlockRankActivity): each column's tap area and its title.
 */
public abstract class MarkeEtftRankHeadItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llZuixinjia;
    @NonNull
    public final LinearLayout llZdf;
    @NonNull
    public final LinearLayout llCjl;
    @NonNull
    public final LinearLayout llZf;
    @NonNull
    public final LinearLayout llLb;
    @NonNull
    public final LinearLayout llWb;
    @NonNull
    public final TextView tvZuixinjia;
    @NonNull
    public final TextView tvZdf;
    @NonNull
    public final TextView tvCjl;
    @NonNull
    public final TextView tvZf;
    @NonNull
    public final TextView tvLb;
    @NonNull
    public final TextView tvWb;

    /**
     * The argument order must match the subclass's casts: the containers for columns zuixinjia,
     * zdf, cjl, zf, lb and wb, then their titles in the same column order.
     */
    protected MarkeEtftRankHeadItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout llZuixinjia, LinearLayout llZdf, LinearLayout llCjl, LinearLayout llZf, LinearLayout llLb, LinearLayout llWb, TextView tvZuixinjia, TextView tvZdf, TextView tvCjl, TextView tvZf, TextView tvLb, TextView tvWb) {
        // Only the views are stored; the Impl passes 0 as localFieldCount, so no observable fields
        // are tracked.
        super(bindingComponent, root, localFieldCount);
        this.llZuixinjia = llZuixinjia;
        this.llZdf = llZdf;
        this.llCjl = llCjl;
        this.llZf = llZf;
        this.llLb = llLb;
        this.llWb = llWb;
        this.tvZuixinjia = tvZuixinjia;
        this.tvZdf = tvZdf;
        this.tvCjl = tvCjl;
        this.tvZf = tvZf;
        this.tvLb = tvLb;
        this.tvWb = tvWb;
    }
}
