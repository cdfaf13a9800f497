/*
 * Gives typed access to the thirteen TextViews of layout/crypto_report_viewholder. They are price,
 * change, change percent, high and low, plus title/value pairs for volume, turnover, market value
 * and circulating supply. Callers obtain the binding from inflate or bind, both routed through
 * DataBindingUtil, and then write text straight into the public fields. The class declares no
 * variables, so it has no setters and nothing is bound from data.
 */
package com.solvanix.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

/**
 * Binding of layout/crypto_report_viewholder.
 */
public abstract class CryptoReportViewholderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvChange;
    @NonNull
    public final android.widget.TextView tvChangePercent;
    @NonNull
    public final android.widget.TextView tvHigh;
    @NonNull
    public final android.widget.TextView tvLow;
    /**
     * Only volume, turnover, market value and circulating supply have a separate title view beside
     * their value view; price, change and high/low have no title field here.
     */
    @NonNull
    public final android.widget.TextView tvVolumeTitle;
    @NonNull
    public final android.widget.TextView tvVolume;
    @NonNull
    public final android.widget.TextView tvTurnoverTitle;
    @NonNull
    public final android.widget.TextView tvTurnover;
    @NonNull
    public final android.widget.TextView tvMarketValueTitle;
    @NonNull
    public final android.widget.TextView tvMarketValue;
    @NonNull
    public final android.widget.TextView tvCirculatingSupplyTitle;
    @NonNull
    public final android.widget.TextView tvCirculatingSupply;

    /**
     * All thirteen parameters share the TextView type, so passing them in a different order would
     * not fail a cast. It would silently point a field at the wrong view.
     */
    protected CryptoReportViewholderBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvPrice, android.widget.TextView tvChange, android.widget.TextView tvChangePercent, android.widget.TextView tvHigh, android.widget.TextView tvLow, android.widget.TextView tvVolumeTitle, android.widget.TextView tvVolume, android.widget.TextView tvTurnoverTitle, android.widget.TextView tvTurnover, android.widget.TextView tvMarketValueTitle, android.widget.TextView tvMarketValue, android.widget.TextView tvCirculatingSupplyTitle, android.widget.TextView tvCirculatingSupply) {
        super(bindingComponent, root, localFieldCount);
        this.tvPrice = tvPrice;
        this.tvChange = tvChange;
        this.tvChangePercent = tvChangePercent;
        this.tvHigh = tvHigh;
        this.tvLow = tvLow;
        this.tvVolumeTitle = tvVolumeTitle;
        this.tvVolume = tvVolume;
        this.tvTurnoverTitle = tvTurnoverTitle;
        this.tvTurnover = tvTurnover;
        this.tvMarketValueTitle = tvMarketValueTitle;
        this.tvMarketValue = tvMarketValue;
        this.tvCirculatingSupplyTitle = tvCirculatingSupplyTitle;
        this.tvCirculatingSupply = tvCirculatingSupply;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with a parent and false, the
     * parent only supplies layout params for the new root.
     */
    @NonNull
    public static CryptoReportViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_report_viewholder, root, attachToRoot);
    }

    @NonNull
    public static CryptoReportViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_report_viewholder, null, false);
    }

    /**
     * The cast throws ClassCastException if the view belongs to a different layout's binding.
     */
    public static CryptoReportViewholderBinding bind(@NonNull View view) {
        return (CryptoReportViewholderBinding) DataBindingUtil.bind(view);
    }
}
