/*
 * Abstract binding for the SPAC progress card's layout. It holds the title TextView and the
 * RecyclerView found in the inflated layout, and its inflate and bind factories return the
 * concrete binding that DataBindingUtil creates for that layout id. The night flag lives here and
 * is written by the subclass's setIsNight.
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

/** Binding of layout/stock_hk_spac_adapter_list, a SPAC progress card (StockHKSpacInfoListAdapter): its title and its rows. */
public abstract class StockHkSpacAdapterListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    protected Boolean mIsNight;

    protected StockHkSpacAdapterListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvTitle, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockHkSpacAdapterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_adapter_list, root, attachToRoot);
    }

    @NonNull
    public static StockHkSpacAdapterListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved against one until
        // the caller adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_adapter_list, null, false);
    }

    /**
     * The view must be the root of an inflated stock_hk_spac_adapter_list layout; the default
     * binding component is used.
     */
    public static StockHkSpacAdapterListBinding bind(@NonNull View view) {
        return (StockHkSpacAdapterListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_hk_spac_adapter_list);
    }
}
