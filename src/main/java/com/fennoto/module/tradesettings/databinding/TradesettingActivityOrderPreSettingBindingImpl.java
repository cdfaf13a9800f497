/*
 * Generated data binding for the order pre-setting screen: it maps the layout's views into fields
 * and recolors two text views for day or night mode. setIsNight and invalidateAll mark dirty bits
 * and request a rebind, and executeBindings later consumes the bits and applies the
 * ChangeSkinUtils colors. Only isNight is a bindable variable, and no observable fields are
 * watched.
 */
package com.fennoto.module.tradesettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradesettings.R;

import unnamed.BindingPropertyIds;

public class TradesettingActivityOrderPreSettingBindingImpl extends TradesettingActivityOrderPreSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with IDs but no tags take slots 3 and 4 of the bindings array; slots 0 to 2 hold
        // the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.iv_settings_arrow, 4);
    }

    public TradesettingActivityOrderPreSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover the three tagged views plus the two ID-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TradesettingActivityOrderPreSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that mapBindings used to find these views are cleared; setRootTag then ties the
        // root to this binding, and invalidateAll queues the first bind.
        this.llSettings.setTag(null);
        this.tvSettingsFast.setTag(null);
        this.tvSettingsPreorder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full refresh, so the next executeBindings recolors even if
                // isNight never changed.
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
            // The value is stored before the bit is set, so the rebind requested below reads the
            // new value.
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
            mDirtyFlags = 0;
        }
        boolean isNightRes = mIsNight;
        // Either bit triggers the recolor: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is
        // 2; after setIsNight they are 0x1, giving 1; both are non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvSettingsFast, isNightRes);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.tvSettingsFast, isNightRes);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666ToCCCColorBa(this.tvSettingsPreorder, isNightRes);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mIsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
