/*
 * Restyles a tips dialog containing an agreement checkbox for day or night from a primitive
 * boolean, isNight. The constructor maps seven view slots, passes six to the superclass, keeps
 * slot 0 as the root FrameLayout, clears the tags and marks everything dirty. setIsNight sets bit
 * 0x1 and requests a rebind. executeBindings then, when bit 0x1 or 0x2 is set, picks the container
 * background and recolours the checkbox, the divider and both texts.
 */
package com.fennoto.module.tradebase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradebase.R;

import unnamed.BindingPropertyIds;

public class TradeorderDialogOptionTradeTipsBindingImpl extends TradeorderDialogOptionTradeTipsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The btComfin button is looked up by id and takes slot 6, the last of the seven slots.
        sViewsWithIds.put(R.id.btComfin, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TradeorderDialogOptionTradeTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the bindings array for slots 0 through 6, which the next constructor
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TradeorderDialogOptionTradeTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, matching onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag drops the binding marker used to locate the view, so the tag is free
        // afterwards.
        this.agreeCheckBox.setTag(null);
        this.dividerView.setTag(null);
        this.optionContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first binding pass styles every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind, so overwriting the flags loses nothing still
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as long as any bit is set, for example 0x2 straight after construction.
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
            // The value is cast to Boolean and unboxed for the primitive setter; null throws
            // NullPointerException and a non-Boolean value throws ClassCastException.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // The value is stored before the dirty bit is set, so a pass that sees bit 0x1 reads it.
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
            // The snapshot and reset happen together under the lock, so a change made during this
            // pass is left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;
        android.graphics.drawable.Drawable optionContainerTradecommShapeRectRad51A26NightOptionContainerTradecommShapeRectRad5White = null;

        // Mask 0x3 covers both an isNight change (0x1) and invalidateAll (0x2); for example, flags
        // of 0x2 with isNight false give the white rounded background.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isNight ? @drawable/tradecomm_shape_rect_rad5_1a26_night : @drawable/tradecomm_shape_rect_rad5_white
                optionContainerTradecommShapeRectRad51A26NightOptionContainerTradecommShapeRectRad5White = ((isNight) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(optionContainer.getContext(), R.drawable.tradecomm_shape_rect_rad5_1a26_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(optionContainer.getContext(), R.drawable.tradecomm_shape_rect_rad5_white)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checkbox gets its own colour helper, while both texts share set333ToCCCColorBA.
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.agreeCheckBox, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.dividerView, isNight);
            // The drawable is set only inside the same 0x3 branch that loaded it, so null is never
            // applied here.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.optionContainer, optionContainerTradecommShapeRectRad51A26NightOptionContainerTradecommShapeRectRad5White);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.secondText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.firstText, isNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
        flag 2 (0x4L): !isNight
        flag 3 (0x8L): isNight
    flag mapping end*/
}
