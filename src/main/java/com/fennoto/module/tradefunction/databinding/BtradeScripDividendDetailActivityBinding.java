/*
 * Gives typed access to the views of btrade_scrip_dividend_detail_activity and holds a night-mode
 * flag. Those views are one submit button, eight ConstraintLayout rows, one EditText input, label
 * and value TextViews and a LinearLayout. The subclass supplies every view through the protected
 * constructor, which copies each into a final field. The static inflate and bind methods create
 * the binding via ViewDataBinding with the default component, and callers then read the fields and
 * toggle night mode through setIsNight.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btrade_scrip_dividend_detail_activity: its views, in the order BtradeScripDividendDetailActivityBindingImpl hands them over, and its variables.
 */
public abstract class BtradeScripDividendDetailActivityBinding extends ViewDataBinding {
    /**
     * The only Button field; this class attaches no listener, so the owning page must wire the
     * click itself.
     */
    public final android.widget.Button btnSubmit;
    /**
     * Each cl* row shares a name stem with its TextViews, such as clDeadlineHk with
     * tvDeadlineHkLabel and tvDeadlineHkValue. Some stems also have a SecondValue TextView
     * (conversion price, dividend per share, apply amount sum, number of cash) and some have none
     * (deadline, stock info, stock name code).
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clApplyAmountSum;
    public final androidx.constraintlayout.widget.ConstraintLayout clConversionPrice;
    public final androidx.constraintlayout.widget.ConstraintLayout clDeadlineHk;
    public final androidx.constraintlayout.widget.ConstraintLayout clDividendPerShare;
    public final androidx.constraintlayout.widget.ConstraintLayout clNumberOfCash;
    public final androidx.constraintlayout.widget.ConstraintLayout clSelectStockNumber;
    public final androidx.constraintlayout.widget.ConstraintLayout clStockInfo;
    public final androidx.constraintlayout.widget.ConstraintLayout clStockNameCode;
    /**
     * The only EditText field; no variable here holds its text, so the page must read what the
     * user typed directly from this view.
     */
    public final android.widget.EditText etSelectStockNumber;
    /**
     * Typed as plain View, so callers must cast it before using anything beyond View methods.
     */
    public final android.view.View inrlTitleBar;
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Declarations do not group by row: tvDividendPerShareValue comes first, while its second
     * value and label follow only after the conversion price and deadline fields. The constructor
     * parameters repeat this order exactly.
     */
    public final android.widget.TextView tvDividendPerShareValue;
    public final android.widget.TextView tvConversionPriceValue;
    public final android.widget.TextView tvConversionPriceSecondValue;
    public final android.widget.TextView tvConversionPriceLabel;
    public final android.widget.TextView tvDeadlineHkValue;
    public final android.widget.TextView tvDeadlineHkLabel;
    public final android.widget.TextView tvDividendPerShareSecondValue;
    public final android.widget.TextView tvDividendPerShareLabel;
    /**
     * Three value fields of different rows come in a row here, apply amount sum, select stock
     * number and number of cash, before the remaining labels. Keep this order when adding a view,
     * since the constructor follows it.
     */
    public final android.widget.TextView tvApplyAmountSumValue;
    public final android.widget.TextView tvSelectStockNumberValue;
    public final android.widget.TextView tvNumberOfCashValue;
    public final android.widget.TextView tvApplyAmountSumSecondValue;
    public final android.widget.TextView tvApplyAmountSumLabel;
    public final android.widget.TextView tvNumberOfCashSecondValue;
    public final android.widget.TextView tvNumberOfCashLabel;
    /**
     * Despite the tv prefix this is a LinearLayout, so casting it to TextView throws
     * ClassCastException.
     */
    public final android.widget.LinearLayout tvOpt;
    public final android.widget.TextView tvSelectStockNumberLabel;
    public final android.widget.TextView tvStockInfoValue;
    public final android.widget.TextView tvStockInfoLabel;
    public final android.widget.TextView tvStockNameCodeValue;
    public final android.widget.TextView tvStockNameCodeLabel;

    /**
     * Backing flag for setIsNight; as a primitive it reads false until the setter runs.
     */
    protected boolean mIsNight;

