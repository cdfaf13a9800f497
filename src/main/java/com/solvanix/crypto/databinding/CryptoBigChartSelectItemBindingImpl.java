/*
 * Binds one selectable row to a night-mode flag. The constructor maps the root, a check icon and a
 * text view into three slots, and setIsNight records bit 0x1 and requests a rebind.
 * executeBindings then swaps the check icon's background between the day and night indicator
 * drawables. Bit 0x4 marks a full refresh, and the checked flag is stored but drives no view.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.solvanix.crypto.R;

public class CryptoBigChartSelectItemBindingImpl extends CryptoBigChartSelectItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; slot 2 is the text view found by id, and the lower slots are the tagged
        // views whose tags the constructor resets.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvanix.crypto.R.id.tvcontent, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Scans the inflated row once into a three-slot array and delegates to the array constructor.
     */
    public CryptoBigChartSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed up means no observable fields are registered, which matches onFieldChange
     * always returning false.
     */
    public CryptoBigChartSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set so the first pass applies the icon, reading the still-null flag
        // as day.
        invalidateAll();
    }

    /**
     * 0x4 is part of the 0x5 mask in executeBindings, so a full refresh redraws the icon just as a
     * night-flag change does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * The id in LARGE_MARGIN goes to setIsNight, the one in MEDIUM_MARGIN to setIsChecked, and any
     * other id returns false; a non-Boolean value throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (unnamed.LayoutConstants.LARGE_MARGIN == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (unnamed.LayoutConstants.MEDIUM_MARGIN == variableId) {
            setIsChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, notifies listeners of the LARGE_MARGIN property and schedules
     * executeBindings.
     */
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(unnamed.LayoutConstants.LARGE_MARGIN);
        super.requestRebind();
    }
    /**
     * Stores the value only; no bit is set and executeBindings does not read it.
     */
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then resolves the drawable only if bit 0x1 or 0x4
     * is set. Example: setIsNight(true) leaves 0x1, 0x1 & 0x5 is nonzero, and the check icon gets
     * stock_kline_indicator_night; null or false gives stock_kline_indicator_day.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean isNightValue = false;
        android.graphics.drawable.Drawable indicatorDrawable = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // Null counts as day.
                if (isNight != null) {
                    // read isNight
                    isNightValue = isNight;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(isNightValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isNight ? @drawable/stock_kline_indicator_night : @drawable/stock_kline_indicator_day
                indicatorDrawable = isNightValue ? AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.stock_kline_indicator_night) : AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.stock_kline_indicator_day);
        }
        // The same mask guards the assignment, so a pass with neither bit set leaves the icon's
        // current background untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.checkIcon, indicatorDrawable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
