/*
 * Holds the fund flow card: market tabs, four period buttons in a group, a header with two
 * sortable columns, the list, the empty view, the update time and a "more" link. It also keeps a
 * fragment and a night flag for the subclass. The constructor assigns every argument to the field
 * of the same name. inflate uses the layout id, and bind lets DataBindingUtil find the layout from
 * the view.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.quotes.fragment.MarketMoneyFlowFragment;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

/**
 * Binding of layout/market_money_flow_layout: the connect lists' fund flow card
 * (MarketMoneyFlowFragment): the market tabs, the four periods, the list's header with its two
 * sortable columns, the list, the update time and "more". Views named as the fragment calls them.
 * The Impl's click 2 (the box sortRight) sorts by the first field, so tvSortFirst stands in that box.
 */
public abstract class MarketMoneyFlowLayoutBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final BaseEmptyFrameView blankView;
    public final LinearLayout rootLayout;
    public final LinearLayout sortLeft;
    public final LinearLayout sortRight;
    public final LinearLayout headerLayout;
    public final RadioButton rbEsr;
    public final RadioButton rbLsr;
    public final RadioButton rbWr;
    public final RadioButton rbYr;
    public final RadioGroup rgPeriod;
    public final MarketTopTabLayout topTabLayout;
    /**
     * tvColumnName and tvColumnValue are the list header's plain column titles. The sortable
     * titles are tvSortFirst and tvSortSecond.
     */
    public final TextView tvColumnValue;
    public final TextView tvMore;
    public final TextView tvTip;
    public final TextView tvSortFirst;
    public final TextView tvSortSecond;
    public final TextView tvUpdateTime;
    public final TextView tvTitle;
    public final TextView tvColumnName;
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * Neither field has a getter here. They are set only through setFragment and setIsNight.
     */
    protected MarketMoneyFlowFragment mFragment;
    protected Boolean mIsNight;

    /**
     * tvSortSecond comes before tvSortFirst in this list, the reverse of the field order. Each is
     * assigned by name, so the view passed in the earlier slot ends up in tvSortSecond. A subclass
     * that passes them in field order would swap the two sort titles.
     */
    protected MarketMoneyFlowLayoutBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, BaseEmptyFrameView blankView, LinearLayout rootLayout, LinearLayout sortLeft, LinearLayout sortRight, LinearLayout headerLayout, RadioButton rbEsr, RadioButton rbLsr, RadioButton rbWr, RadioButton rbYr, RadioGroup rgPeriod, MarketTopTabLayout topTabLayout, TextView tvColumnValue, TextView tvMore, TextView tvTip, TextView tvSortSecond, TextView tvSortFirst, TextView tvUpdateTime, TextView tvTitle, TextView tvColumnName, View dividerTop, View dividerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.blankView = blankView;
        this.rootLayout = rootLayout;
        this.sortLeft = sortLeft;
        this.sortRight = sortRight;
        this.headerLayout = headerLayout;
        this.rbEsr = rbEsr;
        this.rbLsr = rbLsr;
        this.rbWr = rbWr;
        this.rbYr = rbYr;
        this.rgPeriod = rgPeriod;
        this.topTabLayout = topTabLayout;
        this.tvColumnValue = tvColumnValue;
        this.tvMore = tvMore;
        this.tvTip = tvTip;
        // The assignment is by name, so this line keeps tvSortFirst correct even though its
        // parameter sits after tvSortSecond.
        this.tvSortFirst = tvSortFirst;
        this.tvSortSecond = tvSortSecond;
        this.tvUpdateTime = tvUpdateTime;
        this.tvTitle = tvTitle;
        this.tvColumnName = tvColumnName;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * The subclass decides how the fragment is stored and used by its bindings.
     */
    public abstract void setFragment(MarketMoneyFlowFragment fragment);

    public abstract void setIsNight(Boolean isNight);

    public static MarketMoneyFlowLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the card to root at once. With false, the caller attaches it.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_money_flow_layout, root, attachToRoot);
    }

    public static MarketMoneyFlowLayoutBinding bind(View view) {
        // The result is cast to this type, so a view from another data-binding layout throws
        // ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
