/*
 * Holds the forty views of the apply page and a primitive night-mode flag, so screen code reads
 * and writes them through fields instead of looking them up by id. Among them are an account bar,
 * a confirm button, one editable input with upper and lower labels, stock name, code and price
 * texts, margin texts, a detail list, a scroll view and a loading view. The binding is built by
 * inflating the layout or by binding a root already inflated from it; every overload ends in one
 * of two ViewDataBinding calls keyed by R.layout.tradeeipo_activty_applydetail.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

/**
 * Binding of tradeeipo_activty_applydetail (the e-IPO apply page), its views in the order TradeeipoActivtyApplydetailBindingImpl
 * hands them over, named as the page reads them (the rest after their tag or id).
 */
public abstract class TradeeipoActivtyApplydetailBinding extends ViewDataBinding {
    /**
     * A plain View, unlike upperInputBox, which is typed as a LinearLayout, so only View methods
     * are available here without a cast.
     */
    public final android.view.View lowerInputBox;
    public final android.view.View dividerTop;
    public final android.view.View dividerBottom;
    /**
     * MultipleAccountBarView comes from the tradebase module; its behaviour is defined there, not
     * here.
     */
    public final com.fennoto.module.tradebase.view.MultipleAccountBarView accountBar;
    /**
     * The only Button among the fields.
     */
    public final android.widget.Button eipoApplyEnsure;
    public final android.widget.TextView summaryText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView extraTitleView;
    public final android.widget.TextView extraValueView;
    public final android.widget.TextView applyCashTitle;
    public final android.widget.TextView depositFundTips;
    /**
     * The only EditText among the fields, so it is the one field whose content the user types in.
     */
    public final android.widget.EditText inputEdit;
    public final android.widget.TextView upperInputLabel;
    public final android.widget.TextView lowerInputLabel;
    public final android.widget.TextView stockNameText;
    public final android.widget.TextView stockCodeText;
    public final android.widget.TextView stockPriceText;
    public final android.widget.TextView marginRateRemind;
    public final android.widget.TextView marginTypeText;
    public final android.widget.TextView marginNumText;
    public final android.widget.TextView marginRateText;
    /**
     * Ten TextViews whose names carry no role; what each shows is set only in the layout and in
     * the code that fills them.
     */
    public final android.widget.TextView text11;
    public final android.widget.TextView text20;
    public final android.widget.TextView text21;
    public final android.widget.TextView text18;
    public final android.widget.TextView text19;
    public final android.widget.TextView text9;
    public final android.widget.TextView text3;
    public final android.widget.TextView text2;
    public final android.widget.TextView text4;
    public final android.widget.TextView text22;
    public final android.widget.LinearLayout upperInputBox;
    public final android.widget.LinearLayout llExtra;
    public final android.widget.LinearLayout llMarginRate;
    /**
     * A RecyclerView shows nothing until the caller sets both a LayoutManager and an adapter on
     * it.
     */
    public final androidx.recyclerview.widget.RecyclerView rcDetailList;
    /**
     * A ScrollView accepts only one direct child, so anything scrollable must sit inside a single
     * container.
     */
    public final android.widget.ScrollView scrollView;
    public final android.view.View loadingView;
    public final android.view.View titleBar;
    public final android.view.View dividerUpper;
    public final android.view.View dividerLower;

    /**
     * Primitive, so it starts as false and can never be null, unlike the boxed flag in the
     * subscribe bindings.
     */
    protected boolean mIsNight;

