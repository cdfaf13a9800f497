/*
 * Holds typed handles to the 23 views of the US option price calculator layout: a bordered
 * container, a tip icon and reset button, a two-choice radio group, a date stepper with slider,
 * three text inputs each paired with a slider, and seven result texts. Callers get an instance
 * from the three-argument inflate or from bind, each passing this layout's resource id to the data
 * binding library. The subclass UsOptionPriceCalculatorAdapterBindingImpl supplies the views in
 * slot order and implements setIsNight, which writes the protected mIsNight field that getIsNight
 * reads.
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
 * Binding of layout/us_option_price_calculator_adapter (written: no first-commit Impl; views named
 * as USOptionPriceCalculatorAdapter reads them): the US option price calculator's model choice, the
 * date, stock price, implied volatility and risk-free rate inputs with their sliders, and the
 * computed price, change and Greeks.
 */
public abstract class UsOptionPriceCalculatorAdapterBinding extends ViewDataBinding {
    /**
     * Slot 1, id ll_calculator_border; it must be a LinearLayout in the layout or construction
     * fails on the cast.
     */
    @NonNull
    public final android.widget.LinearLayout borderLayout;
    /**
     * Slots 2 and 3 supply the tip ImageView and the reset TextView.
     */
    @NonNull
    public final android.widget.ImageView btnCalculatorTip;
    @NonNull
    public final android.widget.TextView btnReset;
    /**
     * Slot 4 is the RadioGroup, and slots 5 and 6 hold its two buttons, so the group's checked id
     * can be compared with either button's id.
     */
    @NonNull
    public final android.widget.RadioGroup rgCalculatorType;
    @NonNull
    public final android.widget.RadioButton rbCalculatorTypeFirst;
    @NonNull
    public final android.widget.RadioButton rbCalculatorTypeSecond;
    /**
     * Slots 7 to 9 supply the date text and its two step buttons; slot 10 below is the date
     * slider.
     */
    @NonNull
    public final android.widget.TextView tvCurrentDate;
    @NonNull
    public final android.widget.TextView btnMinusDate;
    @NonNull
    public final android.widget.TextView btnAddDate;
    @NonNull
    public final com.ixnelia.quotes.quotes.view.CustomTipSeekBar sbDate;
    /**
     * Each input from here on is followed by its slider: etStockPrice and sbStockPrice take slots
     * 11 and 12, etYhbdl and sbYhbdl slots 13 and 14, and etWfxll and sbWfxll slots 15 and 16.
     */
    @NonNull
    public final android.widget.EditText etStockPrice;
    @NonNull
    public final com.ixnelia.quotes.quotes.view.CustomTipSeekBar sbStockPrice;
    @NonNull
    public final android.widget.EditText etYhbdl;
    @NonNull
    public final com.ixnelia.quotes.quotes.view.CustomTipSeekBar sbYhbdl;
    @NonNull
    public final android.widget.EditText etWfxll;
    @NonNull
    public final com.ixnelia.quotes.quotes.view.CustomTipSeekBar sbWfxll;
    /**
     * Slots 17 to 23 supply the result texts in declared order, from tvOptionPrice at 17 to tvRho
     * at 23.
     */
    @NonNull
    public final android.widget.TextView tvOptionPrice;
    @NonNull
    public final android.widget.TextView tvZdf;
    @NonNull
    public final android.widget.TextView tvDelta;
    @NonNull
    public final android.widget.TextView tvGamma;
    @NonNull
    public final android.widget.TextView tvVega;
    @NonNull
    public final android.widget.TextView tvTheta;
    @NonNull
    public final android.widget.TextView tvRho;
    /**
     * Starts false; only the subclass's setIsNight writes it.
     */
    protected boolean mIsNight;

    /**
     * The 23 view parameters follow slots 1 to 23 in order; several share a type, such as the
     * EditTexts and the CustomTipSeekBars, so a swap would compile and run yet wire the wrong
     * view.
     */
    protected UsOptionPriceCalculatorAdapterBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout borderLayout, android.widget.ImageView btnCalculatorTip, android.widget.TextView btnReset, android.widget.RadioGroup rgCalculatorType, android.widget.RadioButton rbCalculatorTypeFirst, android.widget.RadioButton rbCalculatorTypeSecond, android.widget.TextView tvCurrentDate, android.widget.TextView btnMinusDate, android.widget.TextView btnAddDate, com.ixnelia.quotes.quotes.view.CustomTipSeekBar sbDate, android.widget.EditText etStockPrice, com.ixnelia.quotes.quotes.view.CustomTipSeekBar sbStockPrice, android.widget.EditText etYhbdl, com.ixnelia.quotes.quotes.view.CustomTipSeekBar sbYhbdl, android.widget.EditText etWfxll, com.ixnelia.quotes.quotes.view.CustomTipSeekBar sbWfxll, android.widget.TextView tvOptionPrice, android.widget.TextView tvZdf, android.widget.TextView tvDelta, android.widget.TextView tvGamma, android.widget.TextView tvVega, android.widget.TextView tvTheta, android.widget.TextView tvRho) {
        super(bindingComponent, root, localFieldCount);
        this.borderLayout = borderLayout;
        this.btnCalculatorTip = btnCalculatorTip;
        this.btnReset = btnReset;
        this.rgCalculatorType = rgCalculatorType;
        this.rbCalculatorTypeFirst = rbCalculatorTypeFirst;
        this.rbCalculatorTypeSecond = rbCalculatorTypeSecond;
        this.tvCurrentDate = tvCurrentDate;
        this.btnMinusDate = btnMinusDate;
        this.btnAddDate = btnAddDate;
        this.sbDate = sbDate;
        this.etStockPrice = etStockPrice;
        this.sbStockPrice = sbStockPrice;
        this.etYhbdl = etYhbdl;
        this.sbYhbdl = sbYhbdl;
        this.etWfxll = etWfxll;
        this.sbWfxll = sbWfxll;
        this.tvOptionPrice = tvOptionPrice;
        this.tvZdf = tvZdf;
        this.tvDelta = tvDelta;
        this.tvGamma = tvGamma;
        this.tvVega = tvVega;
        this.tvTheta = tvTheta;
        this.tvRho = tvRho;
    }

    /**
     * Declared here so that code holding the base type can set the flag.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Returns the last value given to setIsNight, or false if it was never called.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static UsOptionPriceCalculatorAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.us_option_price_calculator_adapter, root, attachToRoot);
    }

    /**
     * The view must be this layout's root, or the library throws on the tag check.
     */
    public static UsOptionPriceCalculatorAdapterBinding bind(@NonNull View view) {
        return (UsOptionPriceCalculatorAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_option_price_calculator_adapter);
    }
}
