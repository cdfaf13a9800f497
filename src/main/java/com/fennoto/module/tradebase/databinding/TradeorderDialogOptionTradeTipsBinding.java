/*
 * Declares the binding for the trade tips option dialog: a button, an agreement check box, a
 * divider, an option container and two texts, stored as final fields by the constructor. The night
 * flag is a primitive boolean that starts false. Inflate and bind overloads forward to the forms
 * taking a component, passing the default unless one is given.
 */
package com.fennoto.module.tradebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradebase.R;

/**
 * Binding of tradeorder_dialog_option_trade_tips: its views with ids, in the order TradeorderDialogOptionTradeTipsBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradeorderDialogOptionTradeTipsBinding extends ViewDataBinding {
    public final android.widget.Button btComfin;
    /**
     * No binding variable covers its checked state; only isNight is declared.
     */
    public final android.widget.CheckBox agreeCheckBox;
    public final android.view.View dividerView;
    public final android.widget.LinearLayout optionContainer;
    public final android.widget.TextView secondText;
    public final android.widget.TextView firstText;

    /**
     * Primitive, so false before setIsNight runs.
     */
    protected boolean mIsNight;

    /**
     * Views are taken by position with secondText before firstText, so an implementation must
     * follow this parameter order, not the order of the names.
     */
    protected TradeorderDialogOptionTradeTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btComfin,
            android.widget.CheckBox agreeCheckBox,
            android.view.View dividerView,
            android.widget.LinearLayout optionContainer,
            android.widget.TextView secondText,
            android.widget.TextView firstText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btComfin = btComfin;
        this.agreeCheckBox = agreeCheckBox;
        this.dividerView = dividerView;
        this.optionContainer = optionContainer;
        this.secondText = secondText;
        this.firstText = firstText;
    }

    /**
     * A null Boolean passed here fails on unboxing.
     */
    public abstract void setIsNight(boolean isNight);

    public static TradeorderDialogOptionTradeTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradeorderDialogOptionTradeTipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<TradeorderDialogOptionTradeTipsBinding>inflateInternal(inflater, R.layout.tradeorder_dialog_option_trade_tips, root,
                attachToRoot, component);
    }

    public static TradeorderDialogOptionTradeTipsBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the caller adds the root.
        return inflate(inflater, null, false);
    }

    public static TradeorderDialogOptionTradeTipsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TradeorderDialogOptionTradeTipsBinding bind(View view, Object component) {
        // Casts the base result for this layout id.
        return (TradeorderDialogOptionTradeTipsBinding) bind(component, view, R.layout.tradeorder_dialog_option_trade_tips);
    }
}
