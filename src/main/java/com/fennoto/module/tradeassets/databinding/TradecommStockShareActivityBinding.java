/*
 * Exposes the twenty-four id'd views of the stock share page, among them four name-matched sets of
 * a RelativeLayout, an ImageView and a TextView, four plain dot views and a ViewPager, together
 * with a night flag and static factories that inflate or bind the layout. The constructor copies
 * each view from its parameter in declaration order, so any subclass must pass them in that exact
 * order. How the night flag reaches the views is left to the subclass.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

/**
 * Binding of tradecomm_stock_share_activity: its views with ids, in the order TradecommStockShareActivityBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradecommStockShareActivityBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout dotslayout;
    public final android.widget.ImageView imgchengjiaozonge;
    public final android.widget.ImageView imgchicangliebiao;
    public final android.widget.ImageView imgyingkuibili;
    public final android.widget.ImageView imgyingkuijine;
    /**
     * Declared as a TextView despite its prefix, so it is used through TextView or View methods; a
     * cast to ImageView would throw.
     */
    public final android.widget.TextView ivBack;
    public final android.widget.ImageView ivShare;
    public final android.widget.RelativeLayout llTitleBar;
    public final android.widget.RelativeLayout rlChengjiaozonge;
    public final android.widget.RelativeLayout rlChicangliebiao;
    public final android.widget.RelativeLayout rlRoot;
    public final android.widget.RelativeLayout rlYingkuibili;
    public final android.widget.RelativeLayout rlYingkuijine;
    public final android.widget.RelativeLayout rlchange;
    public final android.widget.TextView tvChengjiaozonge;
    public final android.widget.TextView tvChicangliebiao;
    public final android.widget.TextView tvStatusBar;
    public final android.widget.TextView tvYingkuibili;
    public final android.widget.TextView tvYingkuijine;
    /**
     * Four separate plain Views rather than a list, so code that walks the dots must name vDot0 to
     * vDot3 one by one; adding a dot means a new field, parameter and assignment.
     */
    public final android.view.View vDot0;
    public final android.view.View vDot1;
    public final android.view.View vDot2;
    public final android.view.View vDot3;
    /**
     * The androidx ViewPager, not ViewPager2, so it takes a PagerAdapter and that class's
     * page-change listeners.
     */
    public final androidx.viewpager.widget.ViewPager viewpager;


    /**
     * Primitive, so it is false until set; there is no getter for it here.
     */
    protected boolean mIsNight;

    protected TradecommStockShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RelativeLayout dotslayout,
            android.widget.ImageView imgchengjiaozonge,
            android.widget.ImageView imgchicangliebiao,
            android.widget.ImageView imgyingkuibili,
            android.widget.ImageView imgyingkuijine,
            android.widget.TextView ivBack,
            android.widget.ImageView ivShare,
            android.widget.RelativeLayout llTitleBar,
            android.widget.RelativeLayout rlChengjiaozonge,
            android.widget.RelativeLayout rlChicangliebiao,
            android.widget.RelativeLayout rlRoot,
            android.widget.RelativeLayout rlYingkuibili,
            android.widget.RelativeLayout rlYingkuijine,
            android.widget.RelativeLayout rlchange,
            android.widget.TextView tvChengjiaozonge,
            android.widget.TextView tvChicangliebiao,
            android.widget.TextView tvStatusBar,
            android.widget.TextView tvYingkuibili,
            android.widget.TextView tvYingkuijine,
            android.view.View vDot0,
            android.view.View vDot1,
            android.view.View vDot2,
            android.view.View vDot3,
            androidx.viewpager.widget.ViewPager viewpager) {
        // _localFieldCount sizes the base class's table of observed fields; a subclass with no
        // observables passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.dotslayout = dotslayout;
        this.imgchengjiaozonge = imgchengjiaozonge;
        this.imgchicangliebiao = imgchicangliebiao;
        this.imgyingkuibili = imgyingkuibili;
        this.imgyingkuijine = imgyingkuijine;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.llTitleBar = llTitleBar;
        this.rlChengjiaozonge = rlChengjiaozonge;
        this.rlChicangliebiao = rlChicangliebiao;
        this.rlRoot = rlRoot;
        this.rlYingkuibili = rlYingkuibili;
        this.rlYingkuijine = rlYingkuijine;
        this.rlchange = rlchange;
        this.tvChengjiaozonge = tvChengjiaozonge;
        this.tvChicangliebiao = tvChicangliebiao;
        this.tvStatusBar = tvStatusBar;
        this.tvYingkuibili = tvYingkuibili;
        this.tvYingkuijine = tvYingkuijine;
        this.vDot0 = vDot0;
        this.vDot1 = vDot1;
        this.vDot2 = vDot2;
        this.vDot3 = vDot3;
        this.viewpager = viewpager;
    }

    public abstract void setIsNight(boolean isNight);

    public static TradecommStockShareActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is whatever the app registered with DataBindingUtil, possibly
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommStockShareActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // Delegates to ViewDataBinding, which inflates the layout and returns the binding created
        // for its root; the generic argument only fixes the return type.
        return ViewDataBinding.<TradecommStockShareActivityBinding>inflateInternal(inflater, R.layout.tradecomm_stock_share_activity, root,
                attachToRoot, component);
    }

    public static TradecommStockShareActivityBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching: the result's root is detached and its XML layout params are
        // not applied.
        return inflate(inflater, null, false);
    }

    public static TradecommStockShareActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommStockShareActivityBinding bind(View view, Object component) {
        // Valid only for the root view of this layout; the cast assumes the mapper returns this
        // type for that layout id.
        return (TradecommStockShareActivityBinding) bind(component, view, R.layout.tradecomm_stock_share_activity);
    }
}
