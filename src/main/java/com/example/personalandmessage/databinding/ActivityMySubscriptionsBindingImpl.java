/*
 * Binds the subscriptions screen, whose views all live as superclass fields: two RecyclerViews,
 * three title texts, a divider, a button-style TextView and the root ConstraintLayout. A single
 * nullable Boolean, isNight, picks a night or day color for each of them. setIsNight sets dirty
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots and clears those bits, and
 * when either is present it resolves nine colors and then applies them as backgrounds and text
 * colors.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class ActivityMySubscriptionsBindingImpl extends ActivityMySubscriptionsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the title bar is found by id, at slot 8; slots 0 to 7 are the views restyled below
        // and have no entry here.
        sViewsWithIds.put(R.id.top_titleview, 8);
    }
    public long mDirtyFlags = -1L;

    public ActivityMySubscriptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMySubscriptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not slot order: slot 7 is the
        // second RecyclerView and slot 2 the first, so a layout change must keep both in step.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.evdevan.comm.view.TopTitleView) bindings[8]
            );
        // Clears the tag of each restyled view once it sits in the array; the title bar at slot 8
        // is not touched here.
        this.secondRecyclerView.setTag(null);
        this.buttonText.setTag(null);
        this.firstTitleText.setTag(null);
        this.secondTitleText.setTag(null);
        this.thirdTitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.firstRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 so that only bit 0x2 is pending, which still passes the
                // 0x3 test and forces a full first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // A null value is stored as null and later read as false by safeUnbox; a non-Boolean
            // object throws ClassCastException.
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        // The OR keeps any 0x2 still pending from invalidateAll; the bit is set before
        // requestRebind so the coming pass sees it.
        synchronized(this) {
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
        // Only bits 0x1 (setIsNight) and 0x2 (invalidateAll) are tested, and either one leads to
        // the same full recolor.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so a setIsNight call made while views are
            // updated leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean IsNight = this.mIsNight;
        int firstRecyclerViewBgColor = 0;
        int secondRecyclerViewBgColor = 0;
        int firstTitleTextColor = 0;
        int rootLayoutBgColor = 0;
        int secondTitleTextColor = 0;
        int buttonTextBgColor = 0;
        int dividerViewBgColor = 0;
        int buttonTextColor = 0;
        int thirdTitleTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null isNight into false, so an unset value gets day colors.
            boolean safeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= safeUnboxIsNight ? 0xaaaa8L : 0x55554L;
            }
            // Each color is resolved against its own view, so the two RecyclerViews and the root
            // look up the same resource pair separately.
            firstRecyclerViewBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(firstRecyclerView, safeUnboxIsNight ? R.color.night_base_bg : R.color.skin_base_bg);
            secondRecyclerViewBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(secondRecyclerView, safeUnboxIsNight ? R.color.night_base_bg : R.color.skin_base_bg);
            firstTitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(firstTitleText, safeUnboxIsNight ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
            rootLayoutBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout, safeUnboxIsNight ? R.color.night_base_bg : R.color.skin_base_bg);
            secondTitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(secondTitleText, safeUnboxIsNight ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
            // buttonText gets two lookups, a background color here and a text color two lines
            // down. Its text color runs opposite to the titles' pairing: white at night, black by
            // day.
            buttonTextBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(buttonText, safeUnboxIsNight ? R.color.night_base_bar : R.color.white);
            dividerViewBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(dividerView, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.jyb_base_color_F2F9);
            buttonTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(buttonText, safeUnboxIsNight ? R.color.white : R.color.black);
            thirdTitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(thirdTitleText, safeUnboxIsNight ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Nothing is applied until all nine lookups are done. Background colors go on as
            // ColorDrawables through convertColorToDrawable, and text colors go straight to
            // setTextColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondRecyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(secondRecyclerViewBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonText, androidx.databinding.adapters.Converters.convertColorToDrawable(buttonTextBgColor));
            this.buttonText.setTextColor(buttonTextColor);
            this.firstTitleText.setTextColor(firstTitleTextColor);
            this.secondTitleText.setTextColor(secondTitleTextColor);
            this.thirdTitleText.setTextColor(thirdTitleTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerViewBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstRecyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(firstRecyclerViewBgColor));
        }
    }
}
