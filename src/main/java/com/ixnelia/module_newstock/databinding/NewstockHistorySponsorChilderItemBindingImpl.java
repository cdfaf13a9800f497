/*
 * Applies a night-mode flag to the views of one row layout by calling ChangeSkinUtils helpers on
 * each styled view. The constructor maps the inflated hierarchy into 21 slots, passes most views
 * to the parent class, keeps seven as local fields and then schedules a first pass through
 * invalidateAll. setVariable and setIsNight store the flag and set a dirty bit. executeBindings
 * later reads and clears the bits under the object lock, and restyles the views when either the
 * night bit or the full-refresh bit is set. No observable fields are watched, so onFieldChange
 * never reports a change.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class NewstockHistorySponsorChilderItemBindingImpl extends NewstockHistorySponsorChilderItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a layout id to the slot in the bindings array where mapBindings stores
        // that view. The constructor reads these slots back by number, so an id and its slot must
        // stay paired.
        sViewsWithIds.put(R.id.ll_background_flashing, 15);
        sViewsWithIds.put(R.id.history_item1, 16);
        sViewsWithIds.put(R.id.history_item2, 17);
        sViewsWithIds.put(R.id.history_item4, 18);
        sViewsWithIds.put(R.id.history_item5, 19);
        sViewsWithIds.put(R.id.history_item6, 20);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.view.View mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;

    public NewstockHistorySponsorChilderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count. It must exceed the highest slot read, 20, or the constructor's
        // read of bindings[20] would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public NewstockHistorySponsorChilderItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 tells the parent that this binding observes no fields, which is why onFieldChange
        // has no cases. The casts that follow must keep the order in which the parent constructor
        // declares its view parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.ixnelia.module_newstock.view.MyCHScrollView3) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so afterwards the views carry no leftover tag.
        this.secondaryText.setTag(null);
        this.tvNum.setTag(null);
        this.tvRate.setTag(null);
        // These views have no field in the parent, but executeBindings styles them too, so they
        // are kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[12];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[14];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[6];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[8];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[9];
        this.mboundView6.setTag(null);
        this.tvSellerpurchaser.setTag(null);
        this.tvDate.setTag(null);
        this.hintText.setTag(null);
        this.primaryText.setTag(null);
        this.llContent.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then sets the refresh bit,
        // so the first pass styles every view even if setIsNight is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, rather than OR-ing, leaves only bit 0x2. Because executeBindings
                // tests against 0x3, that bit alone causes a full restyle.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the 0x2 left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is accepted; any other id returns false and changes nothing. The
        // cast unboxes the argument, so a null throws NullPointerException and a non-Boolean value
        // throws ClassCastException.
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
        // The value is stored before the bit is set under the lock. A pass that takes the bit in
        // its own synchronized block then reads the new value. OR-ing keeps any pending 0x2
        // refresh.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told that isNight changed. requestRebind schedules executeBindings instead
        // of running it immediately.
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
            // The bits are copied and cleared together under the lock. A setIsNight that arrives
            // during the pass therefore sets a fresh bit and earns another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag is read once, so every helper call below receives the same value.
        boolean isNight = mIsNight;

        // 0x3 covers the night bit 0x1 and the refresh bit 0x2. For example, flags of 0x1 give 0x1
        // & 0x3 = 1, so all fifteen calls run; there is no per-view check.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.secondaryText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.tvNum, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.tvRate, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView1, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView2, isNight);
            // mboundView3 is the only view here that gets the divider helper instead of a
            // background or text helper.
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.mboundView3, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView4, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView5, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView6, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.tvSellerpurchaser, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.tvDate, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.hintText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.primaryText, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.llContent, isNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
