/*
 * Declares the broker track row's seven views, which a subclass sets once. The night flag is held
 * as a primitive boolean, so unlike the other bindings here it reads false before any set and can
 * never be null. The static methods inflate this layout or bind an already inflated view through
 * the data binding library, which supplies the subclass for the layout id.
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

/** Binding of layout/stock_track_view_mm_broker_layout_new (its views and variables, as StockTrackViewMmBrokerLayoutNewBindingImpl fills them). */
public abstract class StockTrackViewMmBrokerLayoutNewBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ProgressBar pbBroker;
    @NonNull
    public final android.widget.ProgressBar pbBrokerbiandong;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.TextView tvBrokerValue;
    @NonNull
    public final android.widget.TextView tvBrokerChange;
    @NonNull
    public final android.widget.TextView tvBrokerValuebiandong;
    /**
     * Defaults to false, as a field of primitive type.
     */
    @Nullable
    protected boolean mIsNight;

    protected StockTrackViewMmBrokerLayoutNewBinding(Object bindingComponent, View root, int localFieldCount, android.view.View divider, android.widget.ProgressBar pbBroker, android.widget.ProgressBar pbBrokerbiandong, android.widget.RelativeLayout container, android.widget.TextView tvBrokerValue, android.widget.TextView tvBrokerChange, android.widget.TextView tvBrokerValuebiandong) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.pbBroker = pbBroker;
        this.pbBrokerbiandong = pbBrokerbiandong;
        this.container = container;
        this.tvBrokerValue = tvBrokerValue;
        this.tvBrokerChange = tvBrokerChange;
        this.tvBrokerValuebiandong = tvBrokerValuebiandong;
    }

    /**
     * A Boolean object passed here is unboxed at the call, so a null Boolean throws before the
     * subclass sees it.
     */
    public abstract void setIsNight(@Nullable boolean isNight);

    @Nullable
    public boolean getIsNight() {
        // Returns false until a subclass stores another value.
        return mIsNight;
    }

    @NonNull
    public static StockTrackViewMmBrokerLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates a fresh row on each call. With attachToRoot false, the caller adds the root to
        // a parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.stock_track_view_mm_broker_layout_new, root, attachToRoot);
    }

    @NonNull
    public static StockTrackViewMmBrokerLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_track_view_mm_broker_layout_new, null, false);
    }

    public static StockTrackViewMmBrokerLayoutNewBinding bind(@NonNull View view) {
        // Looks up the binding for a view inflated from this layout through the default component.
        return (StockTrackViewMmBrokerLayoutNewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_track_view_mm_broker_layout_new);
    }
}
