/*
 * Binds the push-message page and applies its night colouring. setIsNight or setVariable records
 * the value and a dirty bit, and requestRebind schedules executeBindings, which clears the bits
 * and paints layoutRoot's background. mDirtyFlags is read and written under the object's lock,
 * while the view work runs outside it.
 */
package com.fennoto.module.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

import unnamed.BindingPropertyIds;

/**
 * btrade_comm_push_message_activity: the views by id; isNight colours the page. Written: the first
 * commit has no Impl of this layout.
 */
public class BtradeCommPushMessageActivityBindingImpl extends BtradeCommPushMessageActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    /**
     * Bit 0x1 marks that isNight changed and 0x2 marks a full invalidate; the constructor's call
     * to invalidateAll replaces this all-ones start with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public BtradeCommPushMessageActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BtradeCommPushMessageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (com.evdevan.comm.view.TopTitleView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2], (com.fennoto.module.tradecomm.view.BrokerTradeEmptyView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are dropped; executeBindings
            // repaints in full either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller that the variable is not part of this
        // layout.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared before the views are touched, so a setIsNight that arrives
            // during the repaint sets a bit that calls for another pass.
            mDirtyFlags = 0;
        }
        // Null counts as day, because Boolean.TRUE.equals(null) is false; for example, null or
        // false gives white and true gives night_base_bg.
        boolean night = Boolean.TRUE.equals(mIsNight);
        layoutRoot.setBackgroundColor(getRoot().getResources().getColor(night ? R.color.night_base_bg : R.color.white));
    }
}
