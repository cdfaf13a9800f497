package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.databinding.BaseEmptyTextViewBinding;
import com.velverio.market.view.piechart.PieChartWithListView;

/**
 * Binding of layout/stock_us_f10_jgcg (written from the first-commit StockUsF10JgcgBindingImpl): a US stock's F10
 * shareholding card. Fields under the Impl's names; StockF10GDCGAdapter reads them by letter (b the tip icon, e the
 * pie, f the card, g the look-more hint, h the title) and sets the empty state with c.
 */
public abstract class StockUsF10JgcgBinding extends ViewDataBinding {
    public final ImageView rightArrow;
    public final ImageView tipIcon;
    public final BaseEmptyTextViewBinding emptyView;
    public final LinearLayout rootLayout;
    public final PieChartWithListView pieChart;
    public final RelativeLayout rlTitleLayout;
    public final TextView hintText;
    public final TextView titleText;

    public final ImageView b;
    public final PieChartWithListView e;
    public final LinearLayout f;
    public final TextView g;
    public final TextView h;

    @Nullable protected Boolean isNight;
    @Nullable protected Boolean emptyVisible;

    protected StockUsF10JgcgBinding(Object bindingComponent, View root, int localFieldCount, ImageView rightArrow,
            ImageView tipIcon, BaseEmptyTextViewBinding emptyView, LinearLayout rootLayout, PieChartWithListView pieChart,
            RelativeLayout rlTitleLayout, TextView hintText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rightArrow = rightArrow;
        this.tipIcon = tipIcon;
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.pieChart = pieChart;
        this.rlTitleLayout = rlTitleLayout;
        this.hintText = hintText;
        this.titleText = titleText;
        this.b = tipIcon;
        this.e = pieChart;
        this.f = rootLayout;
        this.g = hintText;
        this.h = titleText;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    public abstract void setEmptyVisible(@Nullable Boolean emptyVisible);

    /** The adapter's name for setEmptyVisible. */
    public void c(boolean emptyVisible) {
        setEmptyVisible(emptyVisible);
    }
}
