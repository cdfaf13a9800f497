/*
 * Builds the binding for one crypto watchlist row. The constructor looks up each view by id once,
 * hands the views to the base class, tags the root and schedules a first rebind. No expression is
 * evaluated: executeBindings is empty, setVariable accepts nothing and no observable field is
 * tracked. Beyond the views, the only state it keeps is the night flag passed to setIsNight.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of crypto_watchlist_item_move_layout: it binds no expressions, only hands over its views (found by id) and binds
 * its included layouts to their own bindings.
 */
public class CryptoWatchlistItemMoveLayoutBindingImpl extends CryptoWatchlistItemMoveLayoutBinding {

    /**
     * The root itself is passed as the RelativeLayout argument, so the layout's root must be a
     * RelativeLayout or the cast throws. Any id missing from the inflated layout yields a null
     * field, since findViewById returns null when nothing matches.
     */
    public CryptoWatchlistItemMoveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means no observable object is registered, which is why onFieldChange
        // can simply return false.
        super(bindingComponent, root, 0
            , (android.view.View) root.findViewById(R.id.divider)
            , (android.view.View) root.findViewById(R.id.item_click_view)
            , (android.widget.ImageView) root.findViewById(R.id.iv_icon)
            , (android.widget.RelativeLayout) root
            , (android.widget.RelativeLayout) root.findViewById(R.id.layout_ol_chart)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_price)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_stock_data)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_stock_info)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_stock_name)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_zdf)
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) root.findViewById(R.id.scroll_view)
            , (com.ixnelia.watchlist.ui.view.MyStockSimpleOLChart) root.findViewById(R.id.simple_ol_chart)
            , (android.widget.TextView) root.findViewById(R.id.tv_cje)
            , (android.widget.TextView) root.findViewById(R.id.tv_liutongliang)
            , (android.widget.TextView) root.findViewById(R.id.tv_price)
            , (android.widget.TextView) root.findViewById(R.id.tv_shizhi)
            , (android.widget.TextView) root.findViewById(R.id.tv_stock_name)
            , (android.widget.TextView) root.findViewById(R.id.tv_zdf)
            , (android.widget.TextView) root.findViewById(R.id.tv_zongliang)
            , (android.widget.LinearLayout) root.findViewById(R.id.view_bg_anim)
            );
        // Tags the root with this binding so that later lookups of a binding from the root view
        // find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind pass. Because executeBindings is empty, the pass changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: the binding keeps no dirty state to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, so the night flag cannot be set through the generic
        // setVariable. Callers must use setIsNight.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // The value is stored for readers of the flag. The rebind requested next touches no view,
        // because executeBindings does nothing.
        this.mIsNight = isNight;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
