/*
 * Exposes a dialog layout's seven views as final fields and a nullable night flag, using androidx
 * data binding. Instances come from the inflate overloads, which build the layout, or from the
 * bind overloads, which wrap a view that is already inflated. The overloads without a component
 * fall back to DataBindingUtil's default one. The fields are set once in the constructor and never
 * change.
 */
package com.fennoto.module.tradecomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.R;

/**
 * Binding of tradecomm_dialog_biometrics_fail: its views with ids, in the order TradecommDialogBiometricsFailBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradecommDialogBiometricsFailBinding extends ViewDataBinding {
    /**
     * dividerBottom and dividerTop are typed as plain View, so no widget-specific methods are
     * available on them.
     */
    public final android.view.View dividerBottom;
    public final android.view.View dividerTop;
    public final android.widget.ImageView ivFingerprint;
    /**
     * button and tvTradePwd are both typed Button, so only the constructor's argument order keeps
     * them apart. Exchanging the two arguments compiles but binds each field to the other view.
     */
    public final android.widget.Button button;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvTitle;
    public final android.widget.Button tvTradePwd;

    /**
     * A boxed Boolean that starts as null, not false, until setIsNight sets it.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * The views arrive already looked up, in the same order as the fields. _localFieldCount is the
     * number of observable fields the library tracks.
     */
    protected TradecommDialogBiometricsFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View dividerBottom,
            android.view.View dividerTop,
            android.widget.ImageView ivFingerprint,
            android.widget.Button button,
            android.widget.TextView tvMessage,
            android.widget.TextView tvTitle,
            android.widget.Button tvTradePwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.ivFingerprint = ivFingerprint;
        this.button = button;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.tvTradePwd = tvTradePwd;
    }

    /**
     * Accepts a Boolean, so null can be passed, matching the boxed field.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    public static TradecommDialogBiometricsFailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommDialogBiometricsFailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<TradecommDialogBiometricsFailBinding>inflateInternal(inflater, R.layout.tradecomm_dialog_biometrics_fail, root,
                attachToRoot, component);
    }

    /**
     * Inflates unattached and with no parent, so the root's layout_ attributes stay unapplied
     * until the view is added to a container.
     */
    public static TradecommDialogBiometricsFailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TradecommDialogBiometricsFailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects the binding class inside the library, and the cast narrows the
     * returned ViewDataBinding to this type.
     */
    public static TradecommDialogBiometricsFailBinding bind(View view, Object component) {
        return (TradecommDialogBiometricsFailBinding) bind(component, view, R.layout.tradecomm_dialog_biometrics_fail);
    }
}
