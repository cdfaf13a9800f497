/*
 * Holds the US option market page: five nested bindings of included sections, and the
 * pull-to-refresh scroll view that contains them. It also keeps a primitive night flag that the
 * subclass sets. Inflate and bind resolve the layout id through DataBindingUtil.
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
 * Binding of layout/market_list_option_fragment: the US option market page: a pull-to-refresh scroll over the doomsday options, movements, stock rank, option rank and news sections.
 */
public abstract class MarketListOptionFragmentBinding extends ViewDataBinding {
    /**
     * a, b, c, d and f are bindings of included layouts, so their own views are reached through
     * them. e is the only plain view stored here.
     */
    @NonNull
    public final com.ixnelia.quotes.databinding.MarketDoomsdayOptionViewholderBinding a;
    @NonNull
    public final com.ixnelia.quotes.databinding.MarketFragmentOptionRankStockViewholderBinding b;
    @NonNull
    public final com.ixnelia.quotes.databinding.MarketFragmentOptionNewsViewholderBinding c;
    @NonNull
    public final com.ixnelia.quotes.databinding.MarketFragmentOptionRankViewholderBinding d;
    @NonNull
    public final com.pulltorefresh.library.PullToRefreshScrollView e;
    @NonNull
    public final com.ixnelia.quotes.databinding.UsOptionMovementViewholderBinding f;
    /**
     * This flag is a primitive boolean that defaults to false, so getIsNight never returns null,
     * unlike the nullable flags of the row bindings.
     */
    protected boolean mIsNight;

    /**
     * The argument order decides which included binding lands in which one-letter field, so the
     * subclass must pass them in exactly this order.
     */
    protected MarketListOptionFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.databinding.MarketDoomsdayOptionViewholderBinding a, com.ixnelia.quotes.databinding.MarketFragmentOptionRankStockViewholderBinding b, com.ixnelia.quotes.databinding.MarketFragmentOptionNewsViewholderBinding c, com.ixnelia.quotes.databinding.MarketFragmentOptionRankViewholderBinding d, com.pulltorefresh.library.PullToRefreshScrollView e, com.ixnelia.quotes.databinding.UsOptionMovementViewholderBinding f) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /**
     * The subclass decides how the flag is stored and propagated.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketListOptionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_list_option_fragment, root, attachToRoot);
    }

    @NonNull
    public static MarketListOptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root to its
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.market_list_option_fragment, null, false);
    }

    public static MarketListOptionFragmentBinding bind(@NonNull View view) {
        // The cast fails for a view that was not inflated from this page's layout.
        return (MarketListOptionFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_list_option_fragment);
    }
}
