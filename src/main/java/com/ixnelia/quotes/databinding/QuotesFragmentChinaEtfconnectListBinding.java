/*
 * Declares the abstract binding for the China ETF connect list fragment layout. It exposes the one
 * table view, an inflate factory and a night flag that getIsNight reads and the subclass sets.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/quotes_fragment_china_etfconnect_list: one northbound connect's ETF table.
 */
public abstract class QuotesFragmentChinaEtfconnectListBinding extends ViewDataBinding {
    @NonNull
    public final com.velverio.market.view.tableview.BaseTableRecycleView tableView;

    /**
     * Primitive field, so getIsNight reports false until a subclass's setIsNight writes it.
     */
    protected boolean mIsNight;

    protected QuotesFragmentChinaEtfconnectListBinding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.view.tableview.BaseTableRecycleView tableView) {
        super(bindingComponent, root, localFieldCount);
        this.tableView = tableView;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static QuotesFragmentChinaEtfconnectListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters for the inflated table
        // layout.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.quotes_fragment_china_etfconnect_list, root, attachToRoot);
    }
}
