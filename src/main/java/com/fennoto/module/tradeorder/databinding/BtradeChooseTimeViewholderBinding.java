/*
 * Abstract binding for the date filter view holder, with fifteen non-null views. They are a range
 * label with its triangle, an order type button with a title, a text named next, and a panel of
 * three preset ranges. Then come start and end date buttons with their texts, a hint and a
 * pre-market label. The subclass sets them once through the constructor and keeps the night flag
 * in the nullable isNight field, which getIsNight returns.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/btrade_choose_time_viewholder (no Impl in the first commit; written from its use in
 * TradeChooseTimeHolder and the history pages): the date filter's range label and arrow, the
 * order-type button with its title, the confirm button, the preset ranges, the two dates, the hint,
 * the pre-market note.
 */
public abstract class BtradeChooseTimeViewholderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRange;
    @NonNull
    public final ImageView triangle;
    @NonNull
    public final LinearLayout changeOrderType;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView next;
    @NonNull
    public final LinearLayout dateChoosePannel;
    @NonNull
    public final TextView lastWeek;
    @NonNull
    public final TextView lastMonth;
    @NonNull
    public final TextView lastThreeMonths;
    @NonNull
    public final LinearLayout startDate;
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final LinearLayout endDate;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView preMarketView;

    /**
     * Unlike the other bindings here, this field has no m prefix, so subclasses assign isNight
     * directly. It is null until setIsNight runs.
     */
    protected Boolean isNight;

    /**
     * Views are assigned by position. Runs of same-typed parameters such as lastWeek, lastMonth
     * and lastThreeMonths compile in any order, so a caller with the wrong order wires the wrong
     * view without any error.
     */
    protected BtradeChooseTimeViewholderBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvRange,
            ImageView triangle,
            LinearLayout changeOrderType,
            TextView titleText,
            TextView next,
            LinearLayout dateChoosePannel,
            TextView lastWeek,
            TextView lastMonth,
            TextView lastThreeMonths,
            LinearLayout startDate,
            TextView tvStartDate,
            LinearLayout endDate,
            TextView tvEndDate,
            TextView tvHint,
            TextView preMarketView) {
        super(bindingComponent, root, localFieldCount);
        this.tvRange = tvRange;
        this.triangle = triangle;
        this.changeOrderType = changeOrderType;
        this.titleText = titleText;
        this.next = next;
        this.dateChoosePannel = dateChoosePannel;
        this.lastWeek = lastWeek;
        this.lastMonth = lastMonth;
        this.lastThreeMonths = lastThreeMonths;
        this.startDate = startDate;
        this.tvStartDate = tvStartDate;
        this.endDate = endDate;
        this.tvEndDate = tvEndDate;
        this.tvHint = tvHint;
        this.preMarketView = preMarketView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Returns null until a value is stored, so callers should compare safely, for example
     * Boolean.TRUE.equals(getIsNight()), rather than unboxing.
     */
    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
