/*
 * Binds one item of the rights issue list. In day or night mode it colours the divider, gives the
 * root RelativeLayout a rounded item background drawable, and sets text colours on three text
 * views through ChangeSkinUtils. setIsNight stores the flag and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and a later executeBindings takes and clears the bits under the instance lock.
 * That pass resolves the colour and drawable for the current mode and updates all five views
 * together. The container, name and subscribe views are only mapped by id and get no bindings
 * here.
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

public class BtradeRightsIssueListBaseItemBindingImpl extends BtradeRightsIssueListBaseItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are not listed here, so mapBindings fills them from the tags in the layout,
        // which the constructor clears once mapping is done.
        sViewsWithIds.put(R.id.cl_item, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_subscribe, 7);
    }

    public BtradeRightsIssueListBaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size: the root at slot 0, tagged views at slots 1 to 4 and the
        // ids above at slots 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BtradeRightsIssueListBaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass field order, so slots arrive out of sequence: slot 5
        // comes first and the root slot 0 comes third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only tag-mapped views and the root have their tags cleared; the views found by id at
        // slots 5 to 7 need no clearing.
        divider.setTag(null);
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValue.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so the divider, background and text colours are set even if
        // setIsNight is never called.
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
            // The cast unboxes the Object, so null for isNight throws NullPointerException;
            // unknown ids return false and change nothing.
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
            // Reading and clearing under one lock means that a setIsNight call made during this
            // pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        int dividerColor = 0;
        android.graphics.drawable.Drawable itemBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: isNight true picks tradecomm_divelin_1px_night and the
                // tradecomm_item_selet_rect_rad15_1a26 drawable; false picks the _day colour and
                // the _white drawable.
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

            // The divider gets a flat colour wrapped as a drawable, while the root takes the
            // resolved drawable as it is.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemBackground);
            // These helpers take the view and the night flag, so the actual day and night text
            // colours are defined in ChangeSkinUtils, not in this class.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.tvTitle, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvValue, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvHint, IsNight);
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
