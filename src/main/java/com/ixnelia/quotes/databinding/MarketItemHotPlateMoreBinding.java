/*
 * Holds six views of a block row together with the night flag. Instances are created through
 * DataBindingUtil for R.layout.market_item_hot_plate_more. The concrete subclass decides which
 * layout view each lettered field receives and implements setIsNight, and getIsNight returns the
 * stored value.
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

/** Binding of layout/market_item_hot_plate_more: one block row: name, change, leading stock, with its divider (fields as the shrinker's letters) */
public abstract class MarketItemHotPlateMoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView a;
    @NonNull
    public final android.widget.RelativeLayout b;
    @NonNull
    public final android.widget.LinearLayout c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.TextView f;
    /**
     * Null until setIsNight runs.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Fields are assigned in parameter order. The view that each one holds is chosen by whoever
     * calls this constructor.
     */
    protected MarketItemHotPlateMoreBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView a, android.widget.RelativeLayout b, android.widget.LinearLayout c, android.widget.TextView d, android.widget.TextView e, android.widget.TextView f) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketItemHotPlateMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the row is returned detached, but it still takes layout
        // parameters from a non-null root.
        return DataBindingUtil.inflate(inflater, R.layout.market_item_hot_plate_more, root, attachToRoot);
    }

    @NonNull
    public static MarketItemHotPlateMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the caller has to attach the root and give it layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.market_item_hot_plate_more, null, false);
    }

    public static MarketItemHotPlateMoreBinding bind(@NonNull View view) {
        // Uses the default component. The cast assumes the view came from
        // market_item_hot_plate_more.
        return (MarketItemHotPlateMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_item_hot_plate_more);
    }
}