    /**
     * Forty views are passed by position, twenty-five of them TextViews; reordering same-typed
     * arguments still compiles but wires a field to the wrong view, so this order and the
     * assignments below must change together.
     */
    protected TradeeipoActivtyApplydetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View lowerInputBox,
            android.view.View dividerTop,
            android.view.View dividerBottom,
            com.fennoto.module.tradebase.view.MultipleAccountBarView accountBar,
            android.widget.Button eipoApplyEnsure,
            android.widget.TextView summaryText,
            android.widget.TextView hintText,
            android.widget.TextView extraTitleView,
            android.widget.TextView extraValueView,
            android.widget.TextView applyCashTitle,
            android.widget.TextView depositFundTips,
            android.widget.EditText inputEdit,
            android.widget.TextView upperInputLabel,
            android.widget.TextView lowerInputLabel,
            android.widget.TextView stockNameText,
            android.widget.TextView stockCodeText,
            android.widget.TextView stockPriceText,
            android.widget.TextView marginRateRemind,
            android.widget.TextView marginTypeText,
            android.widget.TextView marginNumText,
            android.widget.TextView marginRateText,
            android.widget.TextView text11,
            android.widget.TextView text20,
            android.widget.TextView text21,
            android.widget.TextView text18,
            android.widget.TextView text19,
            android.widget.TextView text9,
            android.widget.TextView text3,
            android.widget.TextView text2,
            android.widget.TextView text4,
            android.widget.TextView text22,
            android.widget.LinearLayout upperInputBox,
            android.widget.LinearLayout llExtra,
            android.widget.LinearLayout llMarginRate,
            androidx.recyclerview.widget.RecyclerView rcDetailList,
            android.widget.ScrollView scrollView,
            android.view.View loadingView,
            android.view.View titleBar,
            android.view.View dividerUpper,
            android.view.View dividerLower) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lowerInputBox = lowerInputBox;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.accountBar = accountBar;
        this.eipoApplyEnsure = eipoApplyEnsure;
        this.summaryText = summaryText;
        this.hintText = hintText;
        this.extraTitleView = extraTitleView;
        this.extraValueView = extraValueView;
        this.applyCashTitle = applyCashTitle;
        this.depositFundTips = depositFundTips;
        this.inputEdit = inputEdit;
        this.upperInputLabel = upperInputLabel;
        this.lowerInputLabel = lowerInputLabel;
        this.stockNameText = stockNameText;
        this.stockCodeText = stockCodeText;
        this.stockPriceText = stockPriceText;
        this.marginRateRemind = marginRateRemind;
        this.marginTypeText = marginTypeText;
        this.marginNumText = marginNumText;
        this.marginRateText = marginRateText;
        this.text11 = text11;
        this.text20 = text20;
        this.text21 = text21;
        this.text18 = text18;
        this.text19 = text19;
        this.text9 = text9;
        this.text3 = text3;
        this.text2 = text2;
        this.text4 = text4;
        this.text22 = text22;
        this.upperInputBox = upperInputBox;
        this.llExtra = llExtra;
        this.llMarginRate = llMarginRate;
        this.rcDetailList = rcDetailList;
        this.scrollView = scrollView;
        this.loadingView = loadingView;
        this.titleBar = titleBar;
        this.dividerUpper = dividerUpper;
        this.dividerLower = dividerLower;
    }

    /**
     * Takes a primitive, so passing a null Boolean fails with a NullPointerException while
     * unboxing, before this method runs.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Delegates with the default component from DataBindingUtil, which may be null.
     */
    public static TradeeipoActivtyApplydetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradeeipoActivtyApplydetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<TradeeipoActivtyApplydetailBinding>inflateInternal(inflater, R.layout.tradeeipo_activty_applydetail, root,
                attachToRoot, component);
    }

    /**
     * Detached inflate with no parent, suited to handing the root to setContentView.
     */
    public static TradeeipoActivtyApplydetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps an existing root by using the default component.
     */
    public static TradeeipoActivtyApplydetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TradeeipoActivtyApplydetailBinding bind(View view, Object component) {
        // The cast assumes view was inflated from tradeeipo_activty_applydetail.
        return (TradeeipoActivtyApplydetailBinding) bind(component, view, R.layout.tradeeipo_activty_applydetail);
    }
}
