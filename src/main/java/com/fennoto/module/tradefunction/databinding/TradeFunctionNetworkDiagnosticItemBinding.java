/*
 * Abstract data binding for one row of the network diagnostic list, exposing the step's icon and
 * name views and a nullable night flag. A subclass supplies setIsNight and hands both views to the
 * constructor once. Callers get an instance from inflate or bind, and both resolve the layout
 * through the default binding component.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of trade_function_network_diagnostic_item (a step of the network diagnosis): its views,
 * in the order TradeFunctionNetworkDiagnosticItemBindingImpl hands them over, and its variable.
 */
public abstract class TradeFunctionNetworkDiagnosticItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivStepIcon;
    public final android.widget.TextView tvStepName;

    /**
     * Null means no value has been set, which is different from false, so readers must not unbox
     * it without a check.
     */
    protected Boolean mIsNight;

    protected TradeFunctionNetworkDiagnosticItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivStepIcon,
            android.widget.TextView tvStepName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStepIcon = ivStepIcon;
        this.tvStepName = tvStepName;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * Inflates through ViewDataBinding.inflateInternal. When attachToRoot is false, the parent
     * only supplies layout params and the row is not added to it.
     */
    public static TradeFunctionNetworkDiagnosticItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TradeFunctionNetworkDiagnosticItemBinding>inflateInternal(inflater, R.layout.trade_function_network_diagnostic_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the row stays detached until a caller adds it to a container.
     */
    public static TradeFunctionNetworkDiagnosticItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static TradeFunctionNetworkDiagnosticItemBinding bind(View view) {
        return (TradeFunctionNetworkDiagnosticItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.trade_function_network_diagnostic_item);
    }
}
