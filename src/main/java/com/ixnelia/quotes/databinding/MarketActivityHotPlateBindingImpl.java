/*
 * Binds the hot plate screen layout: its views are gathered into fields, and a nullable Boolean
 * night flag sets the base background of the root and two linear layouts through ChangeSkinUtils.
 * setIsNight marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2.
 * executeBindings takes and clears the bits under the lock before it applies the calls.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketActivityHotPlateBindingImpl extends MarketActivityHotPlateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 8 come from these ids and must match the casts in the second constructor;
        // slot 4 is cast to a plain View.
        sViewsWithIds.put(R.id.include_authority_layout, 4);
        sViewsWithIds.put(R.id.top_titleview, 5);
        sViewsWithIds.put(R.id.ib_grid, 6);
        sViewsWithIds.put(R.id.ib_list, 7);
        sViewsWithIds.put(R.id.ll_main, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public MarketActivityHotPlateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, views without an id entry at 1 to 3, and id entries at 4 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MarketActivityHotPlateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.evdevan.comm.view.TopTitleView) bindings[5]
            );
        this.linearLayout1.setTag(null);
        this.tabLayout.setTag(null);
        // The root has no field in the base class, so it is taken from slot 0 here for the
        // background call in executeBindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.linearLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside mask 0x3, so the next pass repaints all three backgrounds.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than isNight returns false and sets nothing.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            // Reading and zeroing in one locked step keeps a concurrent setIsNight from being
            // lost; that call simply schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        // The test passes whether bit 0x1 or bit 0x2 is set. safeUnbox maps a null IsNight to
        // false before the helpers see it.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight)
                    androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }

            if ((dirtyFlags & 0x3L) != 0) {

                    com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.tabLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                    com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                    com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.linearLayout3, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
