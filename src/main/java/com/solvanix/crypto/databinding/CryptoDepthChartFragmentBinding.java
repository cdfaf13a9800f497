/*
 * Binds the depth chart page, whose only view reference is the chart, and keeps a nullable night
 * flag that subclasses set and getIsNight reads back.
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
 * Binding of layout/crypto_depth_chart_fragment: the depth chart page.
 */
public abstract class CryptoDepthChartFragmentBinding extends ViewDataBinding {

    /**
     * The binding only holds this reference; the caller gives the chart whatever data it draws.
     */
    @NonNull
    public final com.solvanix.crypto.view.DepthChartView depthChartView;

    @Nullable
    protected Boolean mIsNight;

    protected CryptoDepthChartFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            com.solvanix.crypto.view.DepthChartView depthChartView) {
        super(bindingComponent, root, localFieldCount);
        this.depthChartView = depthChartView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static CryptoDepthChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_depth_chart_fragment, root, attachToRoot);
    }

    @NonNull
    public static CryptoDepthChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached page root with no parent; a fragment normally uses the three-argument
        // form with its container and false.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_depth_chart_fragment, null, false);
    }

    public static CryptoDepthChartFragmentBinding bind(@NonNull View view) {
        return (CryptoDepthChartFragmentBinding) DataBindingUtil.bind(view);
    }
}
