package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView;

/**
 * Binding of layout/stock_brief_distribute_list_item (the first commit has no Impl for it; written with
 * StockBriefDistributeListItemBindingImpl from its one user, DividendListAdapter): a dividend row: the announcement
 * date in the fixed column, the rest in the row's horizontal scroller (details or cash amount, the financial year
 * end in detail mode, the event, the ex, record and payment dates).
 */
public abstract class StockBriefDistributeListItemBinding extends ViewDataBinding {
    @NonNull public final MyCHStockBaseTopPriceActivitySrollView scrollView;
    @NonNull public final TextView tvDateAnnounced;
    @NonNull public final TextView tvDetails;
    @NonNull public final TextView tvEvent;
    @NonNull public final TextView tvExDate;
    @NonNull public final TextView tvPaymentDate;
    @NonNull public final TextView tvRecordDate;
    @NonNull public final TextView tvYearEnd;

    protected boolean mIsNight;
    protected boolean mIsDetail;

    protected StockBriefDistributeListItemBinding(Object bindingComponent, View root, int localFieldCount,
            MyCHStockBaseTopPriceActivitySrollView scrollView, TextView tvDateAnnounced, TextView tvDetails, TextView tvEvent,
            TextView tvExDate, TextView tvPaymentDate, TextView tvRecordDate, TextView tvYearEnd) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.tvDateAnnounced = tvDateAnnounced;
        this.tvDetails = tvDetails;
        this.tvEvent = tvEvent;
        this.tvExDate = tvExDate;
        this.tvPaymentDate = tvPaymentDate;
        this.tvRecordDate = tvRecordDate;
        this.tvYearEnd = tvYearEnd;
    }

    public abstract void setIsNight(boolean isNight);

    /** Detail mode (an HK stock's dividends): the details text and the financial year end column. */
    public abstract void setIsDetail(boolean isDetail);
}
