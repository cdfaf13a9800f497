/*
 * Implements the list dialog binding around a dirty bit mask. setIsNight and invalidateAll set
 * bits in the mask and ask for a rebind. executeBindings later takes and clears the mask under the
 * lock and, when either bit is set, colours the title from the night flag.
 */
package com.fennoto.module.tradecomm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fennoto.module.tradecomm.R;

import unnamed.BindingPropertyIds;

/** Colours the texts for the skin (isNight). */
public class TradecommListDialogLayoutBindingImpl extends TradecommListDialogLayoutBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }

    /**
     * Bit 0x1 marks an isNight change and bit 0x2 a full invalidate; the constructor's
     * invalidateAll replaces this all-ones start with 0x2.
     */
    private long mDirtyFlags = -1L;

    public TradecommListDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TradecommListDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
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
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // The value must be a Boolean; a null one throws when it is unboxed for the primitive
            // parameter.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the mask is 0x2, so the first pass colours the title
        // with the day colour, because mIsNight is still false.
        if ((dirtyFlags & 0x3L) != 0) {
            titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), mIsNight ? R.color.night_base_text_color_666 : R.color.jyb_base_color_333));
        }
    }
}
