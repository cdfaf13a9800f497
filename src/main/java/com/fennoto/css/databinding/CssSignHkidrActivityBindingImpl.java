/*
 * Recolors a layout for night mode. The layout has a root LinearLayout and three text views; two
 * buttons and a scroll view are also referenced. Seven slots are collected: 0 to 3 from binding
 * tags and 4 to 6 by id. setIsNight marks a dirty bit and schedules a pass. executeBindings then
 * gives the root to setBaseBackgroundCl and the three text views to set333ToCCCColorBA. The
 * buttons and scroll view are stored but not recolored in this class.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.fennoto.css.R;

public class CssSignHkidrActivityBindingImpl extends CssSignHkidrActivityBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-located views: scrollview in slot 4, bt_agree in slot 5, bt_decide_later in slot 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.bt_agree, 5);
        sViewsWithIds.put(R.id.bt_decide_later, 6);
    }
    /**
     * These two tagged views have no field in the base class, so this subclass keeps them for
     * executeBindings.
     */
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;

    public CssSignHkidrActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CssSignHkidrActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order: 5 and 6 become btAgree and
        // btDecideLater, 2 and 3 become textTop and textBottom, and 4 becomes scrollView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.fennoto.module.tradecomm.view.CustomScrollView) bindings[4]
            );
        this.textTop.setTag(null);
        this.textBottom.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (android.widget.TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass applies colors even if isNight is never set.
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
            // True while either dirty bit is set, and false again once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 22 is recognised. For that id, a null or non-Boolean value throws in the cast,
        // and other ids return false.
        boolean variableSet = true;
        // 22 is the id of the isNight variable
        if (22 == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // The field is written before the bit is set, so the scheduled pass reads the new value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // Schedules rather than runs the pass, so back-to-back calls produce one update using the
        // last flag.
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
            dirtyFlags = mDirtyFlags;
            // The swap happens under the lock, so a flag change during the view updates starts a
            // new pass.
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // Runs when either bit is set. For example, with flags of 0x2 after construction, 0x2 &
        // 0x3 is 2, so the root background and the three text colors are applied.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.textTop, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.textBottom, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.mboundView1, isNight);
        }
    }
    // bit 0x1: isNight changed; bit 0x2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
