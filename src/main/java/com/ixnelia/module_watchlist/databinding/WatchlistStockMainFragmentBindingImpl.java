package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of watchlist_stock_main_fragment: it binds no expressions, only hands over its views (found by id) and binds
 * its included layouts to their own bindings.
 */
public class WatchlistStockMainFragmentBindingImpl extends WatchlistStockMainFragmentBinding {

    public WatchlistStockMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , com.ixnelia.module_watchlist.databinding.MystockAuthorityFooterViewBinding.bind(root.findViewById(R.id.authority_footer))
            , (android.widget.LinearLayout) root.findViewById(R.id.index_bar_layout)
            , (android.widget.LinearLayout) root.findViewById(R.id.index_list_layout)
            , (android.widget.ImageView) root.findViewById(R.id.iv_setmarket_list)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_setmarket_list)
            , (android.widget.RelativeLayout) root
            , (android.view.View) root.findViewById(R.id.tab_divider)
            , (com.flyco.tablayout.SlidingTabLayout) root.findViewById(R.id.tab_layout)
            , (android.widget.LinearLayout) root.findViewById(R.id.tab_layout_container)
            , (androidx.viewpager.widget.ViewPager) root.findViewById(R.id.view_pager)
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
    public void setTheme(com.evdevan.comm.skin.AppTheme theme) {
        this.mTheme = theme;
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
