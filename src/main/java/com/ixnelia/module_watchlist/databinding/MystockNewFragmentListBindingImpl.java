package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_new_fragment_list: it binds no expressions, only hands over its views (found by id) and binds
 * its included layouts to their own bindings.
 */
public class MystockNewFragmentListBindingImpl extends MystockNewFragmentListBinding {

    public MystockNewFragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) root.findViewById(R.id.iv_empty_add)
            , (android.widget.TextView) root.findViewById(R.id.add_stock_text)
            , (android.view.View) root.findViewById(R.id.bottom_divider)
            , (androidx.compose.ui.platform.ComposeView) root.findViewById(R.id.composeView)
            , (android.widget.ImageView) root.findViewById(R.id.iv_empty_no_data)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_empty_view)
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) root.findViewById(R.id.hscrollview_header)
            , (android.widget.RelativeLayout) root.findViewById(R.id.iv_change_style)
            , (android.widget.RelativeLayout) root.findViewById(R.id.iv_edit)
            , (android.widget.ImageView) root.findViewById(R.id.iv_restore_sort)
            , (android.widget.LinearLayout) root.findViewById(R.id.list_container)
            , com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding.bind(root.findViewById(R.id.move_header_title))
            , (android.widget.TextView) root.findViewById(R.id.tv_no_data)
            , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView)
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) root.findViewById(R.id.refreshLayout)
            , (android.widget.RelativeLayout) root
            , (android.widget.ImageView) root.findViewById(R.id.iv_righttitle_scroll_bg)
            , (android.widget.ImageView) root.findViewById(R.id.setting_icon)
            , (android.widget.RelativeLayout) root.findViewById(R.id.ll_title_name)
            , (android.widget.TextView) root.findViewById(R.id.title_name)
            , (android.widget.ImageView) root.findViewById(R.id.style_setting_icon)
            , (android.view.View) root.findViewById(R.id.top_divider)
            , (android.widget.LinearLayout) root.findViewById(R.id.tv_empty_add)
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
