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
    public final android.widget.ImageView addStockIcon;
    public final android.widget.TextView addStockText;
    public final android.view.View bottomDivider;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final android.widget.ImageView emptyIcon;
    public final android.widget.RelativeLayout emptyLayout;
    public final com.velverio.market.view.tableview.view.BaseTableScrollView headerScrollView;
    public final android.widget.RelativeLayout ivChangeStyle;
    public final android.widget.RelativeLayout ivEdit;
    public final android.widget.ImageView ivRestoreSort;
    public final android.widget.LinearLayout listContainer;
    public final com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding moveHeaderTitle;
    public final android.widget.TextView noDataText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView scrollRightIcon;
    public final android.widget.ImageView settingIcon;
    public final android.widget.RelativeLayout stockNameLayout;
    public final android.widget.TextView stockNameTitle;
    public final android.widget.ImageView styleSettingIcon;
    public final android.view.View topDivider;
    public final android.widget.LinearLayout tvEmptyAdd;

    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected MystockNewFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView addStockIcon, android.widget.TextView addStockText, android.view.View bottomDivider, androidx.compose.ui.platform.ComposeView composeView, android.widget.ImageView emptyIcon, android.widget.RelativeLayout emptyLayout, com.velverio.market.view.tableview.view.BaseTableScrollView headerScrollView, android.widget.RelativeLayout ivChangeStyle, android.widget.RelativeLayout ivEdit, android.widget.ImageView ivRestoreSort, android.widget.LinearLayout listContainer, com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding moveHeaderTitle, android.widget.TextView noDataText, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.RelativeLayout rootLayout, android.widget.ImageView scrollRightIcon, android.widget.ImageView settingIcon, android.widget.RelativeLayout stockNameLayout, android.widget.TextView stockNameTitle, android.widget.ImageView styleSettingIcon, android.view.View topDivider, android.widget.LinearLayout tvEmptyAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addStockIcon = addStockIcon;
        this.addStockText = addStockText;
        this.bottomDivider = bottomDivider;
        this.composeView = composeView;
        this.emptyIcon = emptyIcon;
        this.emptyLayout = emptyLayout;
        this.headerScrollView = headerScrollView;
        this.ivChangeStyle = ivChangeStyle;
        this.ivEdit = ivEdit;
        this.ivRestoreSort = ivRestoreSort;
        this.listContainer = listContainer;
        this.moveHeaderTitle = moveHeaderTitle;
        this.noDataText = noDataText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.scrollRightIcon = scrollRightIcon;
        this.settingIcon = settingIcon;
        this.stockNameLayout = stockNameLayout;
        this.stockNameTitle = stockNameTitle;
        this.styleSettingIcon = styleSettingIcon;
        this.topDivider = topDivider;
        this.tvEmptyAdd = tvEmptyAdd;
    }

    public static MystockNewFragmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MystockNewFragmentListBinding>inflateInternal(inflater, R.layout.mystock_new_fragment_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static MystockNewFragmentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MystockNewFragmentListBinding bind(View view) {
        return (MystockNewFragmentListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mystock_new_fragment_list);
    }
}
