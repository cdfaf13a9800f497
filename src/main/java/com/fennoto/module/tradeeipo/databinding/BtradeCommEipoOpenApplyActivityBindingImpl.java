/*
 * Binds the open-apply list screen to a primitive night-mode flag, recolouring the root and
 * RecyclerView backgrounds; the refresh layout and empty-state view are found by id only.
 * setIsNight and invalidateAll mark mDirtyFlags and request a rebind. executeBindings takes and
 * clears the flags under the lock, then, if bit 0x1 or 0x2 was set, applies one colour per view
 * chosen from isNight.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fennoto.module.tradeeipo.R;

import unnamed.BindingPropertyIds;

public class BtradeCommEipoOpenApplyActivityBindingImpl extends BtradeCommEipoOpenApplyActivityBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is the SmartRefreshLayout and slot 3 the BaseLoadingEmptyView; slot 1, the
        // RecyclerView, is found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rflyout, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public BtradeCommEipoOpenApplyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is kept in its own field so executeBindings can set its background.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Queues the first pass with flags 0x2, which colours both backgrounds from the current
        // isNight.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone passes the 0x3 test, so nothing pending is
                // missed.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Unboxing cast: a null value throws NullPointerException instead of being treated as
            // day.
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
        // Snapshot and reset under one lock so updates made during the pass are not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNightJavaLangBooleanFalse = false;
        int isNightRecyclerViewColorDayColorNightBgJybBaseWhite = 0;
        int isNightRootLayoutColorDayRootLayoutColorDayColorNightBgColorF9F9F9 = 0;

        // Read once so both views in this pass share the same value.
        isNightJavaLangBooleanFalse = mIsNight;
        if ((dirtyFlags & 0x3L) != 0) {





            // The branch bits 0x4 to 0x20 are set on the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // At night both views use color_night_bg; by day the RecyclerView gets
                // jyb_base_white and the root gets color_F9F9F9.
                isNightRecyclerViewColorDayColorNightBgJybBaseWhite = getColorFromResource(recyclerView, isNightJavaLangBooleanFalse ? R.color.color_night_bg : R.color.jyb_base_white);
                isNightRootLayoutColorDayRootLayoutColorDayColorNightBgColorF9F9F9 = getColorFromResource(rootLayout, isNightJavaLangBooleanFalse ? R.color.color_night_bg : R.color.color_F9F9F9);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(isNightRootLayoutColorDayRootLayoutColorDayColorNightBgColorF9F9F9));
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(isNightRecyclerViewColorDayColorNightBgJybBaseWhite));
        }
    }

    public BtradeCommEipoOpenApplyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the RecyclerView, the refresh layout and the empty view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
