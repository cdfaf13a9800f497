/*
 * Binds a popup for picking a minute interval: a radio group of five minute buttons and two image
 * views, all on a RelativeLayout root. The four text views in slots 1 to 4 have no ID mapping and
 * are bound only so that ChangeSkinUtils can restyle them with the isNight flag. Setting isNight
 * or invalidating marks dirty bits and schedules a rebind, and executeBindings then applies the
 * flag to all four text views in one pass.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketStockmainSelectMinutePopBindingImpl extends MarketStockmainSelectMinutePopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 0 to 4 are kept for the views found by binding tag (the root and four text
        // views), so the ID-mapped views start at 5.
        sViewsWithIds.put(R.id.iv_triangle, 5);
        sViewsWithIds.put(R.id.minute_rg, 6);
        sViewsWithIds.put(R.id.tv_minute01, 7);
        sViewsWithIds.put(R.id.tv_minute05, 8);
        sViewsWithIds.put(R.id.tv_minute15, 9);
        sViewsWithIds.put(R.id.tv_minute30, 10);
        sViewsWithIds.put(R.id.tv_minute60, 11);
        sViewsWithIds.put(R.id.iv_triangle1, 12);
    }

    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    // state
    public long mDirtyFlags = -1L;

    public MarketStockmainSelectMinutePopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 to 4 are tag-found, and 5 to 12 come from this table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public MarketStockmainSelectMinutePopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the parent as its root layout field, so it is reached below through
        // rootLayout rather than a local field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[12]
                , (RadioGroup) bindings[6]
                , (RelativeLayout) bindings[0]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[11]
        );

        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);

        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);

        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);

        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);

        // rootLayout is only set once the super call has run, which is why its tag is cleared
        // after that call and not before.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass, and executeBindings tests it together with the isNight bit
            // through mask 3.
            mDirtyFlags = 2;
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
            setIsNight((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.isNight = IsNight;

        synchronized (this) {
            // Bit 1 records the isNight change without clearing a pending bit 2.
            mDirtyFlags |= 1L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a later setIsNight set bit 1 again for the next pass.
            mDirtyFlags = 0;
        }
        Boolean isNightGetValue = this.isNight;
        boolean dynamicValueAtIsNight = false;
        if ((dirtyFlags & 3) != 0) {

            // A null isNight unboxes to false, so the day style applies until the flag is set.
            dynamicValueAtIsNight = safeUnbox(isNightGetValue);
        }
        if ((dirtyFlags & 3) != 0) {

            // The four views get one call each with the same flag, so they always switch together.
            ChangeSkinUtils.setPopDividerColor(this.mboundView1, dynamicValueAtIsNight);
            ChangeSkinUtils.setPopDividerColor(this.mboundView2, dynamicValueAtIsNight);
            ChangeSkinUtils.setPopDividerColor(this.mboundView3, dynamicValueAtIsNight);
            ChangeSkinUtils.setPopDividerColor(this.mboundView4, dynamicValueAtIsNight);
        }
    }


}
