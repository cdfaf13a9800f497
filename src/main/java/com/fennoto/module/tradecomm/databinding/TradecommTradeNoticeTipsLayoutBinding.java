/*
 * Declares the three views of the notice layout, which has no variables. A subclass passes the
 * views in, and the static inflate and bind methods create or attach the binding, falling back to
 * the app's default binding component.
 */
package com.fennoto.module.tradecomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.view.MarqueeTextView;

/**
 * Binding of tradecomm_trade_notice_tips_layout: the floating broker notice (scrolling text and a
 * close button).
 */
public abstract class TradecommTradeNoticeTipsLayoutBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the subclass's bindings, just as noticeText and closeImage come from
     * slots 2 and 3.
     */
    public final RelativeLayout noticeLayout;

    public final MarqueeTextView noticeText;

    public final ImageView closeImage;

    protected TradecommTradeNoticeTipsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout noticeLayout, MarqueeTextView noticeText, ImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeLayout = noticeLayout;
        this.noticeText = noticeText;
        this.closeImage = closeImage;
    }

    /**
     * Delegates to the four-argument overload with the default component.
     */
    public static TradecommTradeNoticeTipsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates this layout and returns the binding created for its root;
     * attachToRoot decides whether the root is added to the parent.
     */
    public static TradecommTradeNoticeTipsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TradecommTradeNoticeTipsLayoutBinding>inflateInternal(inflater, R.layout.tradecomm_trade_notice_tips_layout, root, attachToRoot, component);
    }

    public static TradecommTradeNoticeTipsLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that ViewDataBinding.bind finds for this layout; the view should be the
     * layout's root.
     */
    public static TradecommTradeNoticeTipsLayoutBinding bind(View view, Object component) {
        return (TradecommTradeNoticeTipsLayoutBinding) bind(component, view, R.layout.tradecomm_trade_notice_tips_layout);
    }
}
