/*
 * Binds a block item row to a day/night flag and changes only the text colour of the block name.
 * setIsNight raises bit 0 and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and picks a light colour at night or the skin's base text colour by day.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingKeys;

public class MarketStockBriefBlockItemBindingImpl extends MarketStockBriefBlockItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the change-percent text view is found by id, at slot 2; slots 0 and 1 come from binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_block_zdf, 2);
    }

    public MarketStockBriefBlockItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MarketStockBriefBlockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        // Clears the binding tags on the two views that were found by tag.
        this.rlBlockItem.setTag(null);
        this.tvBlockName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full rebind bit, 0x2, which falls inside mask 0x3, so the next pass recolours
     * the name.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the night flag is accepted; any other id returns false, and a non-Boolean value fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingKeys.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingKeys.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags inside the lock lets a setter called during the pass mark work for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int blockNameTextColor = 0;

        // Mask 0x3 is bits 0 and 1: the flag changed or a full rebind is due. A null flag unboxes
        // to false and selects the day colour.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNight = ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // getColorFromResource resolves the colour through tvBlockName.
            blockNameTextColor = ViewDataBinding.getColorFromResource(tvBlockName, androidxDatabindingViewDataBindingSafeUnboxViewModelIsNight ? R.color.color_CCCCCC : R.color.skin_base_text_color_333);
        }
        // Only the name is recoloured; the change-percent view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvBlockName.setTextColor(blockNameTextColor);
        }
    }
    // dirty flag; bit 0: isNight, bit 1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
