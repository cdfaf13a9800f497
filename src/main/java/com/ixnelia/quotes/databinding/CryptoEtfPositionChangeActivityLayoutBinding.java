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
 * Binding of layout/crypto_etf_position_change_activity_layout (written: no first-commit Impl;
 * views named by the letters CryptoETFPositionChangeActivity reads).
 */
public abstract class CryptoEtfPositionChangeActivityLayoutBinding extends ViewDataBinding {
    /** the page's head above the table (shared as an image) */
    @NonNull
    public final android.widget.LinearLayout a;
    /** the ETFs' table */
    @NonNull
    public final com.velverio.market.view.tableview.BaseTableRecycleView b;
    /** the pickers' row */
    @NonNull
    public final android.widget.LinearLayout c;
    /** the ETF type picker's box */
    @NonNull
    public final android.widget.LinearLayout d;
    /** the title bar (its right button shares) */
    @NonNull
    public final com.evdevan.comm.view.TopTitleView e;
    /** the update time */
    @NonNull
    public final android.widget.TextView f;
    /** the span picker */
    @NonNull
    public final android.widget.TextView g;
    /** the ETF type picker */
    @NonNull
    public final android.widget.TextView h;
    protected boolean mIsNight;

    protected CryptoEtfPositionChangeActivityLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout a, com.velverio.market.view.tableview.BaseTableRecycleView b, android.widget.LinearLayout c, android.widget.LinearLayout d, com.evdevan.comm.view.TopTitleView e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static CryptoEtfPositionChangeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_etf_position_change_activity_layout, null, false);
    }

    public static CryptoEtfPositionChangeActivityLayoutBinding bind(@NonNull View view) {
        return (CryptoEtfPositionChangeActivityLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.crypto_etf_position_change_activity_layout);
    }
}
