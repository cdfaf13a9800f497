/*
 * Holds the notes' root layout and two texts, with a boxed night flag that the concrete binding
 * sets and getIsNight returns. inflate builds the notes from margin_share_jieshao through
 * DataBindingUtil.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

/**
 * Binding of layout/margin_share_jieshao: the notes above the placing rank list, what the placing
 * amount (topTipsE) and the placing rate (topTipsD) mean.
 */
public abstract class MarginShareJieshaoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView topTipsE;
    @NonNull
    public final android.widget.TextView topTipsD;

    /**
     * Null until setIsNight runs, so a caller that unboxes getIsNight must check for null first.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * The order is root, then topTipsE, then topTipsD. Both texts are TextViews, so swapping them
     * would compile and exchange the two notes.
     */
    protected MarginShareJieshaoBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout rootLayout, android.widget.TextView topTipsE, android.widget.TextView topTipsD) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.topTipsE = topTipsE;
        this.topTipsD = topTipsD;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarginShareJieshaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding registered for margin_share_jieshao, built with the default
        // component.
        return DataBindingUtil.inflate(inflater, R.layout.margin_share_jieshao, root, attachToRoot);
    }
}
