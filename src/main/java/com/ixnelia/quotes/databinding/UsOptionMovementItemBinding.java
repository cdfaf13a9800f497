/*
 * Holds typed handles to the twelve views of one option movement row, laid out as a time-line
 * mark, text fields and a third info line. Callers get an instance from either inflate method or
 * from bind, each of which passes this layout's resource id to the data binding library. The
 * subclass UsOptionMovementItemBindingImpl supplies the views in slot order and implements
 * setIsNight; the night flag lives in the protected mIsNight field that both classes share.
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
 * Binding of layout/us_option_movement_item: one option movement: time-line mark, time, change type, contract, volume, price, amount, implied volatility, underlying price and side.
 */
public abstract class UsOptionMovementItemBinding extends ViewDataBinding {
    /**
     * Cast from slot 1, id riv_option_movement; if that view were of another type, construction
     * would fail with ClassCastException.
     */
    @NonNull
    public final com.ixnelia.quotes.quotes.view.OptionMovementTimeLineView riv;
    /**
     * Slots 2 to 8 fill tvTme through tvYhbdl in the order declared, for example tvCjl from slot
     * 5, id tv_option_movement_cjl.
     */
    @NonNull
    public final android.widget.TextView tvTme;
    @NonNull
    public final android.widget.TextView tvChangeType;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvCjl;
    @NonNull
    public final android.widget.TextView tvCjj;
    @NonNull
    public final android.widget.TextView tvCje;
    @NonNull
    public final android.widget.TextView tvYhbdl;
    /**
     * Slot 9, id ll_option_movement_third_line, is typed as LinearLayout, so the layout must use
     * that class or a subclass for the cast to succeed.
     */
    @NonNull
    public final android.widget.LinearLayout thirdLineInfo;
    /**
     * Slot 10 is held as a plain View, so only View methods are available without a further cast.
     */
    @NonNull
    public final android.view.View buyAndSellLine;
    /**
     * Slots 11 and 12 supply tvZgj and tvBuySell.
     */
    @NonNull
    public final android.widget.TextView tvZgj;
    @NonNull
    public final android.widget.TextView tvBuySell;
    /**
     * Starts false; only the subclass's setIsNight writes it.
     */
    protected boolean mIsNight;

    /**
     * The twelve view parameters follow slots 1 to 12 exactly, and each one is assigned once to
     * its final field.
     */
    protected UsOptionMovementItemBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.quotes.view.OptionMovementTimeLineView riv, android.widget.TextView tvTme, android.widget.TextView tvChangeType, android.widget.TextView tvName, android.widget.TextView tvCjl, android.widget.TextView tvCjj, android.widget.TextView tvCje, android.widget.TextView tvYhbdl, android.widget.LinearLayout thirdLineInfo, android.view.View buyAndSellLine, android.widget.TextView tvZgj, android.widget.TextView tvBuySell) {
        super(bindingComponent, root, localFieldCount);
        this.riv = riv;
        this.tvTme = tvTme;
        this.tvChangeType = tvChangeType;
        this.tvName = tvName;
        this.tvCjl = tvCjl;
        this.tvCjj = tvCjj;
        this.tvCje = tvCje;
        this.tvYhbdl = tvYhbdl;
        this.thirdLineInfo = thirdLineInfo;
        this.buyAndSellLine = buyAndSellLine;
        this.tvZgj = tvZgj;
        this.tvBuySell = tvBuySell;
    }

    /**
     * Declared here so that code holding this base type can set the flag without knowing the
     * subclass.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static UsOptionMovementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_movement_item, root, attachToRoot);
    }

    @NonNull
    public static UsOptionMovementItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_movement_item, null, false);
    }

    /**
     * The view must be this layout's root; the library rejects any other tag by throwing.
     */
    public static UsOptionMovementItemBinding bind(@NonNull View view) {
        return (UsOptionMovementItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_option_movement_item);
    }
}
