/*
 * Keeps the news search fragment layout in step with a nullable isNight flag. Three tab
 * RadioButtons get night or day tab backgrounds, and rootLayout and viewDivider are restyled
 * through ChangeSkinUtils. The constructor maps nine slots from the root, passes the typed views
 * to the superclass, clears the bound views' tags and calls invalidateAll. setIsNight raises bit
 * 0x1 of mDirtyFlags and invalidateAll raises bit 0x2. executeBindings takes and clears both bits
 * under the lock and, if either was set, resolves the drawables and applies them.
 */
package com.ixnelia.module_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class FragmentNewsSearchBindingImpl extends FragmentNewsSearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 5 to 8 are found by id; slots 0 to 4 are the root, the three tabs and the divider,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.rg_news, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.emptyFrameView, 7);
        sViewsWithIds.put(R.id.recycleview, 8);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * 0x1 means isNight changed and 0x2 means rebind everything; -1 keeps hasPendingBindings true
     * until the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentNewsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Inflation entry point: mapBindings walks root and fills nine slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentNewsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Slot 0 holds the root LinearLayout, which executeBindings restyles.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbTab3.setTag(null);
        this.rbTab2.setTag(null);
        this.rbTab1.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone forces every branch in
                // executeBindings.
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

    /**
     * Returns true only for the isNight id; a non-Boolean value throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and later unboxed to false. Every call requests a rebind, even with an
     * unchanged value.
     */
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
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
            // Snapshot and clear under the lock, so a setIsNight arriving mid-pass sets its bit
            // again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable rbTab1Background = null;
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnboxIsNight = false;
        android.graphics.drawable.Drawable rbTab3Background = null;
        android.graphics.drawable.Drawable rbTab2Background = null;

        // Example: setIsNight(true) leaves the flags at 0x1, and 0x1 & 0x3 is 1, so each tab
        // resolves news_my_tab_bg_night. With a null isNight, safeUnbox yields false and
        // news_my_tab_bg is used.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isNight
                    isNightSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                // record which isNight branch was taken
                if((dirtyFlags & 0x3L) != 0) {
                    if(isNightSafeUnboxIsNight) {
                            dirtyFlags |= 0xa8L;
                    }
                    else {
                            dirtyFlags |= 0x54L;
                    }
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                    rbTab3Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbTab3.getContext(), R.drawable.news_my_tab_bg_night);
                }
                else {
                    rbTab3Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbTab3.getContext(), R.drawable.news_my_tab_bg);
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                    rbTab2Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbTab2.getContext(), R.drawable.news_my_tab_bg_night);
                }
                else {
                    rbTab2Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbTab2.getContext(), R.drawable.news_my_tab_bg);
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightSafeUnboxIsNight) {
                    rbTab1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbTab1.getContext(), R.drawable.news_my_tab_bg_night);
                }
                else {
                    rbTab1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbTab1.getContext(), R.drawable.news_my_tab_bg);
                }
            }
        }
        // Same mask as above, so views change only when the drawables were just resolved;
        // otherwise null backgrounds would be applied.
        if ((dirtyFlags & 0x3L) != 0) {

            // The root background and the divider colour are chosen inside ChangeSkinUtils from
            // the unboxed flag.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightSafeUnboxIsNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbTab3, rbTab3Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbTab2, rbTab2Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbTab1, rbTab1Background);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.viewDivider, isNightSafeUnboxIsNight);
        }
    }
}
