/*
 * Binds the rights issue list item layout that holds a nested RecyclerView. For day or night mode
 * it gives the divider a flat colour and the root RelativeLayout a rounded item background
 * drawable. setIsNight stores the flag and sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * each asks for a rebind. executeBindings then takes and clears the bits under the instance lock,
 * resolves the colour and drawable for the mode and sets both backgrounds in one step. Unlike the
 * base item binding, it binds no text colours.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

public class BtradeRightsIssueListItemBindingImpl extends BtradeRightsIssueListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id; the divider at slot 1 and the root at slot 0 come
        // from tags in the layout.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public BtradeRightsIssueListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots hold the root, the divider and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BtradeRightsIssueListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass field order: divider slot 1, recycler view slot 2,
        // then root slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags used during mapping on the two tag-mapped views; the recycler view was
        // found by id and keeps its tag.
        this.divider.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so both backgrounds are set even when isNight is never supplied.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Unboxing a null Object for isNight throws NullPointerException; any other id returns
            // false without side effects.
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps any setIsNight bit that arrives
            // during the pass for the next pass.
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        int dividerColor = 0;
        android.graphics.drawable.Drawable itemBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: isNight true gives the tradecomm_divelin_1px_night colour and the _1a26
                // drawable; false gives the _day colour and the _white drawable.
                if (IsNight) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
                // read isNight ? @color/tradecomm_divelin_1px_night : @color/tradecomm_divelin_1px_day
                dividerColor = getColorFromResource(divider, IsNight ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);

                // read isNight ? @drawable/tradecomm_item_selet_rect_rad15_1a26 : @drawable/tradecomm_item_selet_rect_rad15_white
                itemBackground = AppCompatResources.getDrawable(mboundView0.getContext(), IsNight ? R.drawable.tradecomm_item_selet_rect_rad15_1a26 : R.drawable.tradecomm_item_selet_rect_rad15_white);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The colour has to be wrapped as a drawable for setBackground, while the item
            // drawable is set directly, so both views change in the same pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemBackground);
        }
    }
    //dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
        flags 2-5 (0x4L-0x20L): day/night branches of the divider color and the item background
    flag mapping end*/
}
