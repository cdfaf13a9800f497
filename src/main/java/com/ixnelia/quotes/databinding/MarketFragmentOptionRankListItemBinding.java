/*
 * Abstract data-binding class for the option rank list item layout. DataBindingUtil returns the
 * concrete subclass for the layout. That subclass passes a RelativeLayout and four TextViews into
 * the constructor and implements setIsNight. The static inflate and bind methods are how callers
 * get an instance.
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
 * Binding of layout/market_fragment_option_rank_list_item.
 */
public abstract class MarketFragmentOptionRankListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout a;
    @NonNull
    public final android.widget.TextView b;
    @NonNull
    public final android.widget.TextView c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;
    /**
     * Backs getIsNight and reads false until a value is set, since it is a primitive.
     */
    protected boolean mIsNight;

    protected MarketFragmentOptionRankListItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout a, android.widget.TextView b, android.widget.TextView c, android.widget.TextView d, android.widget.TextView e) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketFragmentOptionRankListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root supplies layout parameters for the inflated view. With attachToRoot false the
        // caller still has to add the view to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.market_fragment_option_rank_list_item, root, attachToRoot);
    }

    @NonNull
    public static MarketFragmentOptionRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.market_fragment_option_rank_list_item, null, false);
    }

    public static MarketFragmentOptionRankListItemBinding bind(@NonNull View view) {
        // View must be the root of an inflated market_fragment_option_rank_list_item layout,
        // because the layout id picks the subclass this cast expects.
        return (MarketFragmentOptionRankListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_fragment_option_rank_list_item);
    }
}
