/*
 * Binds a title row of five views to a single isNight flag. The row is a StockHKMyCHScrollView
 * root with four TextViews. setIsNight or setVariable stores the value, sets bit 0x1 in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits, and when bit
 * 0x1 or the invalidate-all bit 0x2 is set, it gives all four text views the night or day grey.
 * The constructor calls invalidateAll so the colours are applied on the first pass.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.view.StockHKMyCHScrollView;

import unnamed.BindingPropertyIds;

public class IncludeStockChageTitleBindingImpl extends IncludeStockChageTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IncludeStockChageTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the five tagged views in an array indexed by tag number; both static
        // tables are null, so there are no includes and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IncludeStockChageTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StockHKMyCHScrollView) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clearing the tags removes the binding markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // This leaves only bit 0x2 in place of the all-ones initial value; the 0x3 mask matches
        // it, so the first executeBindings colours every text view.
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
            // A set bit stays pending until executeBindings copies the flags and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // setIsNight takes a primitive boolean, so a null value throws NullPointerException on
        // unboxing and a non-Boolean throws ClassCastException at the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, telling the caller the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // The field is written before the bit is set under the lock that executeBindings also
        // takes, so a pass that sees bit 0x1 reads this value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter that runs during this pass sets its bit afresh and triggers another pass,
            // because the flags are read and cleared in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean IsNight = mIsNight;
        int mboundView1TextColor;
        int mboundView3TextColor;
        int mboundView2TextColor;
        int mboundView4TextColor;

        // Mask 0x3 covers isNight and invalidate-all. Example: setIsNight(true) leaves flags 0x1,
        // so every label gets color_666B74; with false every label gets color_A6A9B6.
        if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= IsNight ? 680L : 340L;
                mboundView1TextColor = ViewDataBinding.getColorFromResource(mboundView1, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                mboundView3TextColor = ViewDataBinding.getColorFromResource(mboundView3, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                mboundView2TextColor = ViewDataBinding.getColorFromResource(mboundView2, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                mboundView4TextColor = ViewDataBinding.getColorFromResource(mboundView4, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
        } else {
                // These zeros exist only for definite assignment; the apply block uses the same
                // mask, so they never reach the views.
                mboundView1TextColor = 0;
                mboundView4TextColor = 0;
                mboundView3TextColor = 0;
                mboundView2TextColor = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView1.setTextColor(mboundView1TextColor);
                this.mboundView2.setTextColor(mboundView2TextColor);
                this.mboundView3.setTextColor(mboundView3TextColor);
                this.mboundView4.setTextColor(mboundView4TextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
