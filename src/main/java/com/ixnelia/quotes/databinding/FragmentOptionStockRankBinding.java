/*
 * Abstract data-binding holder for layout fragment_option_stock_rank: four views handed in once by
 * the subclass constructor, a night flag whose setter the subclass implements, and static methods
 * that inflate the layout or bind an existing view. A caller gets the binding from one of those
 * methods, then sets the flag and reads views through the final fields.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/fragment_option_stock_rank: one US option ranking page: status and update time over the ranking table.
 */
public abstract class FragmentOptionStockRankBinding extends ViewDataBinding {
    @NonNull
    public final com.velverio.market.view.tableview.BaseTableRecycleView tableView;
    @NonNull
    public final android.widget.RelativeLayout rltime;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvUpdateTime;
    /**
     * Primitive, so false until the subclass's setIsNight stores a value.
     */
    protected boolean mIsNight;

    /**
     * Each argument lands in the field of the same name; localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    protected FragmentOptionStockRankBinding(Object bindingComponent, View root, int localFieldCount, com.velverio.market.view.tableview.BaseTableRecycleView tableView, android.widget.RelativeLayout rltime, android.widget.TextView tvStatus, android.widget.TextView tvUpdateTime) {
        super(bindingComponent, root, localFieldCount);
        this.tableView = tableView;
        this.rltime = rltime;
        this.tvStatus = tvStatus;
        this.tvUpdateTime = tvUpdateTime;
    }

    /**
     * Whether storing the flag also requests a rebind is up to the subclass.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * attachToRoot true adds the inflated root to the given parent; false only borrows the
     * parent's layout params.
     */
    @NonNull
    public static FragmentOptionStockRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_option_stock_rank, root, attachToRoot);
    }

    /**
     * Null parent and false: the caller attaches the root.
     */
    @NonNull
    public static FragmentOptionStockRankBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_option_stock_rank, null, false);
    }

    /**
     * Uses the default binding component and this layout's id; the view must come from this
     * layout.
     */
    public static FragmentOptionStockRankBinding bind(@NonNull View view) {
        return (FragmentOptionStockRankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_option_stock_rank);
    }
}