    /**
     * Parameters mirror the field declarations one to one. With more than twenty TextViews among
     * them, a swap still compiles but silently binds a field to the wrong view, so edits must keep
     * this list and the subclass's call in step.
     */
    protected BtradeScripDividendDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btnSubmit,
            androidx.constraintlayout.widget.ConstraintLayout clApplyAmountSum,
            androidx.constraintlayout.widget.ConstraintLayout clConversionPrice,
            androidx.constraintlayout.widget.ConstraintLayout clDeadlineHk,
            androidx.constraintlayout.widget.ConstraintLayout clDividendPerShare,
            androidx.constraintlayout.widget.ConstraintLayout clNumberOfCash,
            androidx.constraintlayout.widget.ConstraintLayout clSelectStockNumber,
            androidx.constraintlayout.widget.ConstraintLayout clStockInfo,
            androidx.constraintlayout.widget.ConstraintLayout clStockNameCode,
            android.widget.EditText etSelectStockNumber,
            android.view.View inrlTitleBar,
            android.widget.RelativeLayout rootLayout,
            android.widget.TextView tvDividendPerShareValue,
            android.widget.TextView tvConversionPriceValue,
            android.widget.TextView tvConversionPriceSecondValue,
            android.widget.TextView tvConversionPriceLabel,
            android.widget.TextView tvDeadlineHkValue,
            android.widget.TextView tvDeadlineHkLabel,
            android.widget.TextView tvDividendPerShareSecondValue,
            android.widget.TextView tvDividendPerShareLabel,
            android.widget.TextView tvApplyAmountSumValue,
            android.widget.TextView tvSelectStockNumberValue,
            android.widget.TextView tvNumberOfCashValue,
            android.widget.TextView tvApplyAmountSumSecondValue,
            android.widget.TextView tvApplyAmountSumLabel,
            android.widget.TextView tvNumberOfCashSecondValue,
            android.widget.TextView tvNumberOfCashLabel,
            android.widget.LinearLayout tvOpt,
            android.widget.TextView tvSelectStockNumberLabel,
            android.widget.TextView tvStockInfoValue,
            android.widget.TextView tvStockInfoLabel,
            android.widget.TextView tvStockNameCodeValue,
            android.widget.TextView tvStockNameCodeLabel) {
        // The local field count is passed straight to ViewDataBinding for the observable fields
        // the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.clApplyAmountSum = clApplyAmountSum;
        this.clConversionPrice = clConversionPrice;
        this.clDeadlineHk = clDeadlineHk;
        this.clDividendPerShare = clDividendPerShare;
        this.clNumberOfCash = clNumberOfCash;
        this.clSelectStockNumber = clSelectStockNumber;
        this.clStockInfo = clStockInfo;
        this.clStockNameCode = clStockNameCode;
        this.etSelectStockNumber = etSelectStockNumber;
        this.inrlTitleBar = inrlTitleBar;
        this.rootLayout = rootLayout;
        this.tvDividendPerShareValue = tvDividendPerShareValue;
        this.tvConversionPriceValue = tvConversionPriceValue;
        this.tvConversionPriceSecondValue = tvConversionPriceSecondValue;
        this.tvConversionPriceLabel = tvConversionPriceLabel;
        this.tvDeadlineHkValue = tvDeadlineHkValue;
        this.tvDeadlineHkLabel = tvDeadlineHkLabel;
        this.tvDividendPerShareSecondValue = tvDividendPerShareSecondValue;
        this.tvDividendPerShareLabel = tvDividendPerShareLabel;
        this.tvApplyAmountSumValue = tvApplyAmountSumValue;
        this.tvSelectStockNumberValue = tvSelectStockNumberValue;
        this.tvNumberOfCashValue = tvNumberOfCashValue;
        this.tvApplyAmountSumSecondValue = tvApplyAmountSumSecondValue;
        this.tvApplyAmountSumLabel = tvApplyAmountSumLabel;
        this.tvNumberOfCashSecondValue = tvNumberOfCashSecondValue;
        this.tvNumberOfCashLabel = tvNumberOfCashLabel;
        this.tvOpt = tvOpt;
        this.tvSelectStockNumberLabel = tvSelectStockNumberLabel;
        this.tvStockInfoValue = tvStockInfoValue;
        this.tvStockInfoLabel = tvStockInfoLabel;
        this.tvStockNameCodeValue = tvStockNameCodeValue;
        this.tvStockNameCodeLabel = tvStockNameCodeLabel;
    }

    /**
     * Abstract so callers can set night mode through this base type; the concrete binding decides
     * what the flag restyles.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Uses the app-wide default component, which stays null unless
     * DataBindingUtil.setDefaultComponent installed one; any binding adapter that needs a
     * component then has none to use.
     */
    public static BtradeScripDividendDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradeScripDividendDetailActivityBinding>inflateInternal(inflater, R.layout.btrade_scrip_dividend_detail_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static BtradeScripDividendDetailActivityBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached and without parent layout
        // parameters; the caller adds it, for example via setContentView.
        return inflate(inflater, null, false);
    }

    public static BtradeScripDividendDetailActivityBinding bind(View view) {
        // The layout id picks which binding is built for the given root, and the cast assumes that
        // binding is this type.
        return (BtradeScripDividendDetailActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_scrip_dividend_detail_activity);
    }
}
