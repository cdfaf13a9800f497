/*
 * Binds the hot-list activity layout to two variables, an AppTheme and the isNight Boolean, and
 * observes the theme's background LiveData so the root layout's background follows it. Each input
 * owns a bit in mDirtyFlags: 0x1 for the observed background, 0x2 for isNight, 0x4 for the theme
 * and 0x8 for invalidateAll. executeBindings uses mask 0xd to refresh the background and
 * re-register the LiveData, and mask 0xa to recolour the divider. A change to one input therefore
 * leaves the other view alone. The local field count of 1 passed to the base constructor is the
 * single LiveData slot, id 0.
 */
package com.ixnelia.module_search.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evdevan.comm.skin.ThemeAdapter;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class SearchHotlistActivityBindingImpl extends SearchHotlistActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_titleview, 2);
        sViewsWithIds.put(R.id.sliding_tab, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SearchHotlistActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SearchHotlistActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (com.evdevan.comm.view.TopTitleView) bindings[2]
            , (android.view.View) bindings[1]
            , (com.velverio.market.view.viewpager.NoScrollViewPager) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone lies inside both masks 0xd and 0xa, so a full invalidate refreshes the
                // background and the divider.
                mDirtyFlags = 0x8L;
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
            if (BindingPropertyIds.theme == variableId) {
                setTheme((com.evdevan.comm.skin.AppTheme) variable);
            }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(com.evdevan.comm.skin.AppTheme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // A theme change marks 0x4, which only the 0xd mask checks; for example, flags of 0x4
            // give 0x4 & 0xd = 0x4 but 0x4 & 0xa = 0, so the divider is not recoloured.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.theme);
        super.requestRebind();
    }
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackground((androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBackground(androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList> Background, int fieldId) {
        // Only a whole-value change (BindingPropertyIds._all) of the LiveData marks the background dirty.
        // Returning true schedules a rebind.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.mIsNight;
        com.evdevan.comm.skin.AppTheme theme = this.mTheme;
        // Unboxes isNight only when the divider will be updated; otherwise false is kept and never
        // read.
        boolean isNightJavaLangBooleanFalse = (dirtyFlags & 0xaL) != 0 ? ViewDataBinding.safeUnbox(isNight) : false;
        ColorStateList backgroundLDValue = null;

        if ((dirtyFlags & 0xdL) != 0) {
                LiveData backgroundLD = null;
                // A null theme leaves backgroundLD null, and registering null drops any earlier
                // observer on slot 0, so the background adapter then receives null.
                if (theme != null) {
                    backgroundLD = theme.getBackground();
                }

                // Registering under local field id 0 routes later LiveData changes to
                // onFieldChange with localFieldId 0, which sets bit 0x1 and triggers another pass.
                updateLiveDataRegistration(0, backgroundLD);

                if (backgroundLD != null) {
                    // Reads the current value directly; it is null if the LiveData has not been
                    // given a value yet.
                    backgroundLDValue = (ColorStateList) backgroundLD.getValue();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            ThemeAdapter.adaptBackground(this.rootLayout, backgroundLDValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ChangeSkinUtils.setDividerColor(this.divider, isNightJavaLangBooleanFalse);
        }
    }
}
