/*
 * Declares the views of the stock price alert page as public final fields so page code can reach
 * each by name, plus a nullable night flag. A subclass passes every view to the single
 * constructor, which stores each argument in the field of the same name, and implements
 * setIsNight. The class itself reads no view and applies no colour.
 */
package com.example.personalandmessage.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.evdevan.comm.view.TopTitleView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_activity_stockprice_alert: one stock's price alert page (name, code, latest price and change; the high, low and change rows with their toggles, the notice row and the finish button). Fields in the order of the Impl's super call; titleBar is the top title view, divider1-6 the alert_divide0-5 lines.
 */
public abstract class MarketActivityStockpriceAlertBinding extends ViewDataBinding {

    /**
     * Top-level container; like every field here it is assigned once in the constructor and never
     * reassigned.
     */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final View divider6;
    @NonNull
    public final Button btFinish;
    @NonNull
    public final EditText etC;
    @NonNull
    public final EditText etD;
    @NonNull
    public final EditText etZ;
    @NonNull
    public final RelativeLayout rlC;
    @NonNull
    public final RelativeLayout rlD;
    @NonNull
    public final RelativeLayout rlEt;
    @NonNull
    public final RelativeLayout rlGgtx;
    @NonNull
    public final RelativeLayout rlZ;
    @NonNull
    public final LinearLayout stockPriceTitle;
    /**
     * Four toggles numbered 2 to 5; there is no tbSelect1 field.
     */
    @NonNull
    public final ToggleButton tbSelect2;
    @NonNull
    public final ToggleButton tbSelect3;
    @NonNull
    public final ToggleButton tbSelect4;
    @NonNull
    public final ToggleButton tbSelect5;
    @NonNull
    public final TopTitleView titleBar;
    @NonNull
    public final TextView tvBfb;
    /**
     * textView2 to textView9 are declared out of numeric order, following the constructor's
     * parameter order, so match them by name, never by position.
     */
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView tvZdf;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView tvZxbj;
    @NonNull
    public final TextView textView4;

    /**
     * Boxed Boolean: it stays null until setIsNight is called, so unboxing it before then throws
     * NullPointerException.
     */
    protected Boolean mIsNight;

    /**
     * 33 positional views, many of the same type (six plain Views, eleven TextViews, five
     * RelativeLayouts, four ToggleButtons, three EditTexts); swapping two same-typed arguments
     * compiles and stores the wrong view in a field.
     */
    protected MarketActivityStockpriceAlertBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutRoot, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6, Button btFinish, EditText etC, EditText etD, EditText etZ, RelativeLayout rlC, RelativeLayout rlD, RelativeLayout rlEt, RelativeLayout rlGgtx, RelativeLayout rlZ, LinearLayout stockPriceTitle, ToggleButton tbSelect2, ToggleButton tbSelect3, ToggleButton tbSelect4, ToggleButton tbSelect5, TopTitleView titleBar, TextView tvBfb, TextView textView3, TextView textView8, TextView textView7, TextView textView9, TextView textView2, TextView textView6, TextView tvZdf, TextView textView5, TextView tvZxbj, TextView textView4) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.btFinish = btFinish;
        this.etC = etC;
        this.etD = etD;
        this.etZ = etZ;
        this.rlC = rlC;
        this.rlD = rlD;
        this.rlEt = rlEt;
        this.rlGgtx = rlGgtx;
        this.rlZ = rlZ;
        this.stockPriceTitle = stockPriceTitle;
        this.tbSelect2 = tbSelect2;
        this.tbSelect3 = tbSelect3;
        this.tbSelect4 = tbSelect4;
        this.tbSelect5 = tbSelect5;
        this.titleBar = titleBar;
        this.tvBfb = tvBfb;
        this.textView3 = textView3;
        this.textView8 = textView8;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.textView2 = textView2;
        this.textView6 = textView6;
        this.tvZdf = tvZdf;
        this.textView5 = textView5;
        this.tvZxbj = tvZxbj;
        this.textView4 = textView4;
    }

    /**
     * Takes a nullable Boolean; the subclass decides what null means.
     */
    public abstract void setIsNight(Boolean isNight);
}
