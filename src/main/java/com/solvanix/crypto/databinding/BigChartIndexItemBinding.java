/*
 * Binding for one indicator entry: it exposes the entry's single TextView and a night-mode
 * variable whose setter a subclass supplies. The static inflate methods build it from the layout,
 * and the one-argument form builds it with no parent and unattached. bind wraps a view that is
 * already inflated.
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
 * Binding of layout/big_chart_index_item: one indicator of the panel.
 */
public abstract class BigChartIndexItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView content;

    /**
     * Null until a night-mode value is bound.
     */
    @Nullable
    protected Boolean mIsNight;

    protected BigChartIndexItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView content) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static BigChartIndexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.big_chart_index_item, root, attachToRoot);
    }

    @NonNull
    public static BigChartIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's own root size attributes are not applied until a parent
        // sets its params.
        return DataBindingUtil.inflate(inflater, R.layout.big_chart_index_item, null, false);
    }

    public static BigChartIndexItemBinding bind(@NonNull View view) {
        return (BigChartIndexItemBinding) DataBindingUtil.bind(view);
    }
}
