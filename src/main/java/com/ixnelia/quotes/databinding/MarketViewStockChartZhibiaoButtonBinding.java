/*
 * Abstract binding for market_view_stock_chart_zhibiao_button. It holds eight non-null view
 * references (two HorizontalScrollViews, a LinearLayout, two ImageViews, two RadioGroups and a
 * RelativeLayout) plus a night flag. A subclass supplies the views in constructor order and
 * implements setIsNight, and getIsNight reads back what it stored. inflate uses inflateInternal
 * with the default component, and bind passes the layout id explicitly, so both resolve to the
 * concrete class for this layout.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_view_stock_chart_zhibiao_button, the quote tab chart's indicator buttons, included in
 * stock_adapter_chart_detail. Written: the first commit has neither this class nor its Impl; the including Impl
 * sets isNight on it, and the chart holder looks the buttons up by id.
 */
public abstract class MarketViewStockChartZhibiaoButtonBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalScrollView indexZhibiaoChildScrollView;
    @NonNull
    public final HorizontalScrollView indexZhibiaoScrollView;
    @NonNull
    public final LinearLayout indexZhibiaoView;
    @NonNull
    public final ImageView ivshadowchild;
    @NonNull
    public final ImageView ivshadowmain;
    /**
     * Each RadioGroup keeps at most one button checked. This binding sets no listeners, so callers
     * attach their own to react to a selection.
     */
    @NonNull
    public final RadioGroup rgBolls;
    @NonNull
    public final RadioGroup rgIndex;
    @NonNull
    public final RelativeLayout rlRight;

    /**
     * Boxed, so it is null until a subclass stores a value; getIsNight returns it as is.
     */
    protected Boolean mIsNight;

    /**
     * The HorizontalScrollViews, ImageViews and RadioGroups each arrive as a same-typed pair.
     * Swapping the two members of a pair still compiles but changes which field holds which view.
     */
    protected MarketViewStockChartZhibiaoButtonBinding(Object bindingComponent, View root, int localFieldCount,
            HorizontalScrollView indexZhibiaoChildScrollView, HorizontalScrollView indexZhibiaoScrollView,
            LinearLayout indexZhibiaoView, ImageView ivshadowchild, ImageView ivshadowmain, RadioGroup rgBolls,
            RadioGroup rgIndex, RelativeLayout rlRight) {
        super(bindingComponent, root, localFieldCount);
        this.indexZhibiaoChildScrollView = indexZhibiaoChildScrollView;
        this.indexZhibiaoScrollView = indexZhibiaoScrollView;
        this.indexZhibiaoView = indexZhibiaoView;
        this.ivshadowchild = ivshadowchild;
        this.ivshadowmain = ivshadowmain;
        this.rgBolls = rgBolls;
        this.rgIndex = rgIndex;
        this.rlRight = rlRight;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketViewStockChartZhibiaoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so binding adapters receive no custom component.
        return ViewDataBinding.<MarketViewStockChartZhibiaoButtonBinding>inflateInternal(inflater, R.layout.market_view_stock_chart_zhibiao_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MarketViewStockChartZhibiaoButtonBinding bind(@NonNull View view) {
        return (MarketViewStockChartZhibiaoButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_view_stock_chart_zhibiao_button);
    }
}
