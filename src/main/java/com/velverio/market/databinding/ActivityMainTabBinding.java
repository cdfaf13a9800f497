package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velverio.market.R;

/**
 * Binding of activity_main_tab: the main screen's fragment container and its bottom tab bar
 * (home, market, watchlist, news, trade), each tab an animation and a label.
 */
public abstract class ActivityMainTabBinding extends ViewDataBinding {
    public final LinearLayout bottomLayout;

    public final View divide;

    public final LinearLayout barLayout;

    public final TextView barText;

    public final LottieAnimationView home;

    public final ImageView ivRedDot;

    public final LinearLayout llHome;

    public final FrameLayout llMain;

    public final LinearLayout llMarket;

    public final RelativeLayout llNews;

    public final LinearLayout llSelfStock;

    public final LinearLayout llTrade;

    public final RelativeLayout rlRoot;

    public final LottieAnimationView market;

    public final LottieAnimationView news;

    public final LottieAnimationView selfStock;

    public final LottieAnimationView trade;

    public final TextView tvHome;

    public final TextView tvMarket;

    public final TextView tvNews;

    public final TextView tvSelfStock;

    public final TextView tvTrade;

    protected com.evdevan.comm.skin.AppTheme mAppTheme;

    protected Boolean mIsNight;

    protected ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomLayout, View divide, LinearLayout barLayout, TextView barText,
            LottieAnimationView home, ImageView ivRedDot, LinearLayout llHome, FrameLayout llMain,
            LinearLayout llMarket, RelativeLayout llNews, LinearLayout llSelfStock, LinearLayout llTrade,
            RelativeLayout rlRoot, LottieAnimationView market, LottieAnimationView news,
            LottieAnimationView selfStock, LottieAnimationView trade, TextView tvHome, TextView tvMarket,
            TextView tvNews, TextView tvSelfStock, TextView tvTrade) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.divide = divide;
        this.barLayout = barLayout;
        this.barText = barText;
        this.home = home;
        this.ivRedDot = ivRedDot;
        this.llHome = llHome;
        this.llMain = llMain;
        this.llMarket = llMarket;
        this.llNews = llNews;
        this.llSelfStock = llSelfStock;
        this.llTrade = llTrade;
        this.rlRoot = rlRoot;
        this.market = market;
        this.news = news;
        this.selfStock = selfStock;
        this.trade = trade;
        this.tvHome = tvHome;
        this.tvMarket = tvMarket;
        this.tvNews = tvNews;
        this.tvSelfStock = tvSelfStock;
        this.tvTrade = tvTrade;
    }

    public abstract void setIsNight(Boolean isNight);

    public static ActivityMainTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, root,
                attachToRoot, component);
    }

    public static ActivityMainTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainTabBinding bind(View view, Object component) {
        return (ActivityMainTabBinding) bind(component, view, R.layout.activity_main_tab);
    }
}
