package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of watchlist_main_fragment: it binds no expressions, only hands over its views (found by id).
 */
public class WatchlistMainFragmentBindingImpl extends WatchlistMainFragmentBinding {

    public WatchlistMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) root.findViewById(R.id.fl_container)
            , (android.widget.ImageView) root.findViewById(R.id.ib_center)
            , (android.widget.ImageButton) root.findViewById(R.id.ib_kf)
            , (android.widget.ImageButton) root.findViewById(R.id.ib_mystock_search)
            , (android.widget.ImageButton) root.findViewById(R.id.ib_y_stock_risk)
            , (android.widget.ImageView) root.findViewById(R.id.iv_watch_list_left_button)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_title_bar)
            , (android.widget.RelativeLayout) root.findViewById(R.id.top_ad_view_bar)
            , (android.widget.TextView) root.findViewById(R.id.tv_market_type)
            , (android.widget.TextView) root.findViewById(R.id.tv_title_crypto)
            , (android.widget.TextView) root.findViewById(R.id.tv_title_stock)
            , (android.widget.LinearLayout) root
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
    public void setSkinConfig(com.evdevan.comm.skin.AppTheme skinConfig) {
        this.mSkinConfig = skinConfig;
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
