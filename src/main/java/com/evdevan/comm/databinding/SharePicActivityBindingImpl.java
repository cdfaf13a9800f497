/*
 * Builds the binding of share_pic_activity with its three included layouts and keeps the
 * share-targets panel colour in step with isNight. mapBindings fills twelve slots: slot 0 is the
 * root, slots 1 to 8 are the views listed by id, and slots 9 to 11 are the included bindings. Each
 * state call reaches the children too: invalidateAll, setLifecycleOwner and executeBindings are
 * passed to all three. hasPendingBindings is true if this binding or any child has work. The flag
 * bits are 0x1 for isNight and 0x2 for rebind all, read and cleared under this object's lock.
 */
package com.evdevan.comm.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.R;

import unnamed.BindingPropertyIds;

/**
 * Binds share_pic_activity: finds its views (root and tagged views by tag, the others by id, included
 * layouts through their own bindings) and applies isNight.
 */
public class SharePicActivityBindingImpl extends SharePicActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // 12 is the same slot count later given to mapBindings; the includes take slots 9, 10 and
        // 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Index 0 puts the includes directly under the root. The names, slots and layout ids are
        // matched by position, so the three arrays must keep one order.
        sIncludes.setIncludes(0,
            new String[] {"news_telegraph_share_layout", "live_xet_share_layout", "subject_bottom_share_pop"},
            new int[] {9, 10, 11},
            new int[] {com.evdevan.comm.R.layout.news_telegraph_share_layout, com.evdevan.comm.R.layout.live_xet_share_layout, com.evdevan.comm.R.layout.subject_bottom_share_pop});
    }
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids get slots 1 to 8; slots 9 to 11 are left to the includes above.
        sViewsWithIds.put(R.id.rlpics, 1);
        sViewsWithIds.put(R.id.sliding_tab, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.rlscrollImage, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.img_share, 6);
        sViewsWithIds.put(R.id.rl_select_check, 7);
        sViewsWithIds.put(R.id.rg_gg, 8);
    }

    public SharePicActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SharePicActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (com.evdevan.comm.databinding.NewsTelegraphShareLayoutBinding) bindings[9]
            , (com.evdevan.comm.databinding.LiveXetShareLayoutBinding) bindings[10]
            , (com.evdevan.comm.databinding.SubjectBottomSharePopBinding) bindings[11]
            );
        // Clears the tag data binding left on the root before setRootTag stores this binding on
        // it.
        this.rlmian.setTag(null);
        // Makes this binding the container of each child, so the children's rebind requests go
        // through this one.
        setContainedBinding(this.telegraphLayout);
        setContainedBinding(this.xetLayout);
        setContainedBinding(this.shareview);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the rebind-all bit, replacing any pending isNight bit, which that bit
            // already covers.
            mDirtyFlags = 0x2L;
        }
        // The children are reset as well, so a full rebind also redraws the included layouts.
        telegraphLayout.invalidateAll();
        xetLayout.invalidateAll();
        shareview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked one by one and the first with pending work ends the search.
        if (telegraphLayout.hasPendingBindings()) {
            return true;
        }
        if (xetLayout.hasPendingBindings()) {
            return true;
        }
        if (shareview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only isNight is accepted; any other id returns false, and a non-Boolean value fails the
        // cast with ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // The field is written outside the lock; only the flag bit is guarded.
        this.mIsNight = isNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners of this binding about isNight before the rebind runs.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so the included layouts follow the same lifecycle as
        // this one.
        telegraphLayout.setLifecycleOwner(lifecycleOwner);
        xetLayout.setLifecycleOwner(lifecycleOwner);
        shareview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits, so an isNight change or a full rebind repaints. For example, after
        // setIsNight(true) the flags are 0x1, and 0x1 & 0x3 = 0x1, so the block runs; with flags 0
        // it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // null unboxes to false, so an unset isNight gives jyb_base_white.
            boolean isNight = safeUnbox(mIsNight);
            // The colour resource is resolved through rlmian and painted on the root of the
            // included share panel, not on a view of this layout.
            this.shareview.getRoot().setBackgroundColor(getColorFromResource(this.rlmian,
                    isNight ? R.color.night_base_bar : R.color.jyb_base_white));
        }
        // Runs each included binding's own pass after this binding's colour step.
        executeBindingsOn(telegraphLayout);
        executeBindingsOn(xetLayout);
        executeBindingsOn(shareview);
    }

    // dirty flag: 0x1 isNight, 0x2 rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
