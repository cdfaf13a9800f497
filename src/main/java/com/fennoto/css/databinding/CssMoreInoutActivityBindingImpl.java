/*
 * Binds a screen layout that embeds a header layout with its own binding in mboundView21. The
 * screen also has a date bar, a date picker, a button and a list, which this binding only exposes.
 * Night mode reaches the root, the title and the two side text views through ChangeSkinUtils in
 * executeBindings, once setIsNight or invalidateAll has marked a dirty bit. Invalidation, pending
 * checks, the lifecycle owner and each binding pass are forwarded to the header binding, but the
 * IsNight value itself is not.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.css.R;

public class CssMoreInoutActivityBindingImpl extends CssMoreInoutActivityBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 2 holds one include, whose binding is stored in slot 6 of the 11-slot
        // array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2
            , new String[] {"css_more_inout_head"}
            , new int[] {6}
            , new int[] {R.layout.css_more_inout_head});
        // Five views that have no expressions are found by id; together with the include they fill
        // slots 5 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar, 5);
        sViewsWithIds.put(R.id.ll_date_bar, 7);
        sViewsWithIds.put(R.id.bt_start_ccy, 8);
        sViewsWithIds.put(R.id.dateSelcetView, 9);
        sViewsWithIds.put(R.id.lv_transfer, 10);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout mboundView2;
    public final com.fennoto.css.databinding.CssMoreInoutHeadBinding mboundView21;
    public final android.widget.TextView tvTitleText;

    public CssMoreInoutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 11 slots: tagged views at 0 to 4, rl_title_bar at 5, the header binding at 6,
        // then the date bar, btStartCcy, the date picker and the list at 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CssMoreInoutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (com.fennoto.module.tradecomm.view.TradeDatePickerView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.fennoto.module.tradecomm.view.HVListView) bindings[10]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.fennoto.css.databinding.CssMoreInoutHeadBinding) bindings[6];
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
        // Resets the header as well, so the first pass after construction styles both bindings.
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
        // Checked after this binding's own bits, so a clean parent with a dirty header still
        // reports pending work.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            // A null Object fails on unboxing. An unknown id leaves everything unchanged and
            // returns false.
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
        boolean irNight = mIsNight;
        // The date picker, the button and the list are not styled here; only the root and the
        // three text views respond to night mode.
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, irNight);
            ChangeSkinUtils.setDividerColor(this.tvTitleText, irNight);
            ChangeSkinUtils.setDividerColor(this.tvLeft, irNight);
            ChangeSkinUtils.setDividerColor(this.tvRight, irNight);
        }
        // Runs on every pass, even when this binding had no dirty bits, so changes made only to
        // the header are still applied.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
