/*
 * Binds a list view-holder layout to one boolean night flag and restyles its views when that flag
 * changes or the whole binding is invalidated. The constructor maps the inflated tree into a
 * 15-slot array, hands the slots to the superclass, clears their lookup tags and calls
 * invalidateAll, which schedules the first pass. setVariable or setIsNight store the flag and set
 * a dirty bit. executeBindings later reads and clears the bits under the instance lock and passes
 * the flag to a skin helper for each tagged view. No observable fields are watched, so the flag is
 * the only input.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class NewstockHkDaishangshiViewholderBindingImpl extends NewstockHkDaishangshiViewholderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array. Slots 10 to 14 are found by id, slot 0
     * is the root, and slots 1 to 9, absent here, are found through layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.red_point, 10);
        sViewsWithIds.put(R.id.listtitle, 11);
        sViewsWithIds.put(R.id.newstock_a_group_lin, 12);
        sViewsWithIds.put(R.id.rl_stock_name, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public NewstockHkDaishangshiViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 15 must exceed the highest index used, 14. A smaller count would make the
        // lookup write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public NewstockHkDaishangshiViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. Each cast must match the
        // view type at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            );
        // Removes the marker tags the slot lookup relied on, so these views' tags are free once
        // mapping is done.
        this.a.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.i.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.n.setTag(null);
        this.g.setTag(null);
        this.l.setTag(null);
        this.h.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the first dirty state and schedules the initial pass. Until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the invalidate bit 0x2. The 0x3 mask in executeBindings
                // treats it like a flag change, so every styled view is redone.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false. The unboxing cast throws on
        // null or on a value that is not a Boolean.
        if (BindingPropertyIds.isNight == variableId) {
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
            // OR keeps a pending invalidate bit. After invalidateAll and then setIsNight, the
            // flags are 0x3 and a single pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the rebind is requested.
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
        // Snapshot and clear under the lock. A setIsNight arriving after this point sets its bit
        // again and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        // Either bit restyles all nine views below. With the flags at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.a, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.i, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.d, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.e, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.f, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setRightArrowBA(this.n, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.g, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.l, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setQusIconBgBG(this.h, IsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
