/*
 * Exposes the big chart screen's views as final fields and carries two nullable flags, night and
 * checked, that subclasses store. Callers inflate the screen or bind to an existing root, then set
 * the flags. setIsEn is only another route to the checked flag. The indicator panel arrives as its
 * own binding object rather than as views.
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
 * Binding of layout/crypto_big_chart_activity: the big chart: title bar with the quote, the period row, the chart and the indicator panel.
 */
public abstract class CryptoBigChartActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View indexDivider;
    @NonNull
    public final android.widget.ImageButton tvBack;
    @NonNull
    public final android.view.View timeIndicator;
    @NonNull
    public final android.widget.LinearLayout klineLayout;
    /**
     * A nested binding, not a view. Its views are reached through it, for example
     * declineBottom.mainRecycler, and it keeps its own night flag, read with
     * declineBottom.getIsNight().
     */
    @NonNull
    public final com.solvanix.crypto.databinding.BigChartRightIndexLayoutBinding declineBottom;
    @NonNull
    public final com.solvanix.crypto.klinechart.KLineChartView kLineChartView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout moreView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleBar;
    @NonNull
    public final android.widget.RelativeLayout cycleBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView timeRecycler;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView timeTextView;
    @NonNull
    public final android.view.View headerDivider;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView changeView;
    @NonNull
    public final android.widget.TextView changePercentView;

    /**
     * Both flags start null and are written only by subclasses' setters; the getters below return
     * them as stored.
     */
    @Nullable
    protected Boolean mIsNight;

    @Nullable
    protected Boolean mIsChecked;

    protected CryptoBigChartActivityBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View indexDivider,
            android.widget.ImageButton tvBack,
            android.view.View timeIndicator,
            android.widget.LinearLayout klineLayout,
            com.solvanix.crypto.databinding.BigChartRightIndexLayoutBinding declineBottom,
            com.solvanix.crypto.klinechart.KLineChartView kLineChartView,
            androidx.constraintlayout.widget.ConstraintLayout moreView,
            androidx.constraintlayout.widget.ConstraintLayout titleBar,
            android.widget.RelativeLayout cycleBar,
            androidx.recyclerview.widget.RecyclerView timeRecycler,
            android.widget.TextView titleText,
            android.widget.TextView nameView,
            android.widget.TextView timeTextView,
            android.view.View headerDivider,
            android.widget.TextView priceView,
            android.widget.TextView changeView,
            android.widget.TextView changePercentView) {
        // Seventeen references are assigned after the base constructor, in argument order. Several
        // are plain Views or TextViews, so a mis-ordered call still compiles and only shows up as
        // the wrong view in a field.
        super(bindingComponent, root, localFieldCount);
        this.indexDivider = indexDivider;
        this.tvBack = tvBack;
        this.timeIndicator = timeIndicator;
        this.klineLayout = klineLayout;
        this.declineBottom = declineBottom;
        this.kLineChartView = kLineChartView;
        this.moreView = moreView;
        this.titleBar = titleBar;
        this.cycleBar = cycleBar;
        this.timeRecycler = timeRecycler;
        this.titleText = titleText;
        this.nameView = nameView;
        this.timeTextView = timeTextView;
        this.headerDivider = headerDivider;
        this.priceView = priceView;
        this.changeView = changeView;
        this.changePercentView = changePercentView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsChecked(@Nullable Boolean isChecked);

    @Nullable
    public Boolean getIsChecked() {
        return mIsChecked;
    }

    /** The screen's English flag, which the layout keeps as its isChecked variable. */
    public void setIsEn(@Nullable Boolean isEn) {
        // setIsEn(true) is exactly setIsChecked(true), so an English flag and a checked flag
        // cannot be held apart on one binding, and getIsChecked returns whichever was set last.
        setIsChecked(isEn);
    }

    @NonNull
    public static CryptoBigChartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_big_chart_activity, root, attachToRoot);
    }

    /**
     * Passes a null parent and false, so the returned root is detached and the caller must add it
     * to a container or set it as content.
     */
    @NonNull
    public static CryptoBigChartActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_big_chart_activity, null, false);
    }

    /**
     * Returns the binding already tied to this root if there is one, otherwise creates it; the
     * cast fixes the return type to this class.
     */
    public static CryptoBigChartActivityBinding bind(@NonNull View view) {
        return (CryptoBigChartActivityBinding) DataBindingUtil.bind(view);
    }
}
