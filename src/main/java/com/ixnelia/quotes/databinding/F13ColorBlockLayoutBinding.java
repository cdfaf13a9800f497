/*
 * Holds the colour-block head of a 13F page as public final fields: the chart, its empty and
 * loading images, the quarter tabs, many text views and a nested header binding. The constructor
 * only stores what the Impl passes, so the Impl's argument order decides which view lands in which
 * field. The night flag lives in mIsNight and is written by a subclass's setIsNight; this class
 * offers no getter for it.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.ark.view.ChartColorBlock;

/**
 * Binding of layout/f13_color_block_layout (the 13F page's colour-block head), written from its
 * Impl in the Impl's argument order (the generated order: alphabetical by the views' own names,
 * so US13FMainFragment's shrunk a and c are the first and third: the chart and its loading image).
 * The views F13ColorBlockPresenter uses carry its names (the Impl's fields are named alike);
 * the rest keep the Impl's.
 */
public abstract class F13ColorBlockLayoutBinding extends ViewDataBinding {
    public final ChartColorBlock colorBlock;
    public final ImageView colorblockEmpty;
    public final ImageView ivChartLoading;
    public final ImageView ivDataTips;
    public final ImageView ivJiaoyitixing;
    public final ImageView ivShare;
    public final ImageView ivExpandArrow;
    public final TextView colorblockMarginright;
    public final TextView colorblockMarginright2;
    public final LinearLayout colorblockPanel;
    public final RelativeLayout layoutChartHeader;
    public final LinearLayout layoutExplainList;
    public final LinearLayout colorblockPanel3;
    public final LinearLayout layoutEmpty;
    /** What the share picture takes: the top figures, the counts and the chart. */
    public final LinearLayout layoutShareContent;
    public final LinearLayout layoutContent;
    public final TextView tvSubtitleEnd;
    public final TextView tvSubtitleStart;
    /**
     * The four quarter tabs are declared and passed in the order 3, 4, 1, 2; the digit in a name
     * is not its position, so match them by name, not by place.
     */
    public final RadioButton tabQuarter3;
    public final RadioButton tabQuarter4;
    public final RadioButton tabQuarter1;
    public final RadioButton tabQuarter2;
    public final RadioGroup rgQuarter;
    public final RelativeLayout rlBottomArea;
    public final RelativeLayout layoutExpand;
    public final RelativeLayout layoutTitle;
    public final RelativeLayout layoutChart;
    public final RelativeLayout rlTradeLayer;
    /**
     * A nested binding of an included layout rather than a view: the header's own views are
     * reached through that binding's fields.
     */
    public final ArkMainTopLayoutBinding header;
    public final TextView tvViewMore;
    public final TextView tvBuildQty;
    public final TextView tvReduceQty;
    public final TextView noteD;
    public final TextView tvEntryQty;
    public final TextView tvClearQty;
    public final TextView tvQuarterTitle;
    public final TextView tvIncreaseQty;
    public final TextView noteI;

    /**
     * Unlike the sibling bindings, this class declares no getIsNight, so the stored flag is
     * readable only from subclasses and the package.
     */
    protected Boolean mIsNight;

    /**
     * Thirty-eight positional arguments, most sharing a type: reordering two TextViews, ImageViews
     * or RadioButtons still compiles and silently swaps their fields, so the Impl's call must
     * change in step with any edit here.
     */
    protected F13ColorBlockLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ChartColorBlock colorBlock, ImageView colorblockEmpty, ImageView ivChartLoading, ImageView ivDataTips,
            ImageView ivJiaoyitixing, ImageView ivShare, ImageView ivExpandArrow, TextView colorblockMarginright,
            TextView colorblockMarginright2, LinearLayout colorblockPanel, RelativeLayout layoutChartHeader,
            LinearLayout layoutExplainList, LinearLayout colorblockPanel3, LinearLayout layoutEmpty,
            LinearLayout layoutShareContent, LinearLayout layoutContent, TextView tvSubtitleEnd,
            TextView tvSubtitleStart, RadioButton tabQuarter3, RadioButton tabQuarter4, RadioButton tabQuarter1,
            RadioButton tabQuarter2, RadioGroup rgQuarter, RelativeLayout rlBottomArea, RelativeLayout layoutExpand,
            RelativeLayout layoutTitle, RelativeLayout layoutChart, RelativeLayout rlTradeLayer,
            ArkMainTopLayoutBinding header, TextView tvViewMore, TextView tvBuildQty, TextView tvReduceQty,
            TextView noteD, TextView tvEntryQty, TextView tvClearQty, TextView tvQuarterTitle,
            TextView tvIncreaseQty, TextView noteI) {
        // The stores that follow are one per argument and in the same order, so a new view needs a
        // field, a parameter and a store here, plus its slot in the Impl.
        super(bindingComponent, root, localFieldCount);
        this.colorBlock = colorBlock;
        this.colorblockEmpty = colorblockEmpty;
        this.ivChartLoading = ivChartLoading;
        this.ivDataTips = ivDataTips;
        this.ivJiaoyitixing = ivJiaoyitixing;
        this.ivShare = ivShare;
        this.ivExpandArrow = ivExpandArrow;
        this.colorblockMarginright = colorblockMarginright;
        this.colorblockMarginright2 = colorblockMarginright2;
        this.colorblockPanel = colorblockPanel;
        this.layoutChartHeader = layoutChartHeader;
        this.layoutExplainList = layoutExplainList;
        this.colorblockPanel3 = colorblockPanel3;
        this.layoutEmpty = layoutEmpty;
        this.layoutShareContent = layoutShareContent;
        this.layoutContent = layoutContent;
        this.tvSubtitleEnd = tvSubtitleEnd;
        this.tvSubtitleStart = tvSubtitleStart;
        this.tabQuarter3 = tabQuarter3;
        this.tabQuarter4 = tabQuarter4;
        this.tabQuarter1 = tabQuarter1;
        this.tabQuarter2 = tabQuarter2;
        this.rgQuarter = rgQuarter;
        this.rlBottomArea = rlBottomArea;
        this.layoutExpand = layoutExpand;
        this.layoutTitle = layoutTitle;
        this.layoutChart = layoutChart;
        this.rlTradeLayer = rlTradeLayer;
        this.header = header;
        this.tvViewMore = tvViewMore;
        this.tvBuildQty = tvBuildQty;
        this.tvReduceQty = tvReduceQty;
        this.noteD = noteD;
        this.tvEntryQty = tvEntryQty;
        this.tvClearQty = tvClearQty;
        this.tvQuarterTitle = tvQuarterTitle;
        this.tvIncreaseQty = tvIncreaseQty;
        this.noteI = noteI;
    }

    /**
     * In the sibling Impls shown, the setter only assigns the field and binds nothing.
     */
    public abstract void setIsNight(Boolean isNight);
}
