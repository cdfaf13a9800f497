/*
 * Holds one news flash row as 25 typed final views copied once by the constructor. It also has two
 * nullable variables: the adapter that owns the row and the night flag. Rows are made through the
 * single inflate helper, which hands the layout id to DataBindingUtil. The annotations record
 * which references may be null, but nothing checks them at run time.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.view.DividerView;
import com.velverio.market.view.ExpandableTextView;
import com.ixnelia.module_newsandlive.R;
import com.ixnelia.newsandlive.adapter.NewsTelegrapthAdapter;

/**
 * Binding of layout/news_list_telegraph_item (fields as NewsListTelegraphItemBindingImpl passes
 * them): one news flash: the time axis with its dot, the channel flags, the text, the stocks, the
 * share and hot icons with the hot count.
 */
public abstract class NewsListTelegraphItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivHot;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivYuan;
    @NonNull
    public final LinearLayout llFlagLayer;
    /**
     * The types run against the prefixes: llLayer and llStockName are RelativeLayouts, while
     * rlLayer and rlLayer2 are LinearLayouts. Layout parameters for their children must follow the
     * declared type, not the name.
     */
    @NonNull
    public final RelativeLayout llLayer;
    @NonNull
    public final RelativeLayout llStockName;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final RelativeLayout relativeNewsTitle;
    @NonNull
    public final RelativeLayout rlFlag;
    @NonNull
    public final RelativeLayout rlFlag2;
    @NonNull
    public final RelativeLayout rlFlag3;
    @NonNull
    public final LinearLayout rlLayer;
    @NonNull
    public final LinearLayout rlLayer2;
    @NonNull
    public final RelativeLayout rlShijianz;
    @NonNull
    public final TextView stockName1;
    @NonNull
    public final TextView stockName2;
    @NonNull
    public final TextView stockNameNumber1;
    @NonNull
    public final TextView stockNameNumber2;
    @NonNull
    public final TextView tvFlag;
    @NonNull
    public final TextView tvFlag2;
    @NonNull
    public final TextView tvFlag3;
    @NonNull
    public final TextView tvHotNum;
    @NonNull
    public final ExpandableTextView tvNewsTitle;
    @NonNull
    public final DividerView viewTimeAxis;
    @NonNull
    public final DividerView viewTimeAxisDown;

    /**
     * This may stay null. While set, the row keeps the adapter reachable for as long as the
     * binding lives.
     */
    @Nullable
    protected NewsTelegrapthAdapter adapter;
    /**
     * This is boxed, and null means unset, so reading it as a primitive before it is set throws a
     * NullPointerException.
     */
    @Nullable
    protected Boolean isNight;

    /**
     * The 25 views arrive in field order, and many share a type. For example, tvFlag, tvFlag2 and
     * tvFlag3 are all TextViews, so a shuffled call compiles and the subclass puts the wrong view
     * in each field.
     */
    protected NewsListTelegraphItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivHot, ImageView ivShare, ImageView ivYuan, LinearLayout llFlagLayer, RelativeLayout llLayer, RelativeLayout llStockName, LinearLayout itemLayout, RelativeLayout relativeNewsTitle, RelativeLayout rlFlag, RelativeLayout rlFlag2, RelativeLayout rlFlag3, LinearLayout rlLayer, LinearLayout rlLayer2, RelativeLayout rlShijianz, TextView stockName1, TextView stockName2, TextView stockNameNumber1, TextView stockNameNumber2, TextView tvFlag, TextView tvFlag2, TextView tvFlag3, TextView tvHotNum, ExpandableTextView tvNewsTitle, DividerView viewTimeAxis, DividerView viewTimeAxisDown) {
        super(bindingComponent, root, localFieldCount);
        this.ivHot = ivHot;
        this.ivShare = ivShare;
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
        this.viewTimeAxisDown = viewTimeAxisDown;
    }

    @NonNull
    public static NewsListTelegraphItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a RecyclerView row, pass the list as the parent and attachToRoot as false, since
        // RecyclerView attaches its item views itself.
        return DataBindingUtil.inflate(inflater, R.layout.news_list_telegraph_item, root, attachToRoot);
    }
}
