/*
 * Keeps final references to every view of the statements-section layout and offers inflate and
 * bind entry points that go through DataBindingUtil. The constructor takes 33 views in a fixed
 * order and stores each one. It then sets 16 more fields that alias views it already received:
 * eleven radio buttons, four hint texts and the header hint. An alias and its source hold the same
 * object, so text or listeners set through one show through the other. Its only other state is the
 * nullable isNight flag, which a subclass's setIsNight writes.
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
 * Binding of layout/stock_finance_adapter_data2 (written from its Impl): the finance tab's statements
 * section: the currency line under the title, then four blocks (ratios, income, balance sheet, cash
 * flow), each a title with "see detail", a radio group of figures and a chart. The fields are the
 * Impl's, in its constructor's order; StockFinanceDataViewHolder2's names stand as second fields.
 */
public abstract class StockFinanceAdapterData2Binding extends ViewDataBinding {
    /**
     * The chart, LinearLayout and RadioGroup of a block share one suffix (Cwb, Lrb, Xjll, Zcb).
     * The RelativeLayouts use other names, such as rlCwbilv.
     */
    @NonNull
    public final com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView chartCwb;
    @NonNull
    public final com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView chartLrb;
    @NonNull
    public final com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView chartXjll;
    @NonNull
    public final com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView chartZcb;
    @NonNull
    public final android.widget.LinearLayout llCwb;
    @NonNull
    public final android.widget.LinearLayout llLrb;
    @NonNull
    public final android.widget.LinearLayout llXjll;
    @NonNull
    public final android.widget.LinearLayout llZcb;
    /**
     * By their names there are three radio buttons each for cwb, lrb and xjll, but only two for
     * zcb: left and right, with no mid.
     */
    @NonNull
    public final android.widget.RadioButton cwbLeftButton;
    @NonNull
    public final android.widget.RadioButton cwbMidButton;
    @NonNull
    public final android.widget.RadioButton cwbRightButton;
    /**
     * xjllLeftButton sits among the cwb and lrb buttons here and in the constructor's parameter
     * list, so positions do not follow the blocks.
     */
    @NonNull
    public final android.widget.RadioButton xjllLeftButton;
    @NonNull
    public final android.widget.RadioButton lrbLeftButton;
    @NonNull
    public final android.widget.RadioButton lrbMidButton;
    @NonNull
    public final android.widget.RadioButton lrbRightButton;
    /**
     * xjllRightButton comes before xjllMidButton; the constructor keeps this same order.
     */
    @NonNull
    public final android.widget.RadioButton xjllRightButton;
    @NonNull
    public final android.widget.RadioButton xjllMidButton;
    @NonNull
    public final android.widget.RadioButton zcbRightButton;
    @NonNull
    public final android.widget.RadioButton zcbLeftButton;
    @NonNull
    public final android.widget.RadioGroup rgCwb;
    @NonNull
    public final android.widget.RadioGroup rgLrb;
    @NonNull
    public final android.widget.RadioGroup rgXjll;
    @NonNull
    public final android.widget.RadioGroup rgZcb;
    @NonNull
    public final android.widget.RelativeLayout rlCwbilv;
    @NonNull
    public final android.widget.RelativeLayout rlLirunbiao;
    @NonNull
    public final android.widget.RelativeLayout rlXianjinll;
    @NonNull
    public final android.widget.RelativeLayout rlZichanfuzhai;
    /**
     * headerHintText is the same view as tvBizhong.
     */
    @NonNull
    public final android.widget.TextView headerHintText;
    @NonNull
    public final android.widget.TextView headerTitleText;
    /**
     * Each block's hint text can also be reached through a tvSeedetail alias that points to the
     * same view.
     */
    @NonNull
    public final android.widget.TextView cwbHintText;
    @NonNull
    public final android.widget.TextView lrbHintText;
    @NonNull
    public final android.widget.TextView xjllHintText;
    @NonNull
    public final android.widget.TextView zcbHintText;

    /**
     * From here on, fields have no constructor parameter of their own. Each one copies a reference
     * assigned at the end of the constructor.
     */
    @NonNull
    public final android.widget.RadioButton rbCwb01;
    @NonNull
    public final android.widget.RadioButton rbCwb02;
    @NonNull
    public final android.widget.RadioButton rbCwb03;
    @NonNull
    public final android.widget.RadioButton rbLrb01;
    @NonNull
    public final android.widget.RadioButton rbLrb02;
    @NonNull
    public final android.widget.RadioButton rbLrb03;
    /**
     * These alias zcbLeftButton and zcbRightButton. There is no third zcb alias because there is
     * no zcb mid button.
     */
    @NonNull
    public final android.widget.RadioButton rbZongzichan;
    @NonNull
    public final android.widget.RadioButton rbZongfuzhai;
    /**
     * rbJinyinjine, rbTouzijine and rbRongzijine alias the xjll left, mid and right buttons in
     * that order.
     */
    @NonNull
    public final android.widget.RadioButton rbJinyinjine;
    @NonNull
    public final android.widget.RadioButton rbTouzijine;
    @NonNull
    public final android.widget.RadioButton rbRongzijine;
    /**
     * tvSeedetailZcfz aliases zcbHintText and tvSeedetailXianjinll aliases xjllHintText, so the
     * alias order differs from the hint texts' order.
     */
    @NonNull
    public final android.widget.TextView tvSeedetailCwbl;
    @NonNull
    public final android.widget.TextView tvSeedetailLrb;
    @NonNull
    public final android.widget.TextView tvSeedetailZcfz;
    @NonNull
    public final android.widget.TextView tvSeedetailXianjinll;
    @NonNull
    public final android.widget.TextView tvBizhong;

