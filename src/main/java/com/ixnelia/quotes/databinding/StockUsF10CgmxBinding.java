/*
 * Holds the holding-details section's views under two sets of names, along with the two variables
 * the subclass sets: night skin and adapter. The constructor takes nine views and stores six of
 * them in a second field as well, so each alias and its original are one view object.
 * recyclerView, tvUpdataTime and tvUpdataTimeText have no second name. getIsNight and getAdapter
 * return the protected fields as stored, and nothing in this class writes those fields.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.stock.adapter.StockF10CGMXAdapter;

/**
 * Binding of layout/stock_us_f10_cgmx (the stock brief page's holding-details section: title with
 * its "see details", the update time, the two column titles, the rows), written from
 * StockUsF10CgmxBindingImpl. Its adapter (StockF10CGMXAdapter) names the same views layoutRoot
 * (container), layoutHeader (the title row), tvTitle, tvMore (see details), tvHeader1, tvHeader2.
 */
public abstract class StockUsF10CgmxBinding extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout rlTitleLayout;
    public final android.widget.TextView tvCkxq;
    public final android.widget.TextView tvUpdataTime;
    public final android.widget.TextView tvUpdataTimeText;
    public final android.widget.TextView tvtext1;
    public final android.widget.TextView tvtext2;
    public final android.widget.TextView tvtitle;
    /**
     * Second names for container, rlTitleLayout, tvCkxq, tvtext1, tvtext2 and tvtitle, set in the
     * same constructor statements; changing the view through one name changes it for the other.
     */
    public final android.widget.LinearLayout layoutRoot;
    public final android.widget.RelativeLayout layoutHeader;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvMore;
    public final android.widget.TextView tvHeader1;
    public final android.widget.TextView tvHeader2;
    protected Boolean mIsNight;
    protected StockF10CGMXAdapter mAdapter;

    /**
     * Views arrive by position, so the subclass must pass them in this order. Seven are TextViews,
     * and swapping two of them still compiles but binds the wrong view.
     */
    protected StockUsF10CgmxBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout container, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlTitleLayout, android.widget.TextView tvCkxq, android.widget.TextView tvUpdataTime, android.widget.TextView tvUpdataTimeText, android.widget.TextView tvtext1, android.widget.TextView tvtext2, android.widget.TextView tvtitle) {
        super(bindingComponent, root, localFieldCount);
        // The chained assignment stores the passed view in layoutRoot first, then in container, so
        // both fields hold it.
        this.container = layoutRoot = container;
        this.recyclerView = recyclerView;
        this.rlTitleLayout = layoutHeader = rlTitleLayout;
        this.tvCkxq = tvMore = tvCkxq;
        this.tvUpdataTime = tvUpdataTime;
        this.tvUpdataTimeText = tvUpdataTimeText;
        this.tvtext1 = tvHeader1 = tvtext1;
        this.tvtext2 = tvHeader2 = tvtext2;
        this.tvtitle = tvTitle = tvtitle;
    }

    /**
     * Only subclass code sets mIsNight and mAdapter, which the getters below return.
     */
    public abstract void setIsNight(Boolean isNight);

    public abstract void setAdapter(StockF10CGMXAdapter adapter);

    public Boolean getIsNight() {
        return mIsNight;
    }

    public StockF10CGMXAdapter getAdapter() {
        return mAdapter;
    }
}
