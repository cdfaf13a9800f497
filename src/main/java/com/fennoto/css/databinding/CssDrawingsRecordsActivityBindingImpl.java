/*
 * Binds the records screen layout, which embeds a header layout that has its own binding in
 * mboundView21. setIsNight stores night mode, and executeBindings applies it to the root, the
 * title and the two side text views through ChangeSkinUtils. Invalidation, pending-binding checks,
 * the lifecycle owner and each binding pass are forwarded to the embedded header binding. The
 * IsNight value is not forwarded, so the header keeps whatever value its own setter was given.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.css.R;

public class CssDrawingsRecordsActivityBindingImpl extends CssDrawingsRecordsActivityBinding  {

    /**
     * Declares that the view at slot 2 contains one include, and that the include's binding goes
     * to slot 6 of the 8-slot array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2
            , new String[] {"css_drawings_records_head"}
            , new int[] {6}
            , new int[] {R.layout.css_drawings_records_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar, 5);
        sViewsWithIds.put(R.id.lv_transfer, 7);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout mboundView2;
    public final com.fennoto.css.databinding.CssDrawingsRecordsHeadBinding mboundView21;
    public final android.widget.TextView tvTitleText;

    public CssDrawingsRecordsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 8 slots: tagged views at 0 to 4, the title bar at 5, the included header's
        // binding at 6 and the list at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CssDrawingsRecordsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fennoto.module.tradecomm.view.HVListView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.fennoto.css.databinding.CssDrawingsRecordsHeadBinding) bindings[6];
        // Links the header binding to this binding, so a rebind that the header requests is routed
        // through this one.
        setContainedBinding(this.mboundView21);
        this.tvTitleText = (android.widget.TextView) bindings[4];
        this.tvTitleText.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header too, so both bindings are fully restyled in the same pass.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the header has dirty bits.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag is read outside the lock. A setIsNight call that races with this pass still
        // leaves its bit set for the next pass.
        boolean irNight = mIsNight;
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, irNight);
            ChangeSkinUtils.setDividerColor(this.tvTitleText, irNight);
            ChangeSkinUtils.setDividerColor(this.tvLeft, irNight);
            ChangeSkinUtils.setDividerColor(this.tvRight, irNight);
        }
        // Runs the header's pending bindings after this binding's own, even when none of this
        // binding's bits were set.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
