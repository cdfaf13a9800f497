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
 * Binding of layout/market_shzp_rank_item_scroll: one row of the market sweep/dump rank (MarketSHZPRankScrollItemAdapter): code and name, then shares, amount, count, average price, price and change in a horizontal scroller, and the click mask. The adapter reads the views under short names (a, c, e, h to o), which stand as second fields on the same views.
 */
public abstract class MarketShzpRankItemScrollBinding extends ViewDataBinding {
    @NonNull public final com.ixnelia.quotes.quotes.view.MarketSHZPRankHScrollView hScrollView;
    @NonNull public final android.widget.LinearLayout clickMask;
    @NonNull public final android.widget.LinearLayout itemContent;
    @NonNull public final android.widget.TextView tvAmount;
    @NonNull public final android.widget.TextView tvAvgprice;
    @NonNull public final android.widget.TextView tvCount;
    @NonNull public final android.widget.TextView tvShares;
    @NonNull public final android.widget.TextView tvPrice;
    @NonNull public final android.widget.TextView tvCode;
    @NonNull public final android.widget.TextView tvName;
    @NonNull public final android.widget.TextView tvZdf;
    /** hScrollView under the short name its caller reads. */
    @NonNull public final com.ixnelia.quotes.quotes.view.MarketSHZPRankHScrollView a;
    /** clickMask under the short name its caller reads. */
    @NonNull public final android.widget.LinearLayout c;
    /** itemContent under the short name its caller reads. */
    @NonNull public final android.widget.LinearLayout e;
    /** tvAmount under the short name its caller reads. */
    @NonNull public final android.widget.TextView h;
    /** tvAvgprice under the short name its caller reads. */
    @NonNull public final android.widget.TextView i;
    /** tvCount under the short name its caller reads. */
    @NonNull public final android.widget.TextView j;
    /** tvShares under the short name its caller reads. */
    @NonNull public final android.widget.TextView k;
    /** tvPrice under the short name its caller reads. */
    @NonNull public final android.widget.TextView l;
    /** tvCode under the short name its caller reads. */
    @NonNull public final android.widget.TextView m;
    /** tvName under the short name its caller reads. */
    @NonNull public final android.widget.TextView n;
    /** tvZdf under the short name its caller reads. */
    @NonNull public final android.widget.TextView o;

    @Nullable
    protected Boolean mIsNight;

    protected MarketShzpRankItemScrollBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.quotes.view.MarketSHZPRankHScrollView hScrollView, android.widget.LinearLayout clickMask, android.widget.LinearLayout itemContent, android.widget.TextView tvAmount, android.widget.TextView tvAvgprice, android.widget.TextView tvCount, android.widget.TextView tvShares, android.widget.TextView tvPrice, android.widget.TextView tvCode, android.widget.TextView tvName, android.widget.TextView tvZdf) {
        super(bindingComponent, root, localFieldCount);
        this.hScrollView = hScrollView;
        this.a = hScrollView;
        this.clickMask = clickMask;
        this.c = clickMask;
        this.itemContent = itemContent;
        this.e = itemContent;
        this.tvAmount = tvAmount;
        this.h = tvAmount;
        this.tvAvgprice = tvAvgprice;
        this.i = tvAvgprice;
        this.tvCount = tvCount;
        this.j = tvCount;
        this.tvShares = tvShares;
        this.k = tvShares;
        this.tvPrice = tvPrice;
        this.l = tvPrice;
        this.tvCode = tvCode;
        this.m = tvCode;
        this.tvName = tvName;
        this.n = tvName;
        this.tvZdf = tvZdf;
        this.o = tvZdf;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketShzpRankItemScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_shzp_rank_item_scroll, root, attachToRoot);
    }

    @NonNull
    public static MarketShzpRankItemScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.market_shzp_rank_item_scroll, null, false);
    }

    public static MarketShzpRankItemScrollBinding bind(@NonNull View view) {
        return (MarketShzpRankItemScrollBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_shzp_rank_item_scroll);
    }
}
