/*
 * Holds one watchlist group page's twenty views and one nested binding in final public fields,
 * each set once by the constructor. The binding is created from mystock_new_fragment_list, either
 * by inflation or by binding an existing view. The field moveHeaderTitleBinding is not a view but
 * a MystockNewMoveHeaderTitleBinding, so the views under it are reached through that object. The
 * binding has no variable or flag of its own.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_new_fragment_list: one group page: the title row (name, edit, chart style, restore sort, column titles), the list, the empty state.
 */
public abstract class MystockNewFragmentListBinding extends ViewDataBinding {
    /**
     * A ComposeView, so its content is supplied in code through setContent rather than by the
     * layout.
     */
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final android.widget.TextView bottomDivider;
    public final android.widget.TextView topDivider;
    /**
     * Same BaseTableScrollView type as each row's rowScrollView in
     * MystockNewItemMoveLayoutBinding.
     */
    public final com.velverio.market.view.tableview.view.BaseTableScrollView headerScrollView;
    public final android.widget.ImageView ivChangeStyle;
    public final android.widget.ImageView ivEdit;
    public final android.widget.ImageView addStockIcon;
    public final android.widget.ImageView emptyIcon;
    public final android.widget.ImageView ivRestoreSort;
    public final android.widget.ImageView scrollRightIcon;
    public final android.widget.LinearLayout listContainer;
    public final android.widget.RelativeLayout headerContainer;
    public final android.widget.RelativeLayout stockNameLayout;
    /**
     * Typed as a binding rather than a view: callers go through that binding's own fields to reach
     * its views.
     */
    public final com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding moveHeaderTitleBinding;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * A pull-to-refresh container from the SmartRefreshLayout library.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * This binding does not decide whether the empty state or the list is visible; code using
     * these fields must set that.
     */
    public final android.widget.RelativeLayout emptyLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView stockNameTitle;
    public final android.widget.TextView tvEmptyAdd;
    public final android.widget.TextView noDataText;

    /**
     * The arguments must follow the field order above. Many of them share a type (TextView,
     * ImageView, RelativeLayout), so a call that passes them out of order still compiles and
     * silently swaps views.
     */
    protected MystockNewFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeView, android.widget.TextView bottomDivider, android.widget.TextView topDivider, com.velverio.market.view.tableview.view.BaseTableScrollView headerScrollView, android.widget.ImageView ivChangeStyle, android.widget.ImageView ivEdit, android.widget.ImageView addStockIcon, android.widget.ImageView emptyIcon, android.widget.ImageView ivRestoreSort, android.widget.ImageView scrollRightIcon, android.widget.LinearLayout listContainer, android.widget.RelativeLayout headerContainer, android.widget.RelativeLayout stockNameLayout, com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding moveHeaderTitleBinding, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.RelativeLayout emptyLayout, android.widget.RelativeLayout rootLayout, android.widget.TextView stockNameTitle, android.widget.TextView tvEmptyAdd, android.widget.TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.headerScrollView = headerScrollView;
        this.ivChangeStyle = ivChangeStyle;
        this.ivEdit = ivEdit;
        this.addStockIcon = addStockIcon;
        this.emptyIcon = emptyIcon;
        this.ivRestoreSort = ivRestoreSort;
        this.scrollRightIcon = scrollRightIcon;
        this.listContainer = listContainer;
        this.headerContainer = headerContainer;
        this.stockNameLayout = stockNameLayout;
        this.moveHeaderTitleBinding = moveHeaderTitleBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.rootLayout = rootLayout;
        this.stockNameTitle = stockNameTitle;
        this.tvEmptyAdd = tvEmptyAdd;
        this.noDataText = noDataText;
    }

    /**
     * Uses the default component; attachToRoot behaves as in LayoutInflater.
     */
    public static MystockNewFragmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockNewFragmentListBinding>inflateInternal(inflater, R.layout.mystock_new_fragment_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent and no attaching: the caller adds the returned root, whose layout params are not
     * taken from any parent.
     */
    public static MystockNewFragmentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must come from mystock_new_fragment_list; the result is cast to this type.
     */
    public static MystockNewFragmentListBinding bind(View view) {
        return (MystockNewFragmentListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_new_fragment_list);
    }
}
