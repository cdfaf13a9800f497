/*
 * Abstract binding for the SPAC progress fragment's layout. It exposes the fragment's RecyclerView
 * and the night flag, which the concrete binding's setIsNight writes. The static factories create
 * the binding for this layout id through DataBindingUtil, either by inflating the layout or by
 * binding an existing root view.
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

/** Binding of layout/stock_hk_spac_progress_fragment (its views and variables, as StockHkSpacProgressFragmentBindingImpl fills them). */
public abstract class StockHkSpacProgressFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Null until setIsNight runs.
     */
    @Nullable
    protected Boolean mIsNight;

    protected StockHkSpacProgressFragmentBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockHkSpacProgressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the layout is added to root, and the binding still wraps the
        // layout's own root.
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_progress_fragment, root, attachToRoot);
    }

    @NonNull
    public static StockHkSpacProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes wait until the caller attaches the
        // view.
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_progress_fragment, null, false);
    }

    public static StockHkSpacProgressFragmentBinding bind(@NonNull View view) {
        // Expects the root of an inflated stock_hk_spac_progress_fragment layout and uses the
        // default component.
        return (StockHkSpacProgressFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_hk_spac_progress_fragment);
    }
}
