package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_yidong_radar_item: one move radar row with its stock (MarketYiDongRadarItemAdapter): time, code, name, the move's label (h beside the name, i at the end), its amount or price, the label's frame. The fields carry the letters the adapter reads.
 */
public abstract class MarketYidongRadarItemBinding extends ViewDataBinding {
    @NonNull
    public final View b;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @Nullable
    protected Boolean mIsNight;

    protected MarketYidongRadarItemBinding(Object bindingComponent, View root, int localFieldCount,
            View b, android.widget.TextView d, android.widget.TextView e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView i) {
        super(bindingComponent, root, localFieldCount);
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
