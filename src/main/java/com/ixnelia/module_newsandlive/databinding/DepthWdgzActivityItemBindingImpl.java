/*
 * Applies a night-mode flag to a list item by recoloring its text, its divider and the background
 * of its root. The constructor resolves views into a ten-slot array, passes the typed views to the
 * base class, clears their tags and calls invalidateAll, which marks everything dirty and asks for
 * a rebind. setIsNight stores the value, sets its dirty bit, notifies listeners and asks for a
 * rebind. executeBindings then takes a snapshot of the flags and clears them, and when either bit
 * is set it resolves six colors and applies them. mDirtyFlags is the state shared between setters
 * and binding passes, and each access to it locks on this.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.View;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

public class DepthWdgzActivityItemBindingImpl extends DepthWdgzActivityItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that no expression writes to onto their slots (6 to 9) in the bindings
     * array; slots 0 to 5 hold the views this class recolors or passes to the base class.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relative_news_title, 6);
        sViewsWithIds.put(R.id.rl_left_layer, 7);
        sViewsWithIds.put(R.id.iv_news, 8);
        sViewsWithIds.put(R.id.rl_right_layer, 9);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.view.View dividerView;

    public DepthWdgzActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 10 must exceed the highest slot used, 9; adding a view with a higher
        // slot needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DepthWdgzActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.banner.RoundAngleImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // uses of setTag.
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        this.sourceView.setTag(null);
        this.timeView.setTag(null);
        this.contentView.setTag(null);
        // Registers this binding on the root view so the binding can be looked up from it later.
        setRootTag(root);
        // Forces the first pass to apply colors even if isNight is never set; a null isNight
        // unboxes to false, so the day colors are used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "invalidate all" flag, and the 0x3 mask in executeBindings covers
                // it; plain assignment also drops any bits already pending.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so a caller can tell that this layout does not declare
        // that variable.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.isNight = IsNight;
        synchronized(this) {
            // Bit 0x1 records an isNight change; OR-ing keeps any invalidate bit that has not yet
            // been consumed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change notification ever causes a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them in one locked step means a setter that runs
            // during the pass sets a fresh bit and schedules another pass, so the update is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        int isNightInt1 = 0;
        int isNightInt2 = 0;
        int isNightInt3 = 0;
        int isNightInt4 = 0;
        int isNightInt5 = 0;
        int isNightInt6 = 0;

        // Example: after setIsNight(true) the flags are 0x1 (or 0x3 on the first pass), and 0x1 &
        // 0x3 is nonzero, so the night colors are resolved.
        if ((dirtyFlags & 0x3L) != 0) {
            // read isNight
            boolean IsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            // Time and source share one color pair, and title and content share another; with
            // isNight true, time gets color_666B74 and title gets color_CCCCCC.
            isNightInt1 = androidx.databinding.ViewDataBinding.getColorFromResource(timeView, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            isNightInt2 = androidx.databinding.ViewDataBinding.getColorFromResource(sourceView, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            isNightInt3 = androidx.databinding.ViewDataBinding.getColorFromResource(titleView, IsNight ? R.color.color_CCCCCC : R.color.jyb_base_color_333);
            isNightInt4 = androidx.databinding.ViewDataBinding.getColorFromResource(contentView, IsNight ? R.color.color_CCCCCC : R.color.jyb_base_color_333);
            isNightInt5 = androidx.databinding.ViewDataBinding.getColorFromResource(dividerView, IsNight ? R.color.night_base_item_divide_color : R.color.jyb_base_color_F2F9);
            isNightInt6 = androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout, IsNight ? R.color.color_night_bg : R.color.jyb_base_white);
        }
        // Uses the same mask as the block above, so the zero defaults of the color locals are
        // never applied to views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(isNightInt5));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(isNightInt6));
            this.sourceView.setTextColor(isNightInt2);
            this.timeView.setTextColor(isNightInt1);
            this.titleView.setTextColor(isNightInt3);
            this.contentView.setTextColor(isNightInt4);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
