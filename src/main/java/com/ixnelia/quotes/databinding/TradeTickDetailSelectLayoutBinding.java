/*
 * Exposes the tick filter dialog's views under two sets of names. The constructor receives them in
 * one order under layout-style names, then assigns many of them again to a second set of fields,
 * so two fields point to the same view object. A change made through one name is seen through the
 * other. The parameter order must match the subclass's call exactly, because most neighbouring
 * parameters share a type, so a swap compiles but wires the wrong view. The factories go through
 * DataBindingUtil with this layout's id.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/trade_tick_detail_select_layout (written from its Impl): the tick-by-tick filter
 * dialog. The fields are the Impl's, in its constructor's order; the filter holder
 * (TradeTickerSelectViewHolder) names the same views otherwise, so its names stand as second fields:
 * mode radios (range, none, deviation) with the deviation box, time span, trade types, the volume
 * (quantity), amount and counter ranges, brokers (chosen, searched), reset and confirm.
 */
public abstract class TradeTickDetailSelectLayoutBinding extends ViewDataBinding {
    /**
     * The same panel is also exposed as llSearchResult.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearchPanel;
    /**
     * Also exposed as statusView.
     */
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView;
    /**
     * The four dash texts, for volume, amount, price and time, have no second name.
     */
    @NonNull
    public final android.widget.TextView tvVolumeDash;
    @NonNull
    public final android.widget.TextView tvAmountDash;
    @NonNull
    public final android.widget.TextView tvPriceDash;
    @NonNull
    public final android.widget.TextView tvTimeDash;
    /**
     * llFooter and rlRoot each keep a single name.
     */
    @NonNull
    public final android.widget.LinearLayout llFooter;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    /**
     * The radios are aliased out of field order: rbOptionLeft becomes rbSeniorRange,
     * rbOptionMiddle becomes rbSeniorNone, and rbOptionRight becomes rbSeniorDeviation.
     */
    @NonNull
    public final android.widget.RadioButton rbOptionMiddle;
    @NonNull
    public final android.widget.RadioButton rbOptionRight;
    @NonNull
    public final android.widget.RadioButton rbOptionLeft;
    /**
     * recyclerviewBroker is also rvSelectedBroker, rvSearchResult is also rvSearchBroker, and
     * recyclerviewType is also rvTradeType.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewBroker;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchResult;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewType;
    /**
     * Also exposed as rgSeniorSetting.
     */
    @NonNull
    public final android.widget.RadioGroup rgLayout;
    /**
     * rllayout, rllayout4 and rllayout5 keep one name each; rllayout6 is also llBroker.
     */
    @NonNull
    public final android.widget.RelativeLayout rllayout;
    @NonNull
    public final android.widget.RelativeLayout rllayout4;
    @NonNull
    public final android.widget.RelativeLayout rllayout5;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rllayout6;
    /**
     * Also exposed as llContent, which keeps the RelativeLayout type.
     */
    @NonNull
    public final android.widget.RelativeLayout rlDialog;
    /**
     * rlprice, rlseting, rltime and rltype have no second name.
     */
    @NonNull
    public final android.widget.RelativeLayout rlprice;
    @NonNull
    public final android.widget.RelativeLayout rlseting;
    @NonNull
    public final android.widget.RelativeLayout rltime;
    @NonNull
    public final android.widget.RelativeLayout rltype;
    /**
     * Also exposed as scrollView.
     */
    @NonNull
    public final android.widget.ScrollView svContent;
    /**
     * tvTip and tvCustomUnit keep a single name.
     */
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvCustomUnit;
    /**
     * Also exposed as etSearchBroker.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    /**
     * Also exposed as tvUnit.
     */
    @NonNull
    public final android.widget.TextView tvAmountUnit;
    /**
     * The start and end time texts have no second name.
     */
    @NonNull
    public final android.widget.TextView tvEndTime;
    /**
     * Also exposed as etDeviation.
     */
    @NonNull
    public final android.widget.EditText etCustom;
    /**
     * Also exposed as tvConfirm.
     */
    @NonNull
    public final android.widget.TextView tvok;
    /**
     * etPriceMin and etPriceMax are also etCounterMin and etCounterMax, so text typed here is read
     * through the counter names; tvPriceLabel has no alias.
     */
    @NonNull
    public final android.widget.EditText etPriceMin;
    @NonNull
    public final android.widget.EditText etPriceMax;
    @NonNull
    public final android.widget.TextView tvPriceLabel;
    /**
     * Also exposed as tvReset.
     */
    @NonNull
    public final android.widget.TextView tvFooter;
    @NonNull
    public final android.widget.TextView tvStartTime;
    /**
     * etVolumeMin and etVolumeMax are also etQuantityMin and etQuantityMax.
     */
    @NonNull
    public final android.widget.EditText etVolumeMin;
    @NonNull
    public final android.widget.EditText etVolumeMax;
    /**
     * The amount edits keep a single name each, while the amount title and unit texts do get
     * second names.
     */
    @NonNull
    public final android.widget.EditText etAmountMin;
    @NonNull
    public final android.widget.EditText etAmountMax;
    /**
     * tvTimeLabel has no alias; tvVolumeLabel is also tvQuantityTitle.
     */
    @NonNull
    public final android.widget.TextView tvTimeLabel;
    @NonNull
    public final android.widget.TextView tvVolumeLabel;
    /**
     * Also exposed as tvAmountTitle.
     */
    @NonNull
    public final android.widget.TextView tvLabel6;
    /**
     * tvBrokerLabel keeps a single name.
     */
    @NonNull
    public final android.widget.TextView tvBrokerLabel;
    /**
     * Also exposed as tvClearBroker.
     */
    @NonNull
    public final android.widget.TextView tvClear;
    /**
     * tvVolumeSection keeps a single name.
     */
    @NonNull
    public final android.widget.TextView tvVolumeSection;

