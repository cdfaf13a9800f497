/*
 * Holds the tick filter pop-up's views under two naming schemes over the same objects. Eleven
 * fields are set from the constructor's parameters, and seven more are copied from them so the
 * pop-up's own names reach identical views. Nothing is looked up here: the subclass passes each
 * view in, and the static inflate and bind methods get that subclass from the data binding library
 * for this layout id. isNight is a nullable object, null until the subclass stores it.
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
 * Binding of layout/stock_trade_tick_select_popwin_layout (written from its Impl): the time-span
 * pop-up of the tick filter. The fields are the Impl's, in its constructor's order; the pop-up
 * (StockTradeTickPopWindow) names the same views otherwise, so its names stand as second fields: the
 * outside mask (the root), the rounded content panel, cancel (the Impl's confirmButton, a text) and
 * confirm (bt_qr), start and end with their underlines, and the panel that holds the wheels.
 */
public abstract class StockTradeTickSelectPopwinLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btQr;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.widget.LinearLayout llDate;
    @NonNull
    public final android.widget.RelativeLayout rlTextBg;
    /**
     * A RelativeLayout, the same object as viewMask.
     */
    @NonNull
    public final android.widget.RelativeLayout tvStart;
    /**
     * The same RelativeLayout as layoutContent.
     */
    @NonNull
    public final android.widget.RelativeLayout tvSelectText;
    /**
     * These three texts and llDate have no second name and are reached only under the names given
     * here.
     */
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvTexsuTitle;

    @NonNull
    public final android.widget.RelativeLayout viewMask;
    @NonNull
    public final android.widget.RelativeLayout layoutContent;
    @NonNull
    public final android.view.View viewStartLine;
    @NonNull
    public final android.view.View viewEndLine;
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.RelativeLayout pickerContainer;

    /**
     * Null until the subclass stores a value.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected StockTradeTickSelectPopwinLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button btQr
            , android.widget.TextView confirmButton
            , android.view.View line
            , android.view.View line1
            , android.widget.LinearLayout llDate
            , android.widget.RelativeLayout rlTextBg
            , android.widget.RelativeLayout tvStart
            , android.widget.RelativeLayout tvSelectText
            , android.widget.TextView tvEndTime
            , android.widget.TextView tvStartTime
            , android.widget.TextView tvTexsuTitle
            ) {
        super(bindingComponent, root, localFieldCount);
        this.btQr = btQr;
        this.confirmButton = confirmButton;
        this.line = line;
        this.line1 = line1;
        this.llDate = llDate;
        this.rlTextBg = rlTextBg;
        this.tvStart = tvStart;
        this.tvSelectText = tvSelectText;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTexsuTitle = tvTexsuTitle;
        // Each second name copies a constructor parameter rather than doing a new lookup, and all
        // fields are final. A pair such as btnConfirm and btQr therefore stays one view for the
        // binding's whole life.
        this.viewMask = tvStart;
        this.layoutContent = tvSelectText;
        this.viewStartLine = line;
        this.viewEndLine = line1;
        this.btnCancel = confirmButton;
        this.btnConfirm = btQr;
        this.pickerContainer = rlTextBg;
    }

    /**
     * Declared abstract, so what storing the value does is left to the subclass.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockTradeTickSelectPopwinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each call inflates a new set of views, so two pop-ups never share these fields.
        return DataBindingUtil.inflate(inflater, R.layout.stock_trade_tick_select_popwin_layout, root, attachToRoot);
    }

    @NonNull
    public static StockTradeTickSelectPopwinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_trade_tick_select_popwin_layout, null, false);
    }

    public static StockTradeTickSelectPopwinLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout through the default component, and casts
        // the result to this type.
        return (StockTradeTickSelectPopwinLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_trade_tick_select_popwin_layout);
    }
}
