/*
 * Binds one stock movements row, mapping ten view slots to the base class and repainting the row's
 * root background whenever the night flag or a full invalidation marks the binding dirty. Bit 0x1
 * tracks isNight and bit 0x2 a full invalidation. setIsNight and invalidateAll set these bits
 * under the object lock and schedule a rebind, and executeBindings takes and clears them before
 * applying the background.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

/**
 * A stock movements row: isNight gives the row the skin's background. Written: the first commit
 * has no Impl of this layout.
 */
public class BtradeStockIoItemBindingImpl extends BtradeStockIoItemBinding {
    /**
     * No included layouts for mapBindings to merge.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root. Slot 2 is the scroll view, placed between column A (1) and columns B
        // to H (3 to 9).
        sViewsWithIds.put(R.id.tv_item_a, 1);
        sViewsWithIds.put(R.id.hsv_stock_io_item, 2);
        sViewsWithIds.put(R.id.tv_item_b, 3);
        sViewsWithIds.put(R.id.tv_item_c, 4);
        sViewsWithIds.put(R.id.tv_item_d, 5);
        sViewsWithIds.put(R.id.tv_item_e, 6);
        sViewsWithIds.put(R.id.tv_item_f, 7);
        sViewsWithIds.put(R.id.tv_item_g, 8);
        sViewsWithIds.put(R.id.tv_item_h, 9);
    }

    public final android.widget.LinearLayout mboundView0;

    public BtradeStockIoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public BtradeStockIoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] goes first as scrollView, then slot 1 as tvItemA and slots 3 to 9 as tvItemB
        // to tvItemH.
        super(bindingComponent, root, 0, (BaseHorizontalScrollView) bindings[2],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so construction ends with mDirtyFlags at 0x2, not all
        // ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any flags with the full-invalidation bit, so the next executeBindings
            // repaints the background.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit waits for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BindingPropertyIds.isNight is the only variable id this binding accepts; any other
        // returns false.
        if (BindingPropertyIds.isNight == variableId) {
            // A non-Boolean value throws ClassCastException, while null passes and later unboxes
            // to false.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            // Sets the isNight bit under the same lock that executeBindings uses to read and clear
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners observing this binding's isNight property that it changed.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Schedules executeBindings for the next frame, or runs it at once if
        // executePendingBindings is called first.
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
            // Takes a snapshot and clears the flags under the lock, so a setIsNight that arrives
            // during the repaint sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit triggers the repaint. For example, right after construction the flags are
        // 0x2, and 0x2 & 0x3 is 2, so the background is painted once even before isNight is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null mIsNight becomes false here, giving the day background.
            boolean night = safeUnbox(mIsNight);
            // Resolves the color through the root view's context: night_base_bg when night is
            // true, otherwise skin_base_bg.
            this.mboundView0.setBackgroundColor(getColorFromResource(mboundView0, night ? R.color.night_base_bg : R.color.skin_base_bg));
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows this to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
