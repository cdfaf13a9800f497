package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_short_selling_chart_view (no first-commit Impl): the short-selling chart block (StockShortSellingChartView): ratio line over the shares bars, the long-press box, the detail links.
 */
public abstract class StockShortSellingChartViewBinding extends ViewDataBinding {
    public final android.widget.TextView titleShares;
    public final android.widget.TextView titleRatio;
    public final android.widget.TextView updateText;
    public final com.ixnelia.quotes.stock.view.StockLineBarView2 chartView;
    public final android.widget.ImageView loadingView;
    public final android.widget.LinearLayout popupLayout;
    public final android.widget.TextView tradeDateText;
    public final android.widget.TextView labelShares;
    public final android.widget.TextView sharesValueText;
    public final android.widget.TextView labelRatio;
    public final android.widget.TextView ratioText;
    public final android.widget.LinearLayout longRow;
    public final android.widget.TextView volumeText;
    public final android.widget.TextView closePriceText;
    public final android.widget.TextView zdfText;
    public final android.widget.LinearLayout shortUsRow;
    public final android.widget.TextView daysText;
    public final android.widget.TextView avgVolumeText;
    public final android.widget.TextView detailSharesLabel;
    public final android.widget.TextView detailButton;
    public final android.widget.TextView showAllButton;

    protected Boolean mIsNight;

    protected Boolean mIsEn;

    protected StockShortSellingChartViewBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView titleShares,
            android.widget.TextView titleRatio,
            android.widget.TextView updateText,
            com.ixnelia.quotes.stock.view.StockLineBarView2 chartView,
            android.widget.ImageView loadingView,
            android.widget.LinearLayout popupLayout,
            android.widget.TextView tradeDateText,
            android.widget.TextView labelShares,
            android.widget.TextView sharesValueText,
            android.widget.TextView labelRatio,
            android.widget.TextView ratioText,
            android.widget.LinearLayout longRow,
            android.widget.TextView volumeText,
            android.widget.TextView closePriceText,
            android.widget.TextView zdfText,
            android.widget.LinearLayout shortUsRow,
            android.widget.TextView daysText,
            android.widget.TextView avgVolumeText,
            android.widget.TextView detailSharesLabel,
            android.widget.TextView detailButton,
            android.widget.TextView showAllButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleShares = titleShares;
        this.titleRatio = titleRatio;
        this.updateText = updateText;
        this.chartView = chartView;
        this.loadingView = loadingView;
        this.popupLayout = popupLayout;
        this.tradeDateText = tradeDateText;
        this.labelShares = labelShares;
        this.sharesValueText = sharesValueText;
        this.labelRatio = labelRatio;
        this.ratioText = ratioText;
        this.longRow = longRow;
        this.volumeText = volumeText;
        this.closePriceText = closePriceText;
        this.zdfText = zdfText;
        this.shortUsRow = shortUsRow;
        this.daysText = daysText;
        this.avgVolumeText = avgVolumeText;
        this.detailSharesLabel = detailSharesLabel;
        this.detailButton = detailButton;
        this.showAllButton = showAllButton;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsEn(Boolean isEn);

    public Boolean getIsEn() {
        return mIsEn;
    }

    public static StockShortSellingChartViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_short_selling_chart_view, root, attachToRoot);
    }
}
