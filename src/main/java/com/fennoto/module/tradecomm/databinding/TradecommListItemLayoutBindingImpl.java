/*
 * Implements the row binding around a dirty bit mask. setIsNight and invalidateAll set bits in the
 * mask and request a rebind. executeBindings then takes the mask under the lock and, if any bit is
 * set, picks the label and value colours from the night flag.
 */
package com.fennoto.module.tradecomm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fennoto.module.tradecomm.R;

import unnamed.BindingPropertyIds;

/** Colours the texts for the skin (isNight). */
public class TradecommListItemLayoutBindingImpl extends TradecommListItemLayoutBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.value_text, 2);
        sViewsWithIds.put(R.id.icon_image, 3);
    }

    /**
     * 0x1 means isNight changed and 0x2 means everything is invalidated; executeBindings tests
     * both at once with the mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public TradecommListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the root and slots 1 to 3 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TradecommListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass colours the texts even if setIsNight is never
        // called.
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
        if (BindingPropertyIds.isNight == variableId) {
            // Only a non-null Boolean is accepted; a null value throws on unboxing.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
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
        // The mask is copied and cleared under the lock, so a setIsNight made during binding sets
        // its bit again and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // In night mode both texts get the same colour; in day mode the label and the value
            // get different colours.
            nameText.setTextColor(ContextCompat.getColor(nameText.getContext(), mIsNight ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999));
            valueText.setTextColor(ContextCompat.getColor(valueText.getContext(), mIsNight ? R.color.night_base_text_color_666 : R.color.jyb_base_color_333));
        }
    }
}
