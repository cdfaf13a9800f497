/*
 * Binds one move row. Fifteen mapped slots become the root and the base class's fourteen views,
 * and one variable, isNight, drives the text colours. setIsNight and invalidateAll set dirty bits
 * under the instance lock and request a rebind. executeBindings drains the bits and, when either
 * is set, calls ChangeSkinUtils: setBase666 colours the date and setBase333 colours both trader
 * names.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

/** Colours the move's date and brokers for the skin (isNight). */
public class StockCcydItemBindingImpl extends StockCcydItemBinding {

    /**
     * Bit 0x1 means isNight changed and bit 0x2 means invalidate all. The constructor's
     * invalidateAll overwrites the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public StockCcydItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There is no id table: slot 0 is the root and slots 1 to 14 fill the base constructor's
        // arguments in order, so the layout must supply all fourteen.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private StockCcydItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ProgressBar) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ProgressBar) bindings[14]);
        ((View) bindings[0]).setTag(null);
        // Tags are reset on every mapped view, including those that executeBindings never touches.
        this.dateText.setTag(null);
        this.toLayout.setTag(null);
        this.toTraderText.setTag(null);
        this.toTypeText.setTag(null);
        this.toQtyText.setTag(null);
        this.toPercentText.setTag(null);
        this.toProgress.setTag(null);
        this.fromSection.setTag(null);
        this.fromLayout.setTag(null);
        this.fromTraderText.setTag(null);
        this.fromTypeText.setTag(null);
        this.fromQtyText.setTag(null);
        this.fromPercentText.setTag(null);
        this.fromProgress.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a new row gets colours even before isNight is set, because
        // null unboxes to false.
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
    public boolean setVariable(int variableId, Object variable) {
        // Only the isNight id is handled. A value that is not a Boolean throws on the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        // The field is written outside the lock; executeBindings reads it after taking the flags,
        // so the bit set next decides whether it is used.
        mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags together means a setter racing with this pass re-marks
            // the row for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setIsNight(false) after the first bind gives flags 0x1, and 0x1 & 0x3 = 0x1, so
        // all three views are recoloured for day.
        if ((dirtyFlags & 0x3L) != 0) {
            // The value is unboxed once so the three calls share one value, with null read as
            // false.
            boolean night = safeUnbox(mIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(dateText, night);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(toTraderText, night);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(fromTraderText, night);
        }
    }
}
