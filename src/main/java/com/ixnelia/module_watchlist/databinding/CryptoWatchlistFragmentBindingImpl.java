/*
 * Builds the crypto watchlist page binding from an inflated root. The constructor looks each view
 * up by id, binds the included header to its own binding, tags the root so the library can find
 * this binding again, and then schedules a first rebind. It declares no observable fields and no
 * layout variables, so executeBindings has nothing to do and setIsNight only records the flag
 * before requesting a rebind.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of crypto_watchlist_fragment: it binds no expressions, only hands over its views (found by id) and binds
 * its included layouts to their own bindings.
 */
public class CryptoWatchlistFragmentBindingImpl extends CryptoWatchlistFragmentBinding {

    public CryptoWatchlistFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false; a
        // view whose id is absent from the layout becomes a null field rather than an error.
        super(bindingComponent, root, 0
            , (android.view.View) root.findViewById(R.id.empty_view)
            , (android.widget.ImageView) root.findViewById(R.id.iv_change_style)
            , (android.widget.ImageView) root.findViewById(R.id.iv_edit)
            , com.ixnelia.module_watchlist.databinding.MystockNewMoveHeaderTitleBinding.bind(root.findViewById(R.id.move_header))
            , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView)
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) root.findViewById(R.id.refreshLayout)
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) root.findViewById(R.id.scroll_view)
            , (android.view.View) root.findViewById(R.id.shadow)
            , (com.evdevan.comm.base.BaseLoadingEmptyView) root.findViewById(R.id.state_layout)
            , (android.widget.LinearLayout) root.findViewById(R.id.stock_name_parent)
            , (android.widget.TextView) root.findViewById(R.id.tv_empty_add)
            , (android.widget.TextView) root.findViewById(R.id.tv_en_hint)
            , (android.widget.TextView) root.findViewById(R.id.tv_header_mingcheng)
            );
        // Must run before any rebind so that DataBindingUtil.getBinding on the root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings writes nothing and so nothing can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so setting isNight through the generic setVariable path is
        // refused; callers must use setIsNight.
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
