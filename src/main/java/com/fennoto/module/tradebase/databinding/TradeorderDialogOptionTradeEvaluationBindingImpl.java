/*
 * Restyles an evaluation-option dialog for day or night from a single primitive boolean, isNight.
 * The constructor maps the layout into nine view slots, passes eight of them to the superclass,
 * keeps slot 0 as the root FrameLayout, clears the tags and marks all views dirty. setIsNight
 * records the value, sets bit 0x1 and requests a rebind. executeBindings then picks the option
 * container's background drawable and applies divider and label colours when bit 0x1 or 0x2 is
 * set.
 */
package com.fennoto.module.tradebase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradebase.R;

import unnamed.BindingPropertyIds;

public class TradeorderDialogOptionTradeEvaluationBindingImpl extends TradeorderDialogOptionTradeEvaluationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_choose and tv_confirm are found by id, not by binding tag, and take slots 7 and 8 of
        // the nine-slot array.
        sViewsWithIds.put(R.id.ll_choose, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TradeorderDialogOptionTradeEvaluationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the bindings array for slots 0 through 8; every index cast in the next
        // constructor must fall inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TradeorderDialogOptionTradeEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free.
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.optionContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelOne.setTag(null);
        this.labelThree.setTag(null);
        this.labelTwo.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 in place of its all-ones initial value, so the first pass styles
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes executeBindings rebind everything, so any earlier bits can
                // be dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flags hold 0x2, so this reports pending work until the
            // first binding pass.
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
            // The Boolean cast is unboxed to fit setIsNight's primitive parameter, so a null value
            // throws NullPointerException and a non-Boolean value throws ClassCastException.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(boolean IsNight) {
        // The field is stored before bit 0x1 is set, so a pass triggered by that bit reads the new
        // value.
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
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass marks the next pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;
        android.graphics.drawable.Drawable optionContainerTradecommShapeRectRad51A26NightOptionContainerTradecommShapeRectRad5White = null;

        // Work happens only when bit 0x1 (isNight changed) or 0x2 (full invalidation) is set; for
        // example, flags of 0x1 with isNight true select the night drawable.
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

            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.dividerTop, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.dividerBottom, isNight);
            // The drawable chosen above is applied here; both steps share the same 0x3 condition,
            // so the variable is never applied while still null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.optionContainer, optionContainerTradecommShapeRectRad51A26NightOptionContainerTradecommShapeRectRad5White);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.labelOne, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.labelThree, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.labelTwo, isNight);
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
