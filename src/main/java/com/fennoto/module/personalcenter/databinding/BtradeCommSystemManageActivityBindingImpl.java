/*
 * Binds the system-permission page and applies its night colouring. setIsNight or setVariable
 * stores the value, sets dirty bit 0x1 and asks for a rebind. executeBindings then clears the bits
 * and recolours the root background and the subtitle text. The bits are guarded by the object's
 * lock, and the view work runs after the lock is released.
 */
package com.fennoto.module.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.personalcenter.R;

import unnamed.BindingPropertyIds;

/**
 * btrade_comm_system_manage_activity: the views by id; isNight colours the page and its tip.
 * Written: the first commit has no Impl of this layout.
 */
public class BtradeCommSystemManageActivityBindingImpl extends BtradeCommSystemManageActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks that isNight was set and 0x2 marks a full invalidate; the all-ones start is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public BtradeCommSystemManageActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public BtradeCommSystemManageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.evdevan.comm.view.TopTitleView) bindings[1], (android.view.View) bindings[2],
                (android.widget.TextView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings has already read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any earlier bits; executeBindings repaints every colour on each
            // pass, whichever bit is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, so this binding declines them.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared first, so a setIsNight made while the colours are being applied
            // leaves a bit set and a rebind pending.
            mDirtyFlags = 0;
        }
        // Null or false picks white and jyb_base_color_999, while true picks night_base_bg and
        // night_base_text_color_666.
        boolean night = Boolean.TRUE.equals(mIsNight);
        // Fetched once and shared by both colour lookups.
        android.content.res.Resources res = getRoot().getResources();
        mboundView0.setBackgroundColor(res.getColor(night ? R.color.night_base_bg : R.color.white));
        tvSubtitle.setTextColor(res.getColor(night ? R.color.night_base_text_color_666 : R.color.jyb_base_color_999));
    }
}
