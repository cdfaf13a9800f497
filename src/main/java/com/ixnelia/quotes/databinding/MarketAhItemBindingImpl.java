/*
 * Applies day or night colors to a list row's views, driven by one nullable isNight Boolean.
 * setIsNight, called directly or through setVariable, stores the value, sets bit 0x1 in
 * mDirtyFlags and requests a rebind. invalidateAll replaces the flags with 0x2. executeBindings
 * later takes and clears the flags under the instance lock. If either bit was set, it resolves
 * three color resources and applies them to mboundView3's background and to the text colors of h
 * and i.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketAhItemBindingImpl extends MarketAhItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expressions to their slots 4 to 12 in the
     * bindings array. Slots 0 to 3 are not listed here, which is why mapBindings is asked for 13
     * entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.tv_zdf, 5);
        sViewsWithIds.put(R.id.rl_ah_content, 6);
        sViewsWithIds.put(R.id.tv_price_a, 7);
        sViewsWithIds.put(R.id.tv_price_h, 8);
        sViewsWithIds.put(R.id.tv_divide_h2, 9);
        sViewsWithIds.put(R.id.tv_zdf_a, 10);
        sViewsWithIds.put(R.id.tv_zdf_h, 11);
        sViewsWithIds.put(R.id.ah_adapter_divider3, 12);
    }
    // views
    public final android.view.View mboundView3;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 marks an isNight change and bit 0x2 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public MarketAhItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.view.View) bindings[12]
            ,(android.widget.LinearLayout) bindings[0]
            ,(android.widget.RelativeLayout) bindings[6]
            ,(android.widget.RelativeLayout) bindings[4]
            ,(android.widget.TextView) bindings[9]
            ,(android.widget.TextView) bindings[7]
            ,(android.widget.TextView) bindings[8]
            ,(android.widget.TextView) bindings[2]
            ,(android.widget.TextView) bindings[1]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.TextView) bindings[10]
            ,(android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate the bound views; the root instead gets
        // this binding through setRootTag.
        this.b.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first pass applies colors even if isNight is never
        // set.
        invalidateAll();
    }

    public MarketAhItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns the 13-slot array that the other
        // constructor unpacks by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 is dropped; 0x2 alone
                // still passes the 0x3 test in executeBindings.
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
        // Only the isNight id is accepted; any other id returns false and changes nothing. A
        // non-Boolean value for isNight throws ClassCastException at the cast.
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
        this.mIsNight = IsNight;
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
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A setIsNight that lands mid-bind
        // therefore sets 0x1 again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean safeUnboxIsNight = false;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;

        int jybDefaultGray = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null isNight leaves the value false, so null selects the second resource of
                // each ternary.
                if (isNight != null) {
                    // read isNight.booleanValue()
                    safeUnboxIsNight = isNight.booleanValue();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsNight) {
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }

                // read androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.jyb_base_color_F2F9)
                jybDefaultGray = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, safeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.jyb_base_color_F2F9);
                // read androidx.databinding.ViewDataBinding.getColorFromResource(h, safeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_999)
                secondaryTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(h, safeUnboxIsNight ? R.color.color_666B74 : R.color.jyb_base_color_999);
                // read androidx.databinding.ViewDataBinding.getColorFromResource(i, safeUnboxIsNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333)
                primaryTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(i, safeUnboxIsNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero. With isNight
        // unset, the second-branch colors are applied. A later setIsNight(true) sets 0x1, and the
        // next pass switches to the first-branch colors.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(jybDefaultGray));
            this.h.setTextColor(secondaryTextColor);
            this.i.setTextColor(primaryTextColor);
        }
    }
}
