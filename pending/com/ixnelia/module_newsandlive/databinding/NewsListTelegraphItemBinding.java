package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newsandlive.R;

/**
 * Binding of news_list_telegraph_item, a row of the telegraph (news flash) list; written from
 * NewsListTelegraphItemBindingImpl. hotIcon, shareIcon and itemDivider (the time axis below the dot)
 * are the names its adapter uses.
 */
public abstract class NewsListTelegraphItemBinding extends ViewDataBinding {
    public final android.widget.ImageView hotIcon;

    public final android.widget.ImageView shareIcon;

    public final android.widget.ImageView ivYuan;

    public final android.widget.LinearLayout llFlagLayer;

    public final android.widget.RelativeLayout llLayer;

    public final android.widget.RelativeLayout llStockName;

    public final android.widget.LinearLayout itemLayout;

    public final android.widget.RelativeLayout relativeNewsTitle;

    public final android.widget.RelativeLayout rlFlag;

    public final android.widget.RelativeLayout rlFlag2;

    public final android.widget.RelativeLayout rlFlag3;

    public final android.widget.LinearLayout rlLayer;

    public final android.widget.LinearLayout rlLayer2;

    public final android.widget.RelativeLayout rlShijianz;

    public final android.widget.TextView stockName1;

    public final android.widget.TextView stockName2;

    public final android.widget.TextView stockNameNumber1;

    public final android.widget.TextView stockNameNumber2;

    public final android.widget.TextView tvFlag;

    public final android.widget.TextView tvFlag2;

    public final android.widget.TextView tvFlag3;

    public final android.widget.TextView tvHotNum;

    public final com.velverio.market.view.ExpandableTextView tvNewsTitle;

    public final com.velverio.market.view.DividerView viewTimeAxis;

    public final com.velverio.market.view.DividerView itemDivider;

    protected com.ixnelia.newsandlive.adapter.NewsTelegrapthAdapter adapter;

    protected java.lang.Boolean isNight;

    protected NewsListTelegraphItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView hotIcon, android.widget.ImageView shareIcon, android.widget.ImageView ivYuan, android.widget.LinearLayout llFlagLayer, android.widget.RelativeLayout llLayer, android.widget.RelativeLayout llStockName, android.widget.LinearLayout itemLayout, android.widget.RelativeLayout relativeNewsTitle, android.widget.RelativeLayout rlFlag, android.widget.RelativeLayout rlFlag2, android.widget.RelativeLayout rlFlag3, android.widget.LinearLayout rlLayer, android.widget.LinearLayout rlLayer2, android.widget.RelativeLayout rlShijianz, android.widget.TextView stockName1, android.widget.TextView stockName2, android.widget.TextView stockNameNumber1, android.widget.TextView stockNameNumber2, android.widget.TextView tvFlag, android.widget.TextView tvFlag2, android.widget.TextView tvFlag3, android.widget.TextView tvHotNum, com.velverio.market.view.ExpandableTextView tvNewsTitle, com.velverio.market.view.DividerView viewTimeAxis, com.velverio.market.view.DividerView itemDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotIcon = hotIcon;
        this.shareIcon = shareIcon;
        this.ivYuan = ivYuan;
        this.llFlagLayer = llFlagLayer;
        this.llLayer = llLayer;
        this.llStockName = llStockName;
        this.itemLayout = itemLayout;
        this.relativeNewsTitle = relativeNewsTitle;
        this.rlFlag = rlFlag;
        this.rlFlag2 = rlFlag2;
        this.rlFlag3 = rlFlag3;
        this.rlLayer = rlLayer;
        this.rlLayer2 = rlLayer2;
        this.rlShijianz = rlShijianz;
        this.stockName1 = stockName1;
        this.stockName2 = stockName2;
        this.stockNameNumber1 = stockNameNumber1;
        this.stockNameNumber2 = stockNameNumber2;
        this.tvFlag = tvFlag;
        this.tvFlag2 = tvFlag2;
        this.tvFlag3 = tvFlag3;
        this.tvHotNum = tvHotNum;
        this.tvNewsTitle = tvNewsTitle;
        this.viewTimeAxis = viewTimeAxis;
        this.itemDivider = itemDivider;
    }

    public abstract void setAdapter(com.ixnelia.newsandlive.adapter.NewsTelegrapthAdapter adapter);

    public com.ixnelia.newsandlive.adapter.NewsTelegrapthAdapter getAdapter() {
        return adapter;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return isNight;
    }

    public static NewsListTelegraphItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewsListTelegraphItemBinding>inflateInternal(inflater, R.layout.news_list_telegraph_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewsListTelegraphItemBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<NewsListTelegraphItemBinding>inflateInternal(inflater, R.layout.news_list_telegraph_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NewsListTelegraphItemBinding bind(View view) {
        return (NewsListTelegraphItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.news_list_telegraph_item);
    }
}
