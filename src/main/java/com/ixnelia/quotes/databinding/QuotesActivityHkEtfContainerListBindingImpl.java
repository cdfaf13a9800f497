/*
 * When a dirty bit is set, executeBindings picks one of two drawable resources from the primitive
 * isNight flag. It resolves that resource with AppCompatResources using the context of field a,
 * and sets it through ImageViewBindingAdapter before it applies the background helper to
 * rootLayout and h. Six views are found by id and three come from binding tags. setIsNight marks
 * bit 0 and invalidateAll marks bit 1, and the pass clears both before it reads the flag.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binds isNight to the back button icon (a) and to the root and pager (h) backgrounds. The title bar,
 * radio group and status bar are found by id only.
 */
public class QuotesActivityHkEtfContainerListBindingImpl extends QuotesActivityHkEtfContainerListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 are looked up by id; slots 0 to 2 come from tags and are the ones whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.include_bottom_tips, 3);
        sViewsWithIds.put(R.id.tv_status_bar, 4);
        sViewsWithIds.put(R.id.rl_title_bar, 5);
        sViewsWithIds.put(R.id.common_radio_group, 6);
        sViewsWithIds.put(R.id.rb_title1, 7);
        sViewsWithIds.put(R.id.rb_title2, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // bit 0: isNight changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public QuotesActivityHkEtfContainerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: three from tags and six from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public QuotesActivityHkEtfContainerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These follow the superclass parameter order; for example, slot 6 is passed second and
        // slot 2 last.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.RadioGroup) bindings[6]
                , (android.view.View) bindings[3]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (com.velverio.market.view.viewpager.NoScrollViewPager) bindings[2]
        );
        this.a.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.h.setTag(null);
        setRootTag(root);
        // Bit 1 makes the first pass resolve and set the drawable for the default false flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            // The value must be a non-null Boolean, because the cast unboxes it; null throws
            // NullPointerException.
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.isNight = IsNight;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean IsNight = this.isNight;
        // These defaults stay unused when no bit is set, because the second block tests the same
        // mask and is skipped as well; a null drawable is therefore never applied.
        android.graphics.drawable.Drawable backDrawable = null;
        int backDrawableRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // read isNight ? @drawable/base_black_back_selector : @drawable/base_back_selector
                backDrawableRes = IsNight ? R.drawable.base_black_back_selector : R.drawable.base_back_selector;


            // The drawable is resolved again on every pass that has a dirty bit, even one with
            // only bit 1 set. For example, after invalidateAll with the flag false,
            // base_back_selector is loaded.
            backDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.a.getContext(), backDrawableRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable and the two backgrounds all come from the single flag value read at the
            // start of this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.a, backDrawable);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.h, IsNight);
        }
    }
}
