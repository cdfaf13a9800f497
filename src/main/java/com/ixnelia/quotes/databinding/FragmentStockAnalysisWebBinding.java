/*
 * Holds the analysis web layout's web view handle and its night flag, with static inflate and bind
 * methods that return the concrete subclass built by the data binding library. That subclass
 * applies the flag to the views' backgrounds.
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

/** Binding of layout/fragment_stock_analysis_web (its views and variables, as FragmentStockAnalysisWebBindingImpl fills them). */
public abstract class FragmentStockAnalysisWebBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnelia.quotes.stock.view.ViewPagerWebView webView;
    @Nullable
    protected boolean mIsNight;

    protected FragmentStockAnalysisWebBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.stock.view.ViewPagerWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    /**
     * The subclass's implementation also marks the binding dirty and requests a rebind.
     */
    public abstract void setIsNight(@Nullable boolean isNight);

    @Nullable
    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static FragmentStockAnalysisWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_analysis_web, root, attachToRoot);
    }

    @NonNull
    public static FragmentStockAnalysisWebBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_analysis_web, null, false);
    }

    public static FragmentStockAnalysisWebBinding bind(@NonNull View view) {
        return (FragmentStockAnalysisWebBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_stock_analysis_web);
    }
}
