/*
 * Gathers the crypto watchlist page's views into final fields: the title row, a nested binding for
 * the moving header, the list inside a refresh layout and scroll view, and the loading and empty
 * state views. CryptoWatchlistFragmentBindingImpl looks them up by id and passes them to the
 * protected constructor, and inflate and bind reach that subclass through the data binding
 * library. The night flag is stored in mIsNight by the subclass's setIsNight and read back with
 * getIsNight.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of crypto_watchlist_fragment: the crypto watchlist page: the title row (name, edit, chart style, column titles), the list, the empty state.
 */
public abstract class CryptoWatchlistFragmentBinding extends ViewDataBinding {
    public final android.view.View emptyView;
    public final android.widget.ImageView ivChangeStyle;
    public final android.widget.ImageView ivEdit;
    /**
     * A binding of the included header layout rather than a view; its own fields give access to
     * the header's views.
     */
    public final com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding moveHeader;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Pull-to-refresh container type from the SmartRefresh library; no listener is attached here.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final com.velverio.market.view.tableview.view.BaseTableScrollView scrollView;
    public final android.view.View shadow;
    /**
     * Custom loading and empty state view from the common module; this class only keeps the
     * reference.
     */
    public final com.evdevan.comm.base.BaseLoadingEmptyView stateLayout;
    public final android.widget.LinearLayout stockNameParent;
    public final android.widget.TextView tvEmptyAdd;
    public final android.widget.TextView tvEnHint;
    public final android.widget.TextView tvHeaderMingcheng;

    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Parameters arrive in the order the Impl passes them; adding a view means changing both this
     * signature and that call in the same order, since several parameters share a type and a swap
     * would still compile.
     */
    protected CryptoWatchlistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View emptyView, android.widget.ImageView ivChangeStyle, android.widget.ImageView ivEdit, com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding moveHeader, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, com.velverio.market.view.tableview.view.BaseTableScrollView scrollView, android.view.View shadow, com.evdevan.comm.base.BaseLoadingEmptyView stateLayout, android.widget.LinearLayout stockNameParent, android.widget.TextView tvEmptyAdd, android.widget.TextView tvEnHint, android.widget.TextView tvHeaderMingcheng) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.ivChangeStyle = ivChangeStyle;
        this.ivEdit = ivEdit;
        this.moveHeader = moveHeader;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.shadow = shadow;
        this.stateLayout = stateLayout;
        this.stockNameParent = stockNameParent;
        this.tvEmptyAdd = tvEmptyAdd;
        this.tvEnHint = tvEnHint;
        this.tvHeaderMingcheng = tvHeaderMingcheng;
    }

    public static CryptoWatchlistFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through ViewDataBinding.inflateInternal with the default component, which ends in
        // the same DataBindingUtil inflation path.
        return ViewDataBinding.<CryptoWatchlistFragmentBinding>inflateInternal(inflater, R.layout.crypto_watchlist_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CryptoWatchlistFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CryptoWatchlistFragmentBinding bind(View view) {
        // Only a view inflated from crypto_watchlist_fragment matches this layout id.
        return (CryptoWatchlistFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.crypto_watchlist_fragment);
    }
}