    /**
     * The second names start here. None is a constructor parameter; each is assigned at the end of
     * the constructor from a parameter, so it holds the same view object as its first field.
     */
    @NonNull
    public final android.widget.RelativeLayout llContent;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.RadioGroup rgSeniorSetting;
    @NonNull
    public final android.widget.RadioButton rbSeniorRange;
    @NonNull
    public final android.widget.RadioButton rbSeniorNone;
    @NonNull
    public final android.widget.RadioButton rbSeniorDeviation;
    @NonNull
    public final android.widget.EditText etDeviation;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTradeType;
    @NonNull
    public final android.widget.EditText etCounterMin;
    @NonNull
    public final android.widget.EditText etCounterMax;
    @NonNull
    public final android.widget.TextView tvQuantityTitle;
    @NonNull
    public final android.widget.EditText etQuantityMin;
    @NonNull
    public final android.widget.EditText etQuantityMax;
    @NonNull
    public final android.widget.TextView tvAmountTitle;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llBroker;
    @NonNull
    public final android.widget.TextView tvClearBroker;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectedBroker;
    @NonNull
    public final android.widget.EditText etSearchBroker;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llSearchResult;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchBroker;
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView statusView;
    @NonNull
    public final android.widget.TextView tvReset;
    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * A plain boolean, false until setIsNight stores a value; getIsNight reads it back.
     */
    protected boolean isNight;

