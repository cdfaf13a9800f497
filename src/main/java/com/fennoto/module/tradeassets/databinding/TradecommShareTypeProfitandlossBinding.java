/*
 * Exposes the twenty-one id'd views of the profit-and-loss share card, from text rows and images
 * to the layouts that group them, plus a night flag, and offers static factories that inflate or
 * bind that layout. The constructor stores each view from its matching parameter, so the
 * subclass's argument order decides which view lands in which field. Applying the night flag is
 * left to the subclass's setIsNight.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

/**
 * Binding of tradecomm_share_type_profitandloss: its views with ids, in the order TradecommShareTypeProfitandlossBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradecommShareTypeProfitandlossBinding extends ViewDataBinding {
    public final android.widget.TextView chengben;
    public final android.widget.TextView chengbenvalue;
    public final android.widget.ImageView imgHead;
    public final android.widget.ImageView imgLogo;
    public final android.widget.ImageView imgQrcode;
    public final android.widget.ImageView imgType;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final android.view.View line;
    public final android.widget.LinearLayout llToplogo;
    public final android.widget.RelativeLayout rlBottom;
    public final android.widget.RelativeLayout rlMainbg;
    public final android.widget.RelativeLayout rlStockMoney;
    public final android.widget.RelativeLayout rlsharetype;
    public final android.widget.TextView shareValue;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvShareType;
    public final android.widget.TextView tvStock;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvbizhong;
    public final android.widget.TextView xianjia;
    public final android.widget.TextView xianjiavalue;


    /**
     * A primitive, unlike the boxed flag of the holding list head binding, so it reads false until
     * set and can never be null.
     */
    protected boolean mIsNight;

    protected TradecommShareTypeProfitandlossBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView chengben,
            android.widget.TextView chengbenvalue,
            android.widget.ImageView imgHead,
            android.widget.ImageView imgLogo,
            android.widget.ImageView imgQrcode,
            android.widget.ImageView imgType,
            android.view.View line,
            android.widget.LinearLayout llToplogo,
            android.widget.RelativeLayout rlBottom,
            android.widget.RelativeLayout rlMainbg,
            android.widget.RelativeLayout rlStockMoney,
            android.widget.RelativeLayout rlsharetype,
            android.widget.TextView shareValue,
            android.widget.TextView tvName,
            android.widget.TextView tvShareType,
            android.widget.TextView tvStock,
            android.widget.TextView tvTime,
            android.widget.TextView tvTitle,
            android.widget.TextView tvbizhong,
            android.widget.TextView xianjia,
            android.widget.TextView xianjiavalue) {
        // _localFieldCount tells the base class how many observable fields it keeps listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.chengben = chengben;
        this.chengbenvalue = chengbenvalue;
        this.imgHead = imgHead;
        this.imgLogo = imgLogo;
        this.imgQrcode = imgQrcode;
        this.imgType = imgType;
        this.line = line;
        this.llToplogo = llToplogo;
        this.rlBottom = rlBottom;
        this.rlMainbg = rlMainbg;
        this.rlStockMoney = rlStockMoney;
        this.rlsharetype = rlsharetype;
        this.shareValue = shareValue;
        this.tvName = tvName;
        this.tvShareType = tvShareType;
        this.tvStock = tvStock;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvbizhong = tvbizhong;
        this.xianjia = xianjia;
        this.xianjiavalue = xianjiavalue;
    }

    /**
     * Abstract, so how the flag reaches the views is up to the subclass; this class has no getter
     * for it.
     */
    public abstract void setIsNight(boolean isNight);

    public static TradecommShareTypeProfitandlossBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommShareTypeProfitandlossBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates the layout and returns the binding made for its root; with
        // attachToRoot true the card is added to root, yet the binding's root is still the card.
        return ViewDataBinding.<TradecommShareTypeProfitandlossBinding>inflateInternal(inflater, R.layout.tradecomm_share_type_profitandloss, root,
                attachToRoot, component);
    }

    public static TradecommShareTypeProfitandlossBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the card's root layout params from the XML are dropped
        // until it is added to one.
        return inflate(inflater, null, false);
    }

    public static TradecommShareTypeProfitandlossBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommShareTypeProfitandlossBinding bind(View view, Object component) {
        // view must be the root of this layout for the returned binding to be of this type.
        return (TradecommShareTypeProfitandlossBinding) bind(component, view, R.layout.tradecomm_share_type_profitandloss);
    }
}
