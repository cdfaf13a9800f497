/*
 * Generated data binding for the order settings screen; it maps seven views into fields and
 * recolors one text view when the night-mode variable changes. setIsNight and invalidateAll set
 * dirty bits and request a rebind. executeBindings swaps the bits to zero under the lock and then
 * applies the color. The root ScrollView and one text view are held in fields here rather than
 * passed to the base constructor.
 */
package com.fennoto.module.tradesettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradesettings.R;

import unnamed.BindingPropertyIds;

public class TradesettingActivityOrderSettingBindingImpl extends TradesettingActivityOrderSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four ID-only views fill slots 3 to 6; slots 0 to 2 are the root, the RelativeLayout and
        // the text view, all of them tagged.
        sViewsWithIds.put(R.id.llAnPanTradeType, 3);
        sViewsWithIds.put(R.id.ll_order_setting, 4);
        sViewsWithIds.put(R.id.lv_order_setting, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    /**
     * The slot-2 text view below is the only view recolored in executeBindings.
     */
    public final android.widget.ScrollView mboundView0;
    public final android.widget.TextView mboundView2;

    public TradesettingActivityOrderSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: three tagged views plus the four ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TradesettingActivityOrderSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Tags are cleared once the views are found; the root is then tagged with this binding,
        // and a full bind is queued.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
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
            // Any remaining bit, including the 0x2 full-refresh bit left by invalidateAll, means a
            // bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the isNight variable is accepted; any other id returns false, so the caller knows
        // this layout does not use it.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are copied and cleared inside the lock, a setIsNight call that
            // arrives during the bind sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        boolean isNightRes = mIsNight;
        if ((dirtyFlags & 0x3L) != 0) {

                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.mboundView2, isNightRes);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mIsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
