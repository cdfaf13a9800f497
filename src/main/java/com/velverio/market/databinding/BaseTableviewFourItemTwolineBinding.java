package com.velverio.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/base_tableview_four_item_twoline (no first-commit Impl): a table row's cells
 * for a subscribed stock's last move: date, value, its share, direction and shares.
 */
public abstract class BaseTableviewFourItemTwolineBinding extends ViewDataBinding {
    public final TextView dateText;
    public final TextView valueText;
    public final TextView proportionText;
    public final TextView directionText;
    public final TextView sharesText;

    protected Boolean mIsNight;

    protected BaseTableviewFourItemTwolineBinding(Object bindingComponent, View root, int localFieldCount,
            TextView dateText, TextView valueText, TextView proportionText, TextView directionText, TextView sharesText) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.valueText = valueText;
        this.proportionText = proportionText;
        this.directionText = directionText;
        this.sharesText = sharesText;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
