/*
 * Holds the three views of the chart layout, the chart, its loading row and the loading image,
 * along with two skin flags, night and English. The subclass turns the flags into view changes.
 * inflate builds the layout through DataBindingUtil, which returns the binding class it generated
 * for that layout.
 */
package com.ixnelia.chart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.chart.R;

/**
 * Binding of layout/base_chart_view_layout (the chart framework's chart under its loading view,
 * inflated into EasyChartView), under the names EasyChartView uses. Written with its Impl (the
 * first commit has neither).
 */
public abstract class BaseChartViewLayoutBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the inflated layout, and final, so they keep pointing at
     * the same views for the binding's life.
     */
    public final com.ixnelia.base.BaseChartView chartView;
    public final android.widget.LinearLayout loadingLayout;
    public final android.widget.ImageView loadingImage;
    /**
     * Boxed and null until set; the setters in the subclass assign them and schedule a rebind.
     */
    protected Boolean mIsNight;
    protected Boolean mIsEn;

    protected BaseChartViewLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.base.BaseChartView chartView, android.widget.LinearLayout loadingLayout, android.widget.ImageView loadingImage) {
        super(bindingComponent, root, localFieldCount);
        this.chartView = chartView;
        this.loadingLayout = loadingLayout;
        this.loadingImage = loadingImage;
    }

    public abstract void setIsNight(Boolean isNight);

    public abstract void setIsEn(Boolean isEn);

    public Boolean getIsNight() {
        return mIsNight;
    }

    public Boolean getIsEn() {
        return mIsEn;
    }

    /**
     * With attachToRoot false, the caller must add getRoot() to a parent itself.
     */
    public static BaseChartViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.base_chart_view_layout, root, attachToRoot);
    }
}
