/*
 * Finds the related-indices bar's views by id and keeps the bar's background in step with isNight.
 * setIsNight and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears the flags under the lock and, if either bit is set, restyles
 * layoutIndexTip through ChangeSkinUtils.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Written (the first commit has no Impl for stock_jyb_indexlist_layout): the views are found by id; isNight gives
 * the bar the page's background.
 */
public class StockJybIndexlistLayoutBindingImpl extends StockJybIndexlistLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow this table, not the parent constructor's argument order: iv_close is slot 4
        // but is passed as the parent's second view.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.layout_index_tip, 2);
        sViewsWithIds.put(R.id.marqueeView, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
    }

    /**
     * Bit 0x1 marks a new isNight and bit 0x2 a full rebind. It starts with all bits set, which
     * the constructor's invalidateAll replaces with 0x2.
     */
    private long mDirtyFlags = -1;

    public StockJybIndexlistLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StockJybIndexlistLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velverio.market.view.marqueeview.MarqueeView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setIsNight on another
            // thread after this point sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null mIsNight into false. Example: setIsNight(true) after a bind
            // sets the flags to 0x1; 0x1 & 0x3 is nonzero, so setBaseBackgroundCl runs with true.
            ChangeSkinUtils.setBaseBackgroundCl(layoutIndexTip, ViewDataBinding.safeUnbox(mIsNight));
        }
    }
}
