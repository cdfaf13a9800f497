package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding of layout/stock_finance_adapter_main_buss (the finance tab's main-business section), as
 * StockFinanceAdapterMainBussBindingImpl fills it. Its fields carry the caller's names
 * (StockFinanceMainBusinessAdapter: b the loading view, c the pie, d/e the region/business radios,
 * f the rows, g the radio group, h the content, k the currency, l the period picker, n the
 * classification title); the Impl's own names stand beside them for the views it restyles.
 */
public abstract class StockFinanceAdapterMainBussBinding extends ViewDataBinding {
    @NonNull public final RelativeLayout a;
    @NonNull public final BaseLoadingEmptyView b;
    @NonNull public final PieChart c;
    @NonNull public final RadioButton d;
    @NonNull public final RadioButton e;
    @NonNull public final RecyclerView f;
    @NonNull public final RadioGroup g;
    @NonNull public final RelativeLayout h;
    @NonNull public final RelativeLayout i;
    @NonNull public final RelativeLayout j;
    @NonNull public final TextView k;
    @NonNull public final TextView l;
    @NonNull public final TextView m;
    @NonNull public final TextView n;
    @NonNull public final TextView o;
    @NonNull public final TextView p;
    @NonNull public final RadioButton mRightBox;
    @NonNull public final RadioButton mLeftBox;
    @NonNull public final TextView mFirstTitle;
    @NonNull public final TextView mArrowTitle;
    @NonNull public final TextView mThirdTitle;
    @NonNull public final TextView mFourthTitle;
    @NonNull public final TextView mFifthTitle;
    @NonNull public final TextView mSixthTitle;
    @Nullable
    protected Boolean mIsNight;

    protected StockFinanceAdapterMainBussBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout a, BaseLoadingEmptyView b, PieChart c, RadioButton d, RadioButton e, RecyclerView f, RadioGroup g, RelativeLayout h, RelativeLayout i, RelativeLayout j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.mRightBox = d;
        this.mLeftBox = e;
        this.mFirstTitle = k;
        this.mArrowTitle = l;
        this.mThirdTitle = m;
        this.mFourthTitle = n;
        this.mFifthTitle = o;
        this.mSixthTitle = p;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }
}
