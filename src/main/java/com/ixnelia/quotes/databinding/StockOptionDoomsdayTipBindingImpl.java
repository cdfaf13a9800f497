/*
 * Builds the tip bar's binding from the tree that mapBindings walks and keeps the root's
 * background in step with isNight through a two-bit dirty mask. setIsNight and invalidateAll set
 * bits and request a rebind. executeBindings then takes and clears the mask under the lock, and if
 * either bit was set it paints the root through ChangeSkinUtils.setBaseBackgroundCl with the
 * unboxed flag.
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
 * Written (the first commit has no Impl for stock_option_doomsday_tip): the views are found by id; isNight gives
 * the bar the page's background (a guess, as for the related-indices bar).
 */
public class StockOptionDoomsdayTipBindingImpl extends StockOptionDoomsdayTipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The close icon and the tip text go to slots 1 and 2, and slot 0 is the root, which is
        // why mapBindings is given size 3.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
    }

    /**
     * Bit 0x1 marks an isNight change and 0x2 a full invalidation. Starting at -1 sets every bit,
     * so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1;

    public StockOptionDoomsdayTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StockOptionDoomsdayTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ixnelia.quotes.stock.view.ScrollingTextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 0x2 still triggers the background pass, because executeBindings
            // tests the combined 0x3 mask.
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
        // requestRebind schedules executeBindings, so several calls to set the flag before the
        // next pass fold into one background update.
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
            // Reading and zeroing the mask together under the lock means a setIsNight that arrives
            // after this point sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null mIsNight into false, so an unset flag is passed as false.
            ChangeSkinUtils.setBaseBackgroundCl(getRoot(), ViewDataBinding.safeUnbox(mIsNight));
        }
    }
}
