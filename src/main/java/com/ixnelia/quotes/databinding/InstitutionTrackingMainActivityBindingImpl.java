/*
 * Concrete binding for the home screen. sViewsWithIds gives each of the eleven ids a slot, and
 * mapBindings walks the root to fill a 12-slot array, with slot 0 as the root LinearLayout. The
 * second constructor casts slots 1 to 11 in the parent's parameter order. The layout has no
 * variables, so the dirty flags only track whether a rebind is pending: invalidateAll sets them
 * and schedules a pass, and executeBindings clears them.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binds layout/institution_tracking_main_activity: its views are found by id; it has no variables.
 */
public class InstitutionTrackingMainActivityBindingImpl extends InstitutionTrackingMainActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root (found by its layout tag), 1 to 11 the views found by id
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot number, not the id name, decides which field a view lands in. For example,
        // rl_search at slot 7 becomes searchBar.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.tab_group, 2);
        sViewsWithIds.put(R.id.rb_hk, 3);
        sViewsWithIds.put(R.id.rb_13f, 4);
        sViewsWithIds.put(R.id.help_button, 5);
        sViewsWithIds.put(R.id.subscribe_button, 6);
        sViewsWithIds.put(R.id.rl_search, 7);
        sViewsWithIds.put(R.id.search_layout, 8);
        sViewsWithIds.put(R.id.search_icon, 9);
        // et_search goes to slot 10, which the constructor casts to TextView.
        sViewsWithIds.put(R.id.et_search, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
    }
    // 0x1: isNight changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public InstitutionTrackingMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public InstitutionTrackingMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so no observable field is registered and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException during
        // construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the rebind it schedules sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing in, because a full rebind covers any other flag.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
