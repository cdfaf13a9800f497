/*
 * Binds a layout's views to one night-mode flag and recolours them when it changes. The
 * constructor takes the views found by mapBindings, passes seven to the base class, keeps five,
 * and calls invalidateAll so the first pass paints everything. setIsNight and invalidateAll set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, then applies ChangeSkinUtils colours to all nine views when either bit is
 * set.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

public class BtradefunctionSignHkidrActivityBindingImpl extends BtradefunctionSignHkidrActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Each entry maps a layout view id to its slot in the bindings array that mapBindings
        // fills. Slots 9 to 11 are the title bar, the signed text and the date layout; the lower
        // slots are filled by mapBindings from the layout itself.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rl_title_bar, 9);
        VIEWS_WITH_IDS.put(R.id.tv_hkidr_signed, 10);
        VIEWS_WITH_IDS.put(R.id.ll_hkidr_date_layout, 11);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final LinearLayout mboundView4;

    // State: bit 0 marks a changed isNight, bit 1 a full rebind
    public long mDirtyFlags = -1L;
    public BtradefunctionSignHkidrActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    public BtradefunctionSignHkidrActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 7, 8, 11, 9, 3, 5 and 10 in its own parameter order. A
        // changed layout must keep each view in these exact slots, or the casts here fail or hand
        // over the wrong view.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (LinearLayout) bindings[11]
            , (View) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // mboundView3 is filled from slot 4, not slot 3, because slot 3 is already passed to the
        // base class as a TextView.
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[6];
        this.mboundView4.setTag(null);
        this.statementText.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings applies colours even if
        // setIsNight is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them. A pending bit 0
                // is dropped, but both bits lead to the same repaint, so no update is lost.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // variable must be a non-null Boolean, because setIsNight takes a primitive and
            // unboxing null throws NullPointerException. Any other id returns false and changes
            // nothing.
            setIsNight((Boolean) variable);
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
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under the same lock.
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
            // The flags are copied and then zeroed inside one lock. A setIsNight that arrives
            // during the repaint therefore sets a fresh bit and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;

        // The 0x3 mask tests both bits, so a changed flag and a full rebind repaint the same views
        // with the current mIsNight.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.set333ToCCCColorBA(this.primaryButton, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.secondaryButton, IsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.mboundView1, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.mboundView2, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.mboundView3, IsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView4, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.statementText, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.remarkText, IsNight);
        }
    }
}
