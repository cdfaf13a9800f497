/*
 * Typed, final handles on one row of the shareholding-change list. The row has name and code
 * texts, holding-percentage texts, a change text with an arrow image and a progress bar, and two
 * plain views used as lines. The adapter creates the row through inflate and sets a boxed night
 * flag through setIsNight. There is no bind(View) here, so a row can only be made through inflate.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_change_item: a row of the connect shareholding changes (MarketChangeAdapter):
 * name and code, the holding before and now, its change with a bar scaled to the list's largest.
 * Views named as the adapter calls them.
 */
public abstract class MarketChangeItemBinding extends ViewDataBinding {
    public final ImageView ivArrow;
    public final LinearLayout llLayer;
    /**
     * ProgressBar clamps progress to its min..max range, so a change value must be scaled into
     * that range before it is set; a negative value simply shows an empty bar.
     */
    public final ProgressBar progressBar;
    public final TextView tvHoldPercentD;
    public final TextView tvCode;
    public final TextView tvHoldPercentChange;
    public final TextView tvName;
    public final TextView tvHoldPercent;
    public final View lineView;
    public final View view;
    /**
     * Boxed, so it is null until setIsNight runs.
     */
    protected Boolean isNight;

    /**
     * tvHoldPercentD, tvCode, tvHoldPercentChange, tvName and tvHoldPercent arrive as five
     * consecutive TextViews, and lineView and view as two Views, so only the argument order keeps
     * each field on its own view.
     */
    protected MarketChangeItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivArrow, LinearLayout llLayer, ProgressBar progressBar, TextView tvHoldPercentD, TextView tvCode, TextView tvHoldPercentChange, TextView tvName, TextView tvHoldPercent, View lineView, View view) {
        super(bindingComponent, root, localFieldCount);
        this.ivArrow = ivArrow;
        this.llLayer = llLayer;
        this.progressBar = progressBar;
        this.tvHoldPercentD = tvHoldPercentD;
        this.tvCode = tvCode;
        this.tvHoldPercentChange = tvHoldPercentChange;
        this.tvName = tvName;
        this.tvHoldPercent = tvHoldPercent;
        this.lineView = lineView;
        this.view = view;
    }

    public abstract void setIsNight(Boolean isNight);

    public static MarketChangeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot should be false for list rows, because the RecyclerView attaches each row
        // itself.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_change_item, root, attachToRoot);
    }
}
