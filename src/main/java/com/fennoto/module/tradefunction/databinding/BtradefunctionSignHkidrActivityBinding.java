/*
 * Declares the sign Hkidr page's binding: two buttons, a date area, a title bar, statement and
 * remark texts, a signed label, and a night flag. Unlike the list pages, the flag here is a
 * primitive boolean, so it reads false until set and is never null. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component on to the overloads that take one.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btradefunction_sign_hkidr_activity: its views with ids, in the order BtradefunctionSignHkidrActivityBindingImpl hands them over, and its
 * variables.
 */
public abstract class BtradefunctionSignHkidrActivityBinding extends ViewDataBinding {
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    public final android.widget.LinearLayout llHkidrDateLayout;
    /**
     * Typed as plain View, so cast it for title-bar specific calls.
     */
    public final android.view.View rlTitleBar;
    public final android.widget.TextView statementText;
    public final android.widget.TextView remarkText;
    public final android.widget.TextView tvHkidrSigned;

    protected boolean mIsNight;

    /**
     * The parameter order must match the subclass's casts, with primaryButton first and
     * tvHkidrSigned last.
     */
    protected BtradefunctionSignHkidrActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button primaryButton,
            android.widget.Button secondaryButton,
            android.widget.LinearLayout llHkidrDateLayout,
            android.view.View rlTitleBar,
            android.widget.TextView statementText,
            android.widget.TextView remarkText,
            android.widget.TextView tvHkidrSigned) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.llHkidrDateLayout = llHkidrDateLayout;
        this.rlTitleBar = rlTitleBar;
        this.statementText = statementText;
        this.remarkText = remarkText;
        this.tvHkidrSigned = tvHkidrSigned;
    }

    public abstract void setIsNight(boolean isNight);

    public static BtradefunctionSignHkidrActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is typed Object and handed straight to the library, which casts it to its own
     * binding component type.
     */
    public static BtradefunctionSignHkidrActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<BtradefunctionSignHkidrActivityBinding>inflateInternal(inflater, R.layout.btradefunction_sign_hkidr_activity, root,
                attachToRoot, component);
    }

    /**
     * No parent and no attach, using the default component.
     */
    public static BtradefunctionSignHkidrActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BtradefunctionSignHkidrActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the library mapping this layout id to this page's binding; component is
     * used the same way as in inflate.
     */
    public static BtradefunctionSignHkidrActivityBinding bind(View view, Object component) {
        return (BtradefunctionSignHkidrActivityBinding) bind(component, view, R.layout.btradefunction_sign_hkidr_activity);
    }
}
