/*
 * Recolours three selector labels and a divider of a stock detail screen for day or night. The
 * constructor places the tagged views in slots 0 to 4 and the id-mapped selector rows and
 * scrolling list in slots 5 to 9. It passes all ten to the superclass and calls invalidateAll, so
 * the first pass styles them. setIsNight or setVariable records the flag and sets dirty bit 0x1;
 * executeBindings clears the bits and calls ChangeSkinUtils for each label and the divider.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockDetailFragmentBindingImpl extends StockDetailFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();
    static {
        sViewIdMap.put(R.id.ll_selects, 5);
        sViewIdMap.put(R.id.ll_select1, 6);
        sViewIdMap.put(R.id.ll_select2, 7);
        sViewIdMap.put(R.id.ll_select3, 8);
        sViewIdMap.put(R.id.myHScrollRecycleView, 9);
    }
    public final android.widget.RelativeLayout mboundView0;

    public StockDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the tagged views take 0 to 4 and the five ids from sViewIdMap take 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewIdMap));
    }
    public StockDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.velverio.market.view.hscrollview.MyHScrollRecycleView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Tags are reset only on the root, the three labels and the divider; the id-mapped rows
        // and list are not touched.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelect1.setTag(null);
        this.tvSelect2.setTag(null);
        this.tvSelect3.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the flag before setting bit 0x1 ensures the pass requested below applies the new
     * value.
     */
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are read and cleared under the instance lock, so a setIsNight arriving during
        // the pass is kept for the next one. Example: right after construction the snapshot is
        // 0x2, 0x2 & 0x3 is nonzero, and all three labels and the divider are styled; a lone
        // setIsNight gives 0x1 with the same result.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = this.mIsNight;
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(this.tvSelect1, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(this.tvSelect2, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(this.tvSelect3, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.viewDivider, isNight);
        }
    }
    // dirty flags: 0x1 isNight changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
