/*
 * Declares the binding for the trade evaluation option dialog: two dividers, two linear layouts,
 * three labels and a confirm text, stored as final fields. Its night flag is a primitive boolean,
 * so unlike the boxed flags of nearby bindings it starts false and can't be null. All inflate and
 * bind overloads reach the forms taking a component, using the default one unless given.
 */
package com.fennoto.module.tradebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradebase.R;

/**
 * Binding of tradeorder_dialog_option_trade_evaluation: its views with ids, in the order TradeorderDialogOptionTradeEvaluationBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradeorderDialogOptionTradeEvaluationBinding extends ViewDataBinding {
    public final android.view.View dividerBottom;
    public final android.view.View dividerTop;
    /**
     * llChoose and optionContainer share a type, so only their constructor position tells them
     * apart.
     */
    public final android.widget.LinearLayout llChoose;
    public final android.widget.LinearLayout optionContainer;
    public final android.widget.TextView labelThree;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView labelTwo;
    public final android.widget.TextView labelOne;

    /**
     * Reads false until setIsNight is called.
     */
    protected boolean mIsNight;

    /**
     * Views are assigned by position, and the three labels and tvConfirm are all TextViews. An
     * implementation passing them in another order would still compile yet bind the wrong views.
     */
    protected TradeorderDialogOptionTradeEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View dividerBottom,
            android.view.View dividerTop,
            android.widget.LinearLayout llChoose,
            android.widget.LinearLayout optionContainer,
            android.widget.TextView labelThree,
            android.widget.TextView tvConfirm,
            android.widget.TextView labelTwo,
            android.widget.TextView labelOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.llChoose = llChoose;
        this.optionContainer = optionContainer;
        this.labelThree = labelThree;
        this.tvConfirm = tvConfirm;
        this.labelTwo = labelTwo;
        this.labelOne = labelOne;
    }

    /**
     * Takes a primitive, so handing it a null Boolean fails on unboxing.
     */
    public abstract void setIsNight(boolean isNight);

    public static TradeorderDialogOptionTradeEvaluationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradeorderDialogOptionTradeEvaluationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<TradeorderDialogOptionTradeEvaluationBinding>inflateInternal(inflater, R.layout.tradeorder_dialog_option_trade_evaluation, root,
                attachToRoot, component);
    }

    public static TradeorderDialogOptionTradeEvaluationBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static TradeorderDialogOptionTradeEvaluationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TradeorderDialogOptionTradeEvaluationBinding bind(View view, Object component) {
        // Casts the base result for this layout id with the given component.
        return (TradeorderDialogOptionTradeEvaluationBinding) bind(component, view, R.layout.tradeorder_dialog_option_trade_evaluation);
    }
}
