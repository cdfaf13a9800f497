/*
 * Declares twelve final views of layout/ark_clloementchart_activity, set once through the
 * constructor in parameter order. It also gives static factories that inflate the layout or bind
 * an existing view. Each factory resolves the concrete binding through DataBindingUtil by layout
 * id and casts it to this type. No binding variables are declared, so callers work only with the
 * view fields.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/ark_clloementchart_activity (written: no first-commit Impl; views named as
 * ARKClloementChartActivity reads them): the landscape ARK scale chart with the funds' strip, the
 * back button, the legend, the latest scale and the long-press box (date, price, scale, in/out and
 * its amount).
 */
public abstract class ArkClloementchartActivityBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so any view type fills it; only click and visibility calls are open
     * without a cast.
     */
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView nameRecycler;
    @NonNull
    public final android.widget.TextView latestValueText;
    @NonNull
    public final android.view.View colorLeftView;
    @NonNull
    public final android.view.View colorRightView;
    /**
     * The only StockLineBarView2 field in the binding.
     */
    @NonNull
    public final com.ixnelia.quotes.stock.view.StockLineBarView2 barChart;
    /**
     * Plain View as well, so it can only be shown, hidden or moved without a cast.
     */
    @NonNull
    public final android.view.View infoLayout;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView cashText;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView amountText;

    protected ArkClloementchartActivityBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View backButton, androidx.recyclerview.widget.RecyclerView nameRecycler,
            android.widget.TextView latestValueText, android.view.View colorLeftView, android.view.View colorRightView,
            com.ixnelia.quotes.stock.view.StockLineBarView2 barChart, android.view.View infoLayout,
            android.widget.TextView dateText, android.widget.TextView priceText, android.widget.TextView cashText,
            android.widget.TextView actionText, android.widget.TextView amountText) {
        // localFieldCount is the number of observable fields the library tracks.
        super(bindingComponent, root, localFieldCount);
        // Assignments follow the parameter order, which a subclass must match when handing in
        // views.
        this.backButton = backButton;
        this.nameRecycler = nameRecycler;
        this.latestValueText = latestValueText;
        this.colorLeftView = colorLeftView;
        this.colorRightView = colorRightView;
        this.barChart = barChart;
        this.infoLayout = infoLayout;
        this.dateText = dateText;
        this.priceText = priceText;
        this.cashText = cashText;
        this.actionText = actionText;
        this.amountText = amountText;
    }

    @NonNull
    public static ArkClloementchartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.ark_clloementchart_activity, root, attachToRoot);
    }

    @NonNull
    public static ArkClloementchartActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Unattached and without a parent: the caller must add getRoot() to a container, for
        // example through setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.ark_clloementchart_activity, null, false);
    }

    public static ArkClloementchartActivityBinding bind(@NonNull View view) {
        // Uses the default binding component; the cast is needed because the library's bind
        // returns ViewDataBinding.
        return (ArkClloementchartActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ark_clloementchart_activity);
    }
}
