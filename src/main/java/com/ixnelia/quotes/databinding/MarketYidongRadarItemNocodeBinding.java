package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_yidong_radar_item_nocode: one row of the Hong Kong page's move radar
 * (time, stock name, the move's label, its amount or price). The fields carry the letters that
 * MarketYiDongRadarItemNoCodeAdapter reads.
 */
public abstract class MarketYidongRadarItemNocodeBinding extends ViewDataBinding {
    /** the amount (shares) or price */
    @NonNull
    public final TextView c;
    /** the stock name */
    @NonNull
    public final TextView d;
    /** the time */
    @NonNull
    public final TextView e;
    /** the move's label */
    @NonNull
    public final TextView f;
    @Nullable
    protected Boolean mIsNight;

    protected MarketYidongRadarItemNocodeBinding(Object bindingComponent, View root, int localFieldCount,
            TextView c, TextView d, TextView e, TextView f) {
        super(bindingComponent, root, localFieldCount);
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