    protected TradeTickDetailSelectLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clSearchPanel
            , com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView
            , android.widget.TextView tvVolumeDash
            , android.widget.TextView tvAmountDash
            , android.widget.TextView tvPriceDash
            , android.widget.TextView tvTimeDash
            , android.widget.LinearLayout llFooter
            , android.widget.RelativeLayout rlRoot
            , android.widget.RadioButton rbOptionMiddle
            , android.widget.RadioButton rbOptionRight
            , android.widget.RadioButton rbOptionLeft
            , androidx.recyclerview.widget.RecyclerView recyclerviewBroker
            , androidx.recyclerview.widget.RecyclerView rvSearchResult
            , androidx.recyclerview.widget.RecyclerView recyclerviewType
            , android.widget.RadioGroup rgLayout
            , android.widget.RelativeLayout rllayout
            , android.widget.RelativeLayout rllayout4
            , android.widget.RelativeLayout rllayout5
            , androidx.constraintlayout.widget.ConstraintLayout rllayout6
            , android.widget.RelativeLayout rlDialog
            , android.widget.RelativeLayout rlprice
            , android.widget.RelativeLayout rlseting
            , android.widget.RelativeLayout rltime
            , android.widget.RelativeLayout rltype
            , android.widget.ScrollView svContent
            , android.widget.TextView tvTip
            , android.widget.TextView tvCustomUnit
            , android.widget.EditText etSearch
            , android.widget.TextView tvAmountUnit
            , android.widget.TextView tvEndTime
            , android.widget.EditText etCustom
            , android.widget.TextView tvok
            , android.widget.EditText etPriceMin
            , android.widget.EditText etPriceMax
            , android.widget.TextView tvPriceLabel
            , android.widget.TextView tvFooter
            , android.widget.TextView tvStartTime
            , android.widget.EditText etVolumeMin
            , android.widget.EditText etVolumeMax
            , android.widget.EditText etAmountMin
            , android.widget.EditText etAmountMax
            , android.widget.TextView tvTimeLabel
            , android.widget.TextView tvVolumeLabel
            , android.widget.TextView tvLabel6
            , android.widget.TextView tvBrokerLabel
            , android.widget.TextView tvClear
            , android.widget.TextView tvVolumeSection
            ) {
        // localFieldCount goes to the base class as given; this class itself watches nothing.
        super(bindingComponent, root, localFieldCount);
        this.clSearchPanel = clSearchPanel;
        this.emptyFrameView = emptyFrameView;
        this.tvVolumeDash = tvVolumeDash;
        this.tvAmountDash = tvAmountDash;
        this.tvPriceDash = tvPriceDash;
        this.tvTimeDash = tvTimeDash;
        this.llFooter = llFooter;
        this.rlRoot = rlRoot;
        this.rbOptionMiddle = rbOptionMiddle;
        this.rbOptionRight = rbOptionRight;
        this.rbOptionLeft = rbOptionLeft;
        this.recyclerviewBroker = recyclerviewBroker;
        this.rvSearchResult = rvSearchResult;
        this.recyclerviewType = recyclerviewType;
        this.rgLayout = rgLayout;
        this.rllayout = rllayout;
        this.rllayout4 = rllayout4;
        this.rllayout5 = rllayout5;
        this.rllayout6 = rllayout6;
        this.rlDialog = rlDialog;
        this.rlprice = rlprice;
        this.rlseting = rlseting;
        this.rltime = rltime;
        this.rltype = rltype;
        this.svContent = svContent;
        this.tvTip = tvTip;
        this.tvCustomUnit = tvCustomUnit;
        this.etSearch = etSearch;
        this.tvAmountUnit = tvAmountUnit;
        this.tvEndTime = tvEndTime;
        this.etCustom = etCustom;
        this.tvok = tvok;
        this.etPriceMin = etPriceMin;
        this.etPriceMax = etPriceMax;
        this.tvPriceLabel = tvPriceLabel;
        this.tvFooter = tvFooter;
        this.tvStartTime = tvStartTime;
        this.etVolumeMin = etVolumeMin;
        this.etVolumeMax = etVolumeMax;
        this.etAmountMin = etAmountMin;
        this.etAmountMax = etAmountMax;
        this.tvTimeLabel = tvTimeLabel;
        this.tvVolumeLabel = tvVolumeLabel;
        this.tvLabel6 = tvLabel6;
        this.tvBrokerLabel = tvBrokerLabel;
        this.tvClear = tvClear;
        this.tvVolumeSection = tvVolumeSection;
        // The aliases read the parameters, not the fields, so their order among themselves does
        // not matter, and each alias equals its first field once the constructor ends.
        this.llContent = rlDialog;
        this.scrollView = svContent;
        this.rgSeniorSetting = rgLayout;
        // The mapping is left to range, middle to none, and right to deviation, not the order in
        // which the radios are declared.
        this.rbSeniorRange = rbOptionLeft;
        this.rbSeniorNone = rbOptionMiddle;
        this.rbSeniorDeviation = rbOptionRight;
        this.etDeviation = etCustom;
        this.rvTradeType = recyclerviewType;
        // Counter bounds come from the price edits: a value in etPriceMin is the value in
        // etCounterMin.
        this.etCounterMin = etPriceMin;
        this.etCounterMax = etPriceMax;
        this.tvQuantityTitle = tvVolumeLabel;
        this.etQuantityMin = etVolumeMin;
        this.etQuantityMax = etVolumeMax;
        this.tvAmountTitle = tvLabel6;
        this.tvUnit = tvAmountUnit;
        this.llBroker = rllayout6;
        this.tvClearBroker = tvClear;
        this.rvSelectedBroker = recyclerviewBroker;
        this.etSearchBroker = etSearch;
        this.llSearchResult = clSearchPanel;
        this.rvSearchBroker = rvSearchResult;
        this.statusView = emptyFrameView;
        this.tvReset = tvFooter;
        this.tvConfirm = tvok;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return isNight;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller attaches the view.
     */
    @NonNull
    public static TradeTickDetailSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.trade_tick_detail_select_layout, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so layout params wait until the view is added somewhere.
     */
    @NonNull
    public static TradeTickDetailSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.trade_tick_detail_select_layout, null, false);
    }

    /**
     * Builds or fetches the binding for a view inflated from this layout, using the app's default
     * binding component.
     */
    public static TradeTickDetailSelectLayoutBinding bind(@NonNull View view) {
        return (TradeTickDetailSelectLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.trade_tick_detail_select_layout);
    }
}
