/*
 * Gives a view holder typed access to the views of the results-forecast section so it can drive
 * them without lookups. The constructor receives the views from a concrete subclass, which also
 * implements setIsNight. The static inflate overloads build a new tree from
 * R.layout.stock_finance_adapter_yeji_yugao, and bind wraps a view already built from it. Three
 * fields are second names for views already held: rbYingyeshouru, rbJinglirun and tvUnit refer to
 * the very objects in mLeftBox, mRightBox and mLeftTitle.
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
 * Binding of layout/stock_finance_adapter_yeji_yugao (written from its Impl): the HK results-forecast
 * section: its title and currency line, the revenue / net profit tabs and the chart. The fields are
 * the Impl's, in its constructor's order; StockFinanceYeJiYuGaoAdapterViewHolder's names stand as
 * second fields.
 */
public abstract class StockFinanceAdapterYejiYugaoBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView dataChartView;
    @NonNull
    public final android.widget.LinearLayout llCwb;
    @NonNull
    public final android.widget.LinearLayout llZcb;
    @NonNull
    public final android.widget.RadioButton mRightBox;
    @NonNull
    public final android.widget.RadioButton mLeftBox;
    @NonNull
    public final android.widget.RadioGroup rgYeji;
    @NonNull
    public final android.widget.TextView mLeftTitle;
    @NonNull
    public final android.widget.TextView mRightTitle;

    @NonNull
    public final android.widget.RadioButton rbYingyeshouru;
    @NonNull
    public final android.widget.RadioButton rbJinglirun;
    @NonNull
    public final android.widget.TextView tvUnit;

    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Views arrive by position, with mRightBox before mLeftBox. Several neighbours share a type,
     * so swapping two arguments would still compile and silently exchange the views, and the
     * aliases below would follow the swap.
     */
    protected StockFinanceAdapterYejiYugaoBinding(Object bindingComponent, View root, int localFieldCount
            , com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView dataChartView
            , android.widget.LinearLayout llCwb
            , android.widget.LinearLayout llZcb
            , android.widget.RadioButton mRightBox
            , android.widget.RadioButton mLeftBox
            , android.widget.RadioGroup rgYeji
            , android.widget.TextView mLeftTitle
            , android.widget.TextView mRightTitle
            ) {
        super(bindingComponent, root, localFieldCount);
        this.dataChartView = dataChartView;
        this.llCwb = llCwb;
        this.llZcb = llZcb;
        this.mRightBox = mRightBox;
        this.mLeftBox = mLeftBox;
        this.rgYeji = rgYeji;
        this.mLeftTitle = mLeftTitle;
        this.mRightTitle = mRightTitle;
        // The aliases copy the parameters, so each pair is one object. For example,
        // rbYingyeshouru.setChecked(true) checks mLeftBox too, and text set on tvUnit shows in
        // mLeftTitle.
        this.rbYingyeshouru = mLeftBox;
        this.rbJinglirun = mRightBox;
        this.tvUnit = mLeftTitle;
    }

    /**
     * Abstract, so the concrete binding decides how a new value reaches mIsNight and the views;
     * getIsNight only reads that field.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        // Returns null until a value has been stored, since an object field starts as null;
        // callers that unbox it must allow for that.
        return mIsNight;
    }

    @NonNull
    public static StockFinanceAdapterYejiYugaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the new tree comes back unattached, and root only lends its
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_adapter_yeji_yugao, root, attachToRoot);
    }

    @NonNull
    public static StockFinanceAdapterYejiYugaoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's own layout_ attributes are not turned into layout
        // params; the caller attaches the view later.
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_adapter_yeji_yugao, null, false);
    }

    public static StockFinanceAdapterYejiYugaoBinding bind(@NonNull View view) {
        // The layout id tells DataBindingUtil which binding to create for the view, and the cast
        // narrows the result, so the view must come from this layout.
        return (StockFinanceAdapterYejiYugaoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_finance_adapter_yeji_yugao);
    }
}
