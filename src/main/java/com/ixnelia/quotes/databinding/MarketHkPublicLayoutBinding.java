/*
 * Holds direct references to the views of the Hong Kong rank list page and declares two binding
 * variables, the night flag and the owning fragment, whose setters a concrete subclass implements.
 * A caller gets an instance from inflate, which builds the layout and its binding in one step, or
 * from bind on a view already inflated from that layout. It then sets the two variables and works
 * on the view fields directly.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_hk_public_layout: a Hong Kong rank list page of the market tab: the
 * column header (name, price, sort column), the list with its empty state and the "view all" row.
 */
public abstract class MarketHkPublicLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestscrollview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.view.View stockRanckDivider1;
    @NonNull
    public final android.view.View stockRanckDivider2;
    @NonNull
    public final android.widget.TextView tvSort;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvXj;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewLine;
    /**
     * Null until a subclass assigns it; as a boxed Boolean it has three states (null, true,
     * false), so reading it as a plain boolean needs a null check first.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;
    @Nullable
    protected com.ixnelia.quotes.quotes.fragment.MarketHKPublicFragment mFragment;

    /**
     * Stores each argument in the field of the same name, by position only. Three Views, four
     * TextViews and two RelativeLayouts are passed, so a swapped pair of the same type still
     * compiles but wires the wrong view; callers must keep this exact order.
     */
    protected MarketHkPublicLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView,
            android.widget.RelativeLayout rootLayout,
            android.widget.LinearLayout llShare,
            androidx.core.widget.NestedScrollView nestscrollview,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.RelativeLayout rlTitle,
            android.view.View stockRanckDivider1,
            android.view.View stockRanckDivider2,
            android.widget.TextView tvSort,
            android.widget.TextView tvName,
            android.widget.TextView tvXj,
            android.widget.TextView tvTitle,
            android.view.View viewLine) {
        // The base class keeps the root view and uses localFieldCount as the number of observable
        // values the binding listens to.
        super(bindingComponent, root, localFieldCount);
        this.emptyFrameView = emptyFrameView;
        this.rootLayout = rootLayout;
        this.llShare = llShare;
        this.nestscrollview = nestscrollview;
        this.recyclerView = recyclerView;
        this.rlTitle = rlTitle;
        this.stockRanckDivider1 = stockRanckDivider1;
        this.stockRanckDivider2 = stockRanckDivider2;
        this.tvSort = tvSort;
        this.tvName = tvName;
        this.tvXj = tvXj;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    public abstract void setFragment(@Nullable com.ixnelia.quotes.quotes.fragment.MarketHKPublicFragment fragment);

    @NonNull
    public static MarketHkPublicLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates market_hk_public_layout under root and attaches it only when attachToRoot is
        // true; with a null root the tree comes back unattached and the caller must place
        // getRoot() itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_hk_public_layout, root, attachToRoot);
    }

    public static MarketHkPublicLayoutBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the view belongs to a binding of a different
        // layout.
        return (MarketHkPublicLayoutBinding) androidx.databinding.DataBindingUtil.bind(view);
    }
}
