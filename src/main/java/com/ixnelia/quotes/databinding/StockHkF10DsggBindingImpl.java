/*
 * Drives the directors section card: isNight recolours its title, its "more" text and its no-data
 * text, and isEmpty swaps the row list for the no-data text. Each setter stores its value, raises
 * its own dirty bit (0x1 for night, 0x2 for empty), notifies observers of the property and
 * requests a rebind. invalidateAll sets 0x4, which both blocks of executeBindings accept, so the
 * first pass applies colours and visibility together.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

/**
 * Colours the section's title for the skin (isNight) and shows either the rows or the no-data text
 * (isEmpty). Written: the first commit has no Impl of this layout.
 */
public class StockHkF10DsggBindingImpl extends StockHkF10DsggBinding {

    private long mDirtyFlags = -1L;

    public StockHkF10DsggBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six tagged views, binding_0 to binding_5, with index 0 cast to the card's LinearLayout
        // d; there are no included layouts and no views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private StockHkF10DsggBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]);
        // Every mapped view, d included, has its binding tag cleared before setRootTag marks the
        // root.
        this.d.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.tvTitle.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x4, which lies inside both 0x5 and 0x6, so the next
            // pass runs both blocks.
            mDirtyFlags = 0x4L;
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
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        // The value must be a non-null Boolean here, since it is unboxed into setIsEmpty's
        // primitive parameter.
        if (BindingPropertyIds.isEmpty == variableId) {
            setIsEmpty((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        requestRebind();
    }

    @Override
    public void setIsEmpty(boolean isEmpty) {
        // Primitive, so unlike mIsNight there is no null state: a fresh binding reads false and
        // shows the rows.
        mIsEmpty = isEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEmpty);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 means night or invalidate-all. For example, setIsEmpty alone leaves 0x2, and
        // 0x2 & 0x5 is 0, so the colours are not reapplied, while 0x2 & 0x6 is 2 and the
        // visibility block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean night = safeUnbox(mIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(tvTitle, night);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(g, night);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(tvEmpty, night);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The two views are set in opposite states, so after a pass exactly one of the list
            // and the no-data text is visible.
            e.setVisibility(mIsEmpty ? View.GONE : View.VISIBLE);
            tvEmpty.setVisibility(mIsEmpty ? View.VISIBLE : View.GONE);
        }
    }
}
