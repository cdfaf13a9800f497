/*
 * Gives typed access to the seventeen views of layout/crypto_top_chart. These are a RadioGroup,
 * six RadioButtons, moreLayout with moreText, indicatorView, a KLineChartView, nonFsPanel, and
 * three TabLayouts, two of them paired with arrow ImageViews. The class declares no variables, so
 * it has no setters or getters; callers inflate or bind it and then work with the chart, tabs and
 * radio buttons directly through the public final fields. The instance DataBindingUtil returns
 * supplies the located views to the protected constructor.
 */
package com.solvanix.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

/**
 * Binding of layout/crypto_top_chart.
 */
public abstract class CryptoTopChartBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioGroup timeRadioGroup;
    @NonNull
    public final android.widget.RadioButton fsRadio;
    @NonNull
    public final android.widget.RadioButton min5Radio;
    @NonNull
    public final android.widget.RadioButton min15Radio;
    @NonNull
    public final android.widget.RadioButton min60Radio;
    @NonNull
    public final android.widget.RadioButton min240Radio;
    @NonNull
    public final android.widget.RadioButton dayRadio;
    @NonNull
    public final android.widget.LinearLayout moreLayout;
    @NonNull
    public final android.widget.TextView moreText;
    @NonNull
    public final android.view.View indicatorView;
    @NonNull
    public final com.solvanix.crypto.klinechart.KLineChartView klineChart;
    @NonNull
    public final android.widget.LinearLayout nonFsPanel;
    @NonNull
    public final com.google.android.material.tabs.TabLayout mainTabLayout;
    @NonNull
    public final android.widget.ImageView mainTabArrow;
    @NonNull
    public final com.google.android.material.tabs.TabLayout childTabLayout;
    @NonNull
    public final android.widget.ImageView childTabArrow;
    @NonNull
    public final com.google.android.material.tabs.TabLayout fsChildTabLayout;

    /**
     * The seventeen views arrive already located, in the order of the fields above. Several share
     * a type (six RadioButtons, three TabLayouts, two LinearLayouts, two ImageViews), so a
     * reordering among them would not fail a cast but would swap which view a field names.
     */
    protected CryptoTopChartBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RadioGroup timeRadioGroup, android.widget.RadioButton fsRadio, android.widget.RadioButton min5Radio, android.widget.RadioButton min15Radio, android.widget.RadioButton min60Radio, android.widget.RadioButton min240Radio, android.widget.RadioButton dayRadio, android.widget.LinearLayout moreLayout, android.widget.TextView moreText, android.view.View indicatorView, com.solvanix.crypto.klinechart.KLineChartView klineChart, android.widget.LinearLayout nonFsPanel, com.google.android.material.tabs.TabLayout mainTabLayout, android.widget.ImageView mainTabArrow, com.google.android.material.tabs.TabLayout childTabLayout, android.widget.ImageView childTabArrow, com.google.android.material.tabs.TabLayout fsChildTabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.timeRadioGroup = timeRadioGroup;
        this.fsRadio = fsRadio;
        this.min5Radio = min5Radio;
        this.min15Radio = min15Radio;
        this.min60Radio = min60Radio;
        this.min240Radio = min240Radio;
        this.dayRadio = dayRadio;
        this.moreLayout = moreLayout;
        this.moreText = moreText;
        this.indicatorView = indicatorView;
        this.klineChart = klineChart;
        this.nonFsPanel = nonFsPanel;
        this.mainTabLayout = mainTabLayout;
        this.mainTabArrow = mainTabArrow;
        this.childTabLayout = childTabLayout;
        this.childTabArrow = childTabArrow;
        this.fsChildTabLayout = fsChildTabLayout;
    }

    @NonNull
    public static CryptoTopChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent only lends layout params; with true the
        // inflated view is added to it, and the result is still the binding of the inflated
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_top_chart, root, attachToRoot);
    }

    @NonNull
    public static CryptoTopChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params until the caller adds
        // it somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_top_chart, null, false);
    }

    public static CryptoTopChartBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the view's binding is for a different layout.
        return (CryptoTopChartBinding) DataBindingUtil.bind(view);
    }
}
