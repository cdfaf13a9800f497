/*
 * Applies a night-mode flag to a list screen that embeds an included header layout with its own
 * binding. The constructor collects 13 slots, keeps the header binding as a child and requests a
 * full rebind. invalidateAll, hasPendingBindings and setLifecycleOwner each reach the child as
 * well. executeBindings first recolors this screen's own views when a dirty bit is set. It then
 * always runs the child's pending bindings.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.fennoto.css.R;

public class CssSwapListActivityBindingImpl extends CssSwapListActivityBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares 13 slots. The view in slot 4 holds the included css_swap_list_head layout, and
        // that layout's binding is placed in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4
            , new String[] {"css_swap_list_head"}
            , new int[] {8}
            , new int[] {R.layout.css_swap_list_head});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-located views: title bar 7, date bar 9, from and to currency 10 and 11, and the list
        // 12. Slots 0 to 6 come from binding tags.
        sViewsWithIds.put(R.id.rl_title_bar, 7);
        sViewsWithIds.put(R.id.ll_date_bar, 9);
        sViewsWithIds.put(R.id.tv_from_ccy, 10);
        sViewsWithIds.put(R.id.tv_to_ccy, 11);
        sViewsWithIds.put(R.id.lv_transfer, 12);
    }
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.LinearLayout mboundView4;
    /**
     * Binding of the included header. It keeps its own isNight value and dirty flags, separate
     * from this binding's.
     */
    public final CssSwapListHeadBinding mcssSwapListHead;
    public final android.widget.TextView mboundView6;

    public CssSwapListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public CssSwapListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order: slot 9 dateBar, 12 transferList, 7 titleBar, 3 fromLabel, 5
        // toLabel, 10 fromCcy, 11 toCcy.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.fennoto.module.tradecomm.view.HVListView) bindings[12]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mcssSwapListHead = (CssSwapListHeadBinding) bindings[8];
        // Registers the header binding as contained in this one, so its rebinds run through this
        // binding's passes.
        setContainedBinding(this.mcssSwapListHead);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.fromLabel.setTag(null);
        this.toLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind of the screen also repaints the header.
        mcssSwapListHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the header alone is enough to report pending work, even when this
        // binding's flags are 0.
        if (mcssSwapListHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same lifecycle owner to the header, so both bindings follow one lifecycle.
        mcssSwapListHead.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setIsNight(boolean IsNight) {
        // Only this binding's flag changes. The header's isNight is untouched here and changes
        // only through its own setIsNight.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // Schedules one pass; calls made before it runs are merged, and the last value wins.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers work.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared atomically, so a setIsNight during the view updates
            // is kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // The root gets the base background, two text views get set333ToCCCColorBA, and
        // mboundView6 and the two labels get setDividerColor. This happens whenever bit 0x1 or 0x2
        // is set.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.mboundView1, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.mboundView2, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.mboundView6, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.fromLabel, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.toLabel, isNight);
        }
        // Runs outside the dirty check, so the header's pending work is executed on every pass,
        // even when this screen had nothing to recolor.
        executeBindingsOn(mcssSwapListHead);
    }
    // bit 0x1: isNight changed; bit 0x2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
