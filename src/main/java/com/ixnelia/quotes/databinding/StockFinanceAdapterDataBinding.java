/*
 * Stores final references to the views of the older statements layout and offers inflate and bind
 * helpers that go through DataBindingUtil. The constructor takes 43 views and assigns each to
 * exactly one field; unlike the data2 binding, there are no alias fields. Each block has its own
 * loading view and arrow text. The xjll block has three charts, while each other block has one.
 * Its only other state is the nullable isNight flag, which a subclass's setIsNight writes.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/stock_finance_adapter_data (its first-commit Impl hands over the views): the older statements card with its four sections. */
public abstract class StockFinanceAdapterDataBinding extends ViewDataBinding {
    /**
     * There are six charts: one each for cwbl, lirunbiao and zcfz, and three for xjll (Jyje, Rzje,
     * Tzje).
     */
    @NonNull
    public final com.ixnelia.quotes.stock.view.ScrollBarChart chartCwbl;
    @NonNull
    public final com.ixnelia.quotes.stock.view.ScrollBarChart chartLirunbiao;
    @NonNull
    public final com.ixnelia.quotes.stock.view.ScrollBarChart chartXjllJyje;
    @NonNull
    public final com.ixnelia.quotes.stock.view.ScrollBarChart chartXjllRzje;
    @NonNull
    public final com.ixnelia.quotes.stock.view.ScrollBarChart chartXjllTzje;
    @NonNull
    public final com.ixnelia.quotes.stock.view.ScrollBarChart chartZcfz;
    /**
     * There is one loading/empty view per block. The xjll one is named emptyChartXjllb, so a name
     * built by analogy with llXjll will not match.
     */
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyChartCwb;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyChartLrb;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyChartXjllb;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyChartZcb;
    @NonNull
    public final android.widget.LinearLayout llCwb;
    @NonNull
    public final android.widget.LinearLayout llLrb;
    @NonNull
    public final android.widget.LinearLayout llXjll;
    @NonNull
    public final android.widget.LinearLayout llZcb;
    /**
     * The radio buttons carry the same names and the same out-of-block order as in the data2
     * binding.
     */
    @NonNull
    public final android.widget.RadioButton cwbLeftButton;
    @NonNull
    public final android.widget.RadioButton cwbMidButton;
    @NonNull
    public final android.widget.RadioButton cwbRightButton;
    @NonNull
    public final android.widget.RadioButton xjllLeftButton;
    @NonNull
    public final android.widget.RadioButton lrbLeftButton;
    @NonNull
    public final android.widget.RadioButton lrbMidButton;
    @NonNull
    public final android.widget.RadioButton lrbRightButton;
    @NonNull
    public final android.widget.RadioButton xjllRightButton;
    @NonNull
    public final android.widget.RadioButton xjllMidButton;
    @NonNull
    public final android.widget.RadioButton zcbRightButton;
    @NonNull
    public final android.widget.RadioButton zcbLeftButton;
    /**
     * The group names differ from the data2 binding's rgCwb, rgLrb and rgZcb; only rgXjll is
     * shared. Code moved between the two layouts must be renamed.
     */
    @NonNull
    public final android.widget.RadioGroup rgCaiwubilv;
    @NonNull
    public final android.widget.RadioGroup rgLirunbiao;
    @NonNull
    public final android.widget.RadioGroup rgXjll;
    @NonNull
    public final android.widget.RadioGroup rgZichanfuzai;
    @NonNull
    public final android.widget.RelativeLayout rlCwbilv;
    @NonNull
    public final android.widget.RelativeLayout rlLirunbiao;
    @NonNull
    public final android.widget.RelativeLayout rlXianjinll;
    @NonNull
    public final android.widget.RelativeLayout rlZichanfuzhai;
    /**
     * The six hint and title texts match the data2 binding by name, but here they have no
     * tvSeedetail or tvBizhong aliases.
     */
    @NonNull
    public final android.widget.TextView headerHintText;
    @NonNull
    public final android.widget.TextView headerTitleText;
    @NonNull
    public final android.widget.TextView cwbHintText;
    @NonNull
    public final android.widget.TextView lrbHintText;
    @NonNull
    public final android.widget.TextView xjllHintText;
    @NonNull
    public final android.widget.TextView zcbHintText;
    /**
     * Only this layout has arrow texts; the data2 binding has no such field.
     */
    @NonNull
    public final android.widget.TextView cwbArrowText;
    @NonNull
    public final android.widget.TextView lrbArrowText;
    @NonNull
    public final android.widget.TextView xjllArrowText;
    @NonNull
    public final android.widget.TextView zcbArrowText;
    /**
     * Null until setIsNight is called.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Parameters follow the field declaration order exactly, so positions can be read off the
     * field list. Neighbouring parameters of the same type would still compile if swapped.
     */
    protected StockFinanceAdapterDataBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.stock.view.ScrollBarChart chartCwbl, com.ixnelia.quotes.stock.view.ScrollBarChart chartLirunbiao, com.ixnelia.quotes.stock.view.ScrollBarChart chartXjllJyje, com.ixnelia.quotes.stock.view.ScrollBarChart chartXjllRzje, com.ixnelia.quotes.stock.view.ScrollBarChart chartXjllTzje, com.ixnelia.quotes.stock.view.ScrollBarChart chartZcfz, com.evdevan.comm.base.BaseLoadingEmptyView emptyChartCwb, com.evdevan.comm.base.BaseLoadingEmptyView emptyChartLrb, com.evdevan.comm.base.BaseLoadingEmptyView emptyChartXjllb, com.evdevan.comm.base.BaseLoadingEmptyView emptyChartZcb, android.widget.LinearLayout llCwb, android.widget.LinearLayout llLrb, android.widget.LinearLayout llXjll, android.widget.LinearLayout llZcb, android.widget.RadioButton cwbLeftButton, android.widget.RadioButton cwbMidButton, android.widget.RadioButton cwbRightButton, android.widget.RadioButton xjllLeftButton, android.widget.RadioButton lrbLeftButton, android.widget.RadioButton lrbMidButton, android.widget.RadioButton lrbRightButton, android.widget.RadioButton xjllRightButton, android.widget.RadioButton xjllMidButton, android.widget.RadioButton zcbRightButton, android.widget.RadioButton zcbLeftButton, android.widget.RadioGroup rgCaiwubilv, android.widget.RadioGroup rgLirunbiao, android.widget.RadioGroup rgXjll, android.widget.RadioGroup rgZichanfuzai, android.widget.RelativeLayout rlCwbilv, android.widget.RelativeLayout rlLirunbiao, android.widget.RelativeLayout rlXianjinll, android.widget.RelativeLayout rlZichanfuzhai, android.widget.TextView headerHintText, android.widget.TextView headerTitleText, android.widget.TextView cwbHintText, android.widget.TextView lrbHintText, android.widget.TextView xjllHintText, android.widget.TextView zcbHintText, android.widget.TextView cwbArrowText, android.widget.TextView lrbArrowText, android.widget.TextView xjllArrowText, android.widget.TextView zcbArrowText) {
        // localFieldCount is passed through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.chartCwbl = chartCwbl;
        this.chartLirunbiao = chartLirunbiao;
        this.chartXjllJyje = chartXjllJyje;
        this.chartXjllRzje = chartXjllRzje;
        this.chartXjllTzje = chartXjllTzje;
        this.chartZcfz = chartZcfz;
        this.emptyChartCwb = emptyChartCwb;
        this.emptyChartLrb = emptyChartLrb;
        this.emptyChartXjllb = emptyChartXjllb;
        this.emptyChartZcb = emptyChartZcb;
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
        this.rgCaiwubilv = rgCaiwubilv;
        this.rgLirunbiao = rgLirunbiao;
        this.rgXjll = rgXjll;
        this.rgZichanfuzai = rgZichanfuzai;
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
        this.cwbArrowText = cwbArrowText;
        this.lrbArrowText = lrbArrowText;
        this.xjllArrowText = xjllArrowText;
        this.zcbArrowText = zcbArrowText;
    }

    /**
     * A subclass writes mIsNight and schedules a rebind.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Returns null when no value has been set.
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates stock_finance_adapter_data and returns its binding. With attachToRoot false, root
     * is used only for layout params.
     */
    @NonNull
    public static StockFinanceAdapterDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_finance_adapter_data, root, attachToRoot);
    }

    /**
     * Uses a null parent and false, so the root has no parent layout params.
     */
    @NonNull
    public static StockFinanceAdapterDataBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_finance_adapter_data, null, false);
    }

    /**
     * Wraps a view already inflated from stock_finance_adapter_data, using DataBindingUtil's
     * default component.
     */
    public static StockFinanceAdapterDataBinding bind(@NonNull View view) {
        return (StockFinanceAdapterDataBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.stock_finance_adapter_data);
    }
}
