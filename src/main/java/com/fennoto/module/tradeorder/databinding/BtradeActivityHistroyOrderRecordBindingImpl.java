/*
 * Binds the history order record screen: it holds the account bar, tab layout and ViewPager2 found
 * by id, plus the root LinearLayout, whose background follows isNight. dirtyFlags uses bit 1 for a
 * new isNight value and bit 2 for a full invalidation. executeBindings takes and clears both bits
 * under the lock and reskins the root when either is set. There are no included layouts or
 * observed fields, so onFieldChange always returns false and dirtyFlags is the only pending state.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.module.tradebase.view.MultipleAccountBarView;
import com.fennoto.module.tradeorder.R;

import unnamed.IntConstants;

public class BtradeActivityHistroyOrderRecordBindingImpl extends BtradeActivityHistroyOrderRecordBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdIndexes;
    public final LinearLayout containerLayout;
    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        // These three ids fill slots 1 to 3 of the 4-slot array, and slot 0 is the root layout.
        viewIdIndexes.put(R.id.multiple_account_bar, 1);
        viewIdIndexes.put(R.id.order_tabs, 2);
        viewIdIndexes.put(R.id.vp_historyorder, 3);
    }

    public BtradeActivityHistroyOrderRecordBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewIdIndexes));
    }

    public BtradeActivityHistroyOrderRecordBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to route.
        super(component, view, 0, (MultipleAccountBarView) bindings[1], (TabLayout) bindings[2], (ViewPager2) bindings[3]);
        // invalidateAll at the end of the constructor replaces this all-bits value with 2.
        this.dirtyFlags = -1L;
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean isNight = this.mIsNight;
        // For example, setIsNight leaves flags at 1 and invalidateAll at 2; either value ANDed
        // with 3 is non-zero, so the root background is reapplied.
        if ((flags & 3L) != 0L) {
            ChangeSkinUtils.setBaseBackgroundCl(this.containerLayout, isNight);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // With no included bindings, only this binding's own flags can be pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed, replacing any earlier bit 1; the mask 3 still
            // triggers the repaint.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // The field is written before bit 1 is set, so the next pass reads the new value.
        this.mIsNight = isNight;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(IntConstants.LIMIT_VALUE);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Any other id is left unhandled, and a null or non-Boolean value makes the cast or
        // unboxing throw.
        if (IntConstants.LIMIT_VALUE == variableId) {
            this.setIsNight((Boolean) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
