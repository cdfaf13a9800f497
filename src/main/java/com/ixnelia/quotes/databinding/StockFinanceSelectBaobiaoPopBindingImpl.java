/*
 * Binds a report-type selection popup to an optional Boolean, isSelected, which picks one of two
 * width dimensions for the outer and inner layouts. setIsSelected sets bit 0x2 and schedules a
 * rebind, and invalidateAll sets bit 0x4. executeBindings takes and clears the bits and, when
 * either is set, reads the width through each layout's own Resources and applies it. isNight is
 * accepted by setVariable and setIsNight but only stored: it sets no bit, and executeBindings
 * never reads it.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockFinanceSelectBaobiaoPopBindingImpl extends StockFinanceSelectBaobiaoPopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 12 come from view ids. Slot 0 is the root and slot 1 the other linear layout;
        // these are the only two views located by binding tags.
        sViewsWithIds.put(R.id.sanjiao, 2);
        sViewsWithIds.put(R.id.tv_all, 3);
        sViewsWithIds.put(R.id.item_divier1, 4);
        sViewsWithIds.put(R.id.tv_niandu, 5);
        sViewsWithIds.put(R.id.item_divier2, 6);
        sViewsWithIds.put(R.id.tv_zhongqi, 7);
        sViewsWithIds.put(R.id.item_divier3, 8);
        sViewsWithIds.put(R.id.tv_diyijidu, 9);
        sViewsWithIds.put(R.id.item_divier4, 10);
        sViewsWithIds.put(R.id.tv_sanjidu, 11);
        sViewsWithIds.put(R.id.item_divier5, 12);
    }

    public StockFinanceSelectBaobiaoPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots. sIncludes is null because this layout includes no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public StockFinanceSelectBaobiaoPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The root is among the views passed to the base class, so
        // this class declares no view fields of its own.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[12]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the binding tags on the two tag-located layouts, then setRootTag links the root
        // view to this binding.
        this.outerLayout.setTag(null);
        this.innerLayout.setTag(null);
        setRootTag(root);
        // Ensures the first pass applies a width even if isSelected is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the invalidateAll flag. Bit 0x1 is not used by any setter here.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Returns true for the isNight id, although the value is only stored.
            setIsNight((java.lang.Boolean) variable);
        } else if (BindingPropertyIds.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // Stores the value only: there is no dirty bit, no property notification and no rebind.
        // Because executeBindings never reads isNight, calling this changes no view.
        this.isNight = IsNight;
    }

    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.isSelected = IsSelected;
        synchronized (this) {
            // Bit 0x2 marks the widths as needing recomputation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isSelected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared together under the lock, so none set during the pass are
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = this.isSelected;
        android.content.res.Resources resourcesIsSelectedFinanaceSelectPopwidthEnResourcesIsSelectedFinanaceSelectPopwidth = null;
        android.content.res.Resources resourcesIsSelectedFinanaceSelectPopwidthResourcesIsSelectedFinanaceSelectPopwidthEn = null;
        float baseDimensionAndSelectFinanaceSelectPopwidthFinanaceSelectPopwidthEn = 0;
        float baseDimensionAndSelectFinanaceSelectPopwidthEnFinanaceSelectPopwidth = 0;
        boolean isSelectedJavaLangBooleanFalse = false;

        // Runs when isSelected changed or everything is invalid. A null isSelected unboxes to
        // false and selects finanace_select_popwidth instead of finanace_select_popwidth_en.
        if ((dirtyFlags & 0x6L) != 0) {



                // read isSelected
                isSelectedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x6L) != 0) {
                if(isSelectedJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                resourcesIsSelectedFinanaceSelectPopwidthEnResourcesIsSelectedFinanaceSelectPopwidth = this.outerLayout.getResources();
                resourcesIsSelectedFinanaceSelectPopwidthResourcesIsSelectedFinanaceSelectPopwidthEn = this.innerLayout.getResources();


                // read isSelected ? @dimen/finanace_select_popwidth_en : @dimen/finanace_select_popwidth
                baseDimensionAndSelectFinanaceSelectPopwidthFinanaceSelectPopwidthEn = ((isSelectedJavaLangBooleanFalse) ? (resourcesIsSelectedFinanaceSelectPopwidthEnResourcesIsSelectedFinanaceSelectPopwidth.getDimension(R.dimen.finanace_select_popwidth_en)) : (resourcesIsSelectedFinanaceSelectPopwidthEnResourcesIsSelectedFinanaceSelectPopwidth.getDimension(R.dimen.finanace_select_popwidth)));
                // read isSelected ? @dimen/finanace_select_popwidth_en : @dimen/finanace_select_popwidth
                baseDimensionAndSelectFinanaceSelectPopwidthEnFinanaceSelectPopwidth = ((isSelectedJavaLangBooleanFalse) ? (resourcesIsSelectedFinanaceSelectPopwidthResourcesIsSelectedFinanaceSelectPopwidthEn.getDimension(R.dimen.finanace_select_popwidth_en)) : (resourcesIsSelectedFinanaceSelectPopwidthResourcesIsSelectedFinanaceSelectPopwidthEn.getDimension(R.dimen.finanace_select_popwidth)));
        }
        // Widths are applied under the same 0x6 mask used to compute them, so the zero defaults
        // are never applied. For example, isSelected true sets both layouts to the
        // finanace_select_popwidth_en value, which getDimension returns as a float in pixels.
        if ((dirtyFlags & 0x6L) != 0) {

            // Both layouts use the same dimension choice, each read through its own view's
            // Resources.
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.outerLayout, baseDimensionAndSelectFinanaceSelectPopwidthFinanaceSelectPopwidthEn);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.innerLayout, baseDimensionAndSelectFinanaceSelectPopwidthEnFinanaceSelectPopwidth);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
