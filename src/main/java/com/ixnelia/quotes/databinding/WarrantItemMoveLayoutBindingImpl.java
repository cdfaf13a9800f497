/*
 * Binds the horizontally scrolling columns of a warrant row: fourteen label and value text views
 * are recoloured through ChangeSkinUtils.setBase333 from the night flag. The only state is
 * mIsNight and a two-bit dirty mask. setIsNight sets bit 0x1 and asks for a rebind, invalidateAll
 * sets 0x2, and executeBindings recolours all fourteen views when either bit is set. Nothing is
 * observed and no listeners are attached, so the night flag is the only input.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

public class WarrantItemMoveLayoutBindingImpl extends WarrantItemMoveLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Seventeen views with ids but no expressions fill slots 15 to 31. They come after the root in
     * slot 0 and the fourteen recoloured text views in slots 1 to 14.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xj_ll, 15);
        sViewsWithIds.put(R.id.tv_xj, 16);
        sViewsWithIds.put(R.id.zdf_ll, 17);
        sViewsWithIds.put(R.id.tv_zdf, 18);
        sViewsWithIds.put(R.id.cje_ll, 19);
        sViewsWithIds.put(R.id.mysf_cjl_layout, 20);
        sViewsWithIds.put(R.id.zde_ll, 21);
        sViewsWithIds.put(R.id.tv_zde, 22);
        sViewsWithIds.put(R.id.xsj_ll, 23);
        sViewsWithIds.put(R.id.jhl_ll, 24);
        sViewsWithIds.put(R.id.yj_ll, 25);
        sViewsWithIds.put(R.id.dcz_ll, 26);
        sViewsWithIds.put(R.id.ysbf_ll, 27);
        sViewsWithIds.put(R.id.sjgg_ll, 28);
        sViewsWithIds.put(R.id.dhd_ll, 29);
        sViewsWithIds.put(R.id.hgbl_ll, 30);
        sViewsWithIds.put(R.id.dqr_ll, 31);
    }

    public WarrantItemMoveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots in all: the root in 0, the tagged views in 1 to 14, and the id-only views in 15
        // to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public WarrantItemMoveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root and on the fourteen views that mapBindings found
        // through those tags.
        this.mboundView0.setTag(null);
        this.latestPriceLabel.setTag(null);
        this.latestPriceText.setTag(null);
        this.changeLabel.setTag(null);
        this.changeText.setTag(null);
        this.changeRateLabel.setTag(null);
        this.changeRateText.setTag(null);
        this.highLabel.setTag(null);
        this.highText.setTag(null);
        this.lowLabel.setTag(null);
        this.lowText.setTag(null);
        this.volumeLabel.setTag(null);
        this.volumeText.setTag(null);
        this.turnoverLabel.setTag(null);
        this.turnoverText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mDirtyFlags with 0x2 and schedules the first pass, so
        // the views are coloured even if setIsNight is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 alone is enough because it lies inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // isNight is the only variable of this layout; any other id returns false and leaves the
        // binding unchanged, and a non-Boolean value fails at the cast.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The value is stored before the bit is set, so the pass that sees 0x1 reads the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(unnamed.BindingPropertyIds.isNight);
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
            // The flags are copied and reset under the setters' lock; a later setIsNight sets 0x1
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;

        boolean IsNightApDynamicIsNightJavaLangObjectNull = false;
        boolean IsNightApDynamicBooleanFalse = false;

        // Null counts as day: the flag stays false unless isNight is a non-null true.
        IsNightApDynamicIsNightJavaLangObjectNull = (IsNight) != (null);
        if (IsNightApDynamicIsNightJavaLangObjectNull) {


            IsNightApDynamicBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }
        // 0x3 covers isNight (0x1) and full invalidate (0x2); for example, setIsNight(true) leaves
        // dirtyFlags at 0x1, 0x1 & 0x3 = 1, and all fourteen views get setBase333 with true.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.latestPriceLabel, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.latestPriceText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.changeLabel, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.changeText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.changeRateLabel, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.changeRateText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.highLabel, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.highText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.lowLabel, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.lowText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.volumeLabel, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.volumeText, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.turnoverLabel, IsNightApDynamicBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.turnoverText, IsNightApDynamicBooleanFalse);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