    /**
     * Null until setIsNight is called.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Many neighbouring parameters share a type, so swapping two of them still compiles but wires
     * the wrong view. Callers must match these positions exactly.
     */
    protected StockFinanceAdapterData2Binding(Object bindingComponent, View root, int localFieldCount
            , com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView chartCwb
            , com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView chartLrb
            , com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView chartXjll
            , com.ixnelia.quotes.stock.finance.ui.view.FinanceDataChartView chartZcb
            , android.widget.LinearLayout llCwb
            , android.widget.LinearLayout llLrb
            , android.widget.LinearLayout llXjll
            , android.widget.LinearLayout llZcb
            , android.widget.RadioButton cwbLeftButton
            , android.widget.RadioButton cwbMidButton
            , android.widget.RadioButton cwbRightButton
            , android.widget.RadioButton xjllLeftButton
            , android.widget.RadioButton lrbLeftButton
            , android.widget.RadioButton lrbMidButton
            , android.widget.RadioButton lrbRightButton
            , android.widget.RadioButton xjllRightButton
            , android.widget.RadioButton xjllMidButton
            , android.widget.RadioButton zcbRightButton
            , android.widget.RadioButton zcbLeftButton
            , android.widget.RadioGroup rgCwb
            , android.widget.RadioGroup rgLrb
            , android.widget.RadioGroup rgXjll
            , android.widget.RadioGroup rgZcb
            , android.widget.RelativeLayout rlCwbilv
            , android.widget.RelativeLayout rlLirunbiao
            , android.widget.RelativeLayout rlXianjinll
            , android.widget.RelativeLayout rlZichanfuzhai
            , android.widget.TextView headerHintText
            , android.widget.TextView headerTitleText
            , android.widget.TextView cwbHintText
            , android.widget.TextView lrbHintText
            , android.widget.TextView xjllHintText
            , android.widget.TextView zcbHintText
            ) {
        // localFieldCount goes straight to ViewDataBinding; this class watches no fields itself.
        super(bindingComponent, root, localFieldCount);
        this.chartCwb = chartCwb;
        this.chartLrb = chartLrb;
        this.chartXjll = chartXjll;
        this.chartZcb = chartZcb;
        this.llCwb = llCwb;
        this.llLrb = llLrb;
        this.llXjll = llXjll;
        this.llZcb = llZcb;
        this.cwbLeftButton = cwbLeftButton;
        this.cwbMidButton = cwbMidButton;
        this.cwbRightButton = cwbRightButton;
        this.xjllLeftButton = xjllLeftButton;
        this.lrbLeftButton = lrbLeftButton;
        this.lrbMidButton = lrbMidButton;
        this.lrbRightButton = lrbRightButton;
        this.xjllRightButton = xjllRightButton;
        this.xjllMidButton = xjllMidButton;
        this.zcbRightButton = zcbRightButton;
        this.zcbLeftButton = zcbLeftButton;
        this.rgCwb = rgCwb;
        this.rgLrb = rgLrb;
        this.rgXjll = rgXjll;
        this.rgZcb = rgZcb;
        this.rlCwbilv = rlCwbilv;
        this.rlLirunbiao = rlLirunbiao;
        this.rlXianjinll = rlXianjinll;
        this.rlZichanfuzhai = rlZichanfuzhai;
        this.headerHintText = headerHintText;
        this.headerTitleText = headerTitleText;
        this.cwbHintText = cwbHintText;
        this.lrbHintText = lrbHintText;
        this.xjllHintText = xjllHintText;
        this.zcbHintText = zcbHintText;
        // The aliases copy parameters, not fields, so these lines do not depend on the assignments
        // above. Each final field is still assigned exactly once, as Java requires.
        this.rbCwb01 = cwbLeftButton;
        this.rbCwb02 = cwbMidButton;
        this.rbCwb03 = cwbRightButton;
        this.rbLrb01 = lrbLeftButton;
        this.rbLrb02 = lrbMidButton;
        this.rbLrb03 = lrbRightButton;
        this.rbZongzichan = zcbLeftButton;
        this.rbZongfuzhai = zcbRightButton;
        this.rbJinyinjine = xjllLeftButton;
        this.rbTouzijine = xjllMidButton;
        this.rbRongzijine = xjllRightButton;
        this.tvSeedetailCwbl = cwbHintText;
        this.tvSeedetailLrb = lrbHintText;
        this.tvSeedetailZcfz = zcbHintText;
        this.tvSeedetailXianjinll = xjllHintText;
        this.tvBizhong = headerHintText;
    }

    /**
     * Left to a subclass, which is expected to store the value and schedule a rebind.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Returns null until a value has been set.
     */
    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates stock_finance_adapter_data2 and returns its binding. When attachToRoot is false,
     * root only supplies layout params.
     */
    @NonNull
    public static StockFinanceAdapterData2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_adapter_data2, root, attachToRoot);
    }

    /**
     * The same as passing a null parent and false, so the returned root has no parent layout
     * params.
     */
    @NonNull
    public static StockFinanceAdapterData2Binding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_adapter_data2, null, false);
    }

    /**
     * Wraps a view already inflated from this layout, using DataBindingUtil's default component.
     */
    public static StockFinanceAdapterData2Binding bind(@NonNull View view) {
        return (StockFinanceAdapterData2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_finance_adapter_data2);
    }
}
