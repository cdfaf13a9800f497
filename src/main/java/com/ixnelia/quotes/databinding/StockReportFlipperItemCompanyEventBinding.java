/*
 * Holds the three views of a company-event row, an event icon, an info tip icon and a title, plus
 * a primitive isNight flag that starts as false. Subclasses implement setIsNight and getIsNight
 * reads the protected field. The static helpers inflate the layout or bind an existing view to the
 * concrete binding chosen for it.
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

/** Binding of layout/stock_report_flipper_item_company_event (its views and variables, as StockReportFlipperItemCompanyEventBindingImpl fills them). */
public abstract class StockReportFlipperItemCompanyEventBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCompanyEvent;
    @NonNull
    public final android.widget.ImageView ivInfoTip;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * As a primitive this flag can never be null; it reads false until setIsNight assigns it.
     */
    @Nullable
    protected boolean isNight;

    /**
     * Views are stored in argument order: event icon, info tip, title. The two ImageView arguments
     * share a type, so swapping them would still compile.
     */
    protected StockReportFlipperItemCompanyEventBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivCompanyEvent, android.widget.ImageView ivInfoTip, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivCompanyEvent = ivCompanyEvent;
        this.ivInfoTip = ivInfoTip;
        this.tvTitle = tvTitle;
    }

    /**
     * A caller passing a null Boolean here fails with NullPointerException on auto-unboxing before
     * the setter runs.
     */
    public abstract void setIsNight(@Nullable boolean isNight);

    @Nullable
    public boolean getIsNight() {
        return isNight;
    }

    @NonNull
    public static StockReportFlipperItemCompanyEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root joins root; with false, root only
        // provides layout params.
        return DataBindingUtil.inflate(inflater, R.layout.stock_report_flipper_item_company_event, root, attachToRoot);
    }

    @NonNull
    public static StockReportFlipperItemCompanyEventBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_report_flipper_item_company_event, null, false);
    }

    public static StockReportFlipperItemCompanyEventBinding bind(@NonNull View view) {
        // The layout id tells the mapper which binding class to build, and the cast expects that
        // class to be this one.
        return (StockReportFlipperItemCompanyEventBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_report_flipper_item_company_event);
    }
}
