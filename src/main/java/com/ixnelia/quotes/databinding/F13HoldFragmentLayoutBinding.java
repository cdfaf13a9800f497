package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView;

/**
 * Binding of layout/f13_hold_fragment_layout (no first-commit Impl): an institution's 13F holdings
 * tab, views under the letters the page calls them by.
 */
public abstract class F13HoldFragmentLayoutBinding extends ViewDataBinding {
    /** The loading / empty view over the table. */
    public final BaseEmptyFrameView a;
    /** The holdings' table. */
    public final BaseTableWithIconOrTextRecycleView b;
    /** The industry / stock type filter. */
    public final TextView c;
    /** The report date picker. */
    public final TextView d;

    protected Boolean mIsNight;

    protected F13HoldFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            BaseEmptyFrameView a, BaseTableWithIconOrTextRecycleView b, TextView c, TextView d) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
