package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView;

/**
 * Binding of layout/f13_change_fragment_layout (no first-commit Impl): an institution's 13F
 * changes tab, views under the names the page calls them by.
 */
public abstract class F13ChangeFragmentLayoutBinding extends ViewDataBinding {
    /** The loading / empty view over the table. */
    public final BaseEmptyFrameView blankPage;
    /** The revision date's row (US only). */
    public final View layoutTextZl;
    /** The periods. */
    public final RadioGroup rgChange;
    /** The changes' table. */
    public final BaseTableWithIconOrTextRecycleView tableviewF13Change;
    /** The fourth period (4Q, HK: 12 months). */
    public final RadioButton tvEsr;
    /** The second period. */
    public final RadioButton tvWr;
    /** The first period. */
    public final RadioButton tvYr;
    /** The third period. */
    public final RadioButton tvYsr;
    /** The revision date. */
    public final TextView tvTimer;

    protected Boolean mIsNight;

    protected F13ChangeFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            BaseEmptyFrameView blankPage, View layoutTextZl, RadioGroup rgChange,
            BaseTableWithIconOrTextRecycleView tableviewF13Change, RadioButton tvEsr, RadioButton tvWr, RadioButton tvYr,
            RadioButton tvYsr, TextView tvTimer) {
        super(bindingComponent, root, localFieldCount);
        this.blankPage = blankPage;
        this.layoutTextZl = layoutTextZl;
        this.rgChange = rgChange;
        this.tableviewF13Change = tableviewF13Change;
        this.tvEsr = tvEsr;
        this.tvWr = tvWr;
        this.tvYr = tvYr;
        this.tvYsr = tvYsr;
        this.tvTimer = tvTimer;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
