/*
 * Looks each view up with findViewById on the root rather than through mapBindings, passes the
 * views to the base class, and invalidates so the first pass runs. One dirty flag covers all three
 * variables: each setter stores its value, raises the flag and requests a rebind. executeBindings
 * then clears the flag and reapplies both tabs' empty states. A tab whose list is empty shows its
 * no-data text in place of its refresh layout.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Hands over the views of layout/stock_brief_share_holding_activity (found by id) and applies its variables.
 */
public class StockBriefShareHoldingActivityBindingImpl extends StockBriefShareHoldingActivityBinding {
    private boolean mDirty;

    public StockBriefShareHoldingActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout must contain every one of these ids; findViewById returns null for an absent
        // one, which leaves that final field null.
        super(bindingComponent, root, 0
                , (com.evdevan.comm.view.TopTitleView) root.findViewById(R.id.title_bar)
                , (com.velverio.market.module.quotes.view.StockTopPriceView) root.findViewById(R.id.top_price_view)
                , (android.widget.RadioGroup) root.findViewById(R.id.radio_group)
                , (android.widget.RadioButton) root.findViewById(R.id.rb_left)
                , (android.widget.RadioButton) root.findViewById(R.id.rb_right)
                , (android.widget.LinearLayout) root.findViewById(R.id.left_content_layout)
                , (android.widget.LinearLayout) root.findViewById(R.id.right_content_layout)
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) root.findViewById(R.id.first_refresh_layout)
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) root.findViewById(R.id.second_refresh_layout)
                , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.cun_cang_recycler_view)
                , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.zhuang_cang_recycler_view)
                , (android.widget.TextView) root.findViewById(R.id.cun_cang_empty)
                , (android.widget.TextView) root.findViewById(R.id.zhuang_cang_empty)
                , (android.widget.TextView) root.findViewById(R.id.broker_change_entry));
        // Tags the root with this binding so later lookups on the view return it.
        setRootTag(root);
        // The flags start false, so the first pass shows both refresh layouts and hides both empty
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // The cast and the boolean parameter unbox the value, so a null variable throws
            // NullPointerException. Unknown ids return false.
            setIsNight((Boolean) variable);
            return true;
        }
        if (BindingPropertyIds.isInStoreEmpty == variableId) {
            setIsInStoreEmpty((Boolean) variable);
            return true;
        }
        if (BindingPropertyIds.isTransferEmpty == variableId) {
            setIsTransferEmpty((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        mIsNight = isNight;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setIsInStoreEmpty(boolean isInStoreEmpty) {
        mIsInStoreEmpty = isInStoreEmpty;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setIsTransferEmpty(boolean isTransferEmpty) {
        mIsTransferEmpty = isTransferEmpty;
        mDirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the views are touched, so a setter called during the pass raises the flag
        // again and its change is not lost.
        mDirty = false;
        // Example: with isInStoreEmpty true, firstRefreshLayout is hidden and cunCangEmpty shown,
        // while the transfer tab depends only on isTransferEmpty. The radio group and the content
        // layouts are left as they are.
        firstRefreshLayout.setVisibility(mIsInStoreEmpty ? View.GONE : View.VISIBLE);
        cunCangEmpty.setVisibility(mIsInStoreEmpty ? View.VISIBLE : View.GONE);
        secondRefreshLayout.setVisibility(mIsTransferEmpty ? View.GONE : View.VISIBLE);
        zhuangCangEmpty.setVisibility(mIsTransferEmpty ? View.VISIBLE : View.GONE);
    }
}
