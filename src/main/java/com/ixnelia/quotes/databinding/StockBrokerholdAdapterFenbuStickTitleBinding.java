/*
 * Typed binding for layout stock_brokerhold_adapter_fenbu_stick_title, exposing its header
 * container, radio group, five radio buttons and five text views as public final fields. It
 * carries two Boolean variables, isNight and isEn, each with an abstract setter for the generated
 * subclass and a plain getter here. Instances come from the inflate overloads or from bind, and
 * the layout id picks the subclass that looks up the views.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_brokerhold_adapter_fenbu_stick_title: its views by id and its variables. */
public abstract class StockBrokerholdAdapterFenbuStickTitleBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llHeader;
    public final android.widget.RadioButton rbDate1day;
    public final android.widget.RadioButton rbDate1month;
    public final android.widget.RadioButton rbDate1season;
    public final android.widget.RadioButton rbDate1week;
    public final android.widget.RadioButton rbDate1year;
    public final android.widget.RadioGroup rgDate;
    public final android.widget.TextView tvBrokerNum;
    public final android.widget.TextView tvMarketValue;
    public final android.widget.TextView tvQueryType;
    public final android.widget.TextView tvTitleMiddle;
    public final android.widget.TextView tvTitleRight;
    public final android.widget.TextView tvUpdateTime;
    /**
     * Both variables are boxed: they are null until set, and the getters return them without
     * unboxing, so callers must handle null.
     */
    protected java.lang.Boolean mIsNight;
    protected java.lang.Boolean mIsEn;

    /**
     * Arguments arrive in the same order as the fields and each is stored as given, including a
     * null view if the subclass found none.
     */
    protected StockBrokerholdAdapterFenbuStickTitleBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llHeader, android.widget.RadioButton rbDate1day, android.widget.RadioButton rbDate1month, android.widget.RadioButton rbDate1season, android.widget.RadioButton rbDate1week, android.widget.RadioButton rbDate1year, android.widget.RadioGroup rgDate, android.widget.TextView tvBrokerNum, android.widget.TextView tvMarketValue, android.widget.TextView tvQueryType, android.widget.TextView tvTitleMiddle, android.widget.TextView tvTitleRight, android.widget.TextView tvUpdateTime) {
        super(bindingComponent, root, localFieldCount);
        this.llHeader = llHeader;
        this.rbDate1day = rbDate1day;
        this.rbDate1month = rbDate1month;
        this.rbDate1season = rbDate1season;
        this.rbDate1week = rbDate1week;
        this.rbDate1year = rbDate1year;
        this.rgDate = rgDate;
        this.tvBrokerNum = tvBrokerNum;
        this.tvMarketValue = tvMarketValue;
        this.tvQueryType = tvQueryType;
        this.tvTitleMiddle = tvTitleMiddle;
        this.tvTitleRight = tvTitleRight;
        this.tvUpdateTime = tvUpdateTime;
    }

    /**
     * The subclass stores the value; whether any view changes is up to its executeBindings.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Stored by the subclass like isNight; getIsEn returns it, null until set.
     */
    public abstract void setIsEn(java.lang.Boolean isEn);

    public java.lang.Boolean getIsEn() {
        return mIsEn;
    }

    public static StockBrokerholdAdapterFenbuStickTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brokerhold_adapter_fenbu_stick_title, root, attachToRoot);
    }

    /**
     * Inflates without a parent, so the root gets no parent layout parameters until the caller
     * attaches it.
     */
    public static StockBrokerholdAdapterFenbuStickTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brokerhold_adapter_fenbu_stick_title, null, false);
    }

    /**
     * For a tree already inflated from this layout; the layout id chooses the generated class and
     * the cast narrows the result.
     */
    public static StockBrokerholdAdapterFenbuStickTitleBinding bind(View view) {
        return (StockBrokerholdAdapterFenbuStickTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_brokerhold_adapter_fenbu_stick_title);
    }
}
