/*
 * Binds one subscription list row: three labels, a container, a divider and an inner
 * ConstraintLayout, restyled for day or night mode. The constructor keeps the container, the
 * ConstraintLayout and the divider in its own fields, clears their tags and schedules a bind.
 * setIsNight sets dirty bit 0x1, and executeBindings resolves the divider and panel colors, sets
 * them as backgrounds and passes each of the three labels to its own ChangeSkinUtils helper.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import com.fennoto.module.tradeeipo.R;

import unnamed.BindingPropertyIds;

public class BtradeCommEipoSubscribeItemLayoutBindingImpl extends BtradeCommEipoSubscribeItemLayoutBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The status label in slot 6 is found by id only and is never restyled here.
        sViewsWithIds.put(R.id.tv_eipo_item_status, 6);
    }
    // views
    public final android.widget.LinearLayout containerLayout;
    /**
     * Kept in its own field because executeBindings gives it a day or night background color.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Restyled in each bind with the day or night divider color.
     */
    public final android.view.View dividerView;

    public BtradeCommEipoSubscribeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: container at 0, ConstraintLayout at 1, three labels at 2 to 4, the divider at 5
        // and the status label at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BtradeCommEipoSubscribeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // The container's tag is cleared, but the bind never restyles it; only the inner
        // ConstraintLayout gets a background.
        this.containerLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.tvLabel1.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvLabel3.setTag(null);
        setRootTag(root);
        // Bit 0x2 from this call makes the first bind style every view, even before isNight is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2.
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
        // Any other id returns false; a value that is not a Boolean throws ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The bit is set after the field write, so the scheduled bind reads the new value.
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
        synchronized(this) {
            // Snapshots and clears under the lock, so a flag change made during the bind triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        long isNightDirtyFlags = dirtyFlags & 0x3L;
        boolean isNight;
        int dividerViewColor;
        int constraintLayoutColor;
        if (isNightDirtyFlags != 0) {
            // safeUnbox maps null to false, giving day colors.
            isNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            if (isNightDirtyFlags != 0) {
                dirtyFlags |= isNight ? 0x28L : 0x14L;
            }
            dividerViewColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.dividerView, isNight ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
            // The panel background uses a different night color resource from the other layouts in
            // this package, while day still uses the base white.
            constraintLayoutColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.constraintLayout, isNight ? R.color.color_FF141A26 : R.color.jyb_base_white);
        } else {
            // These defaults never reach a view, since the block below is skipped whenever this
            // branch runs.
            isNight = false;
            dividerViewColor = 0;
            constraintLayoutColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(constraintLayoutColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerViewColor));
            // Each label goes to a different ChangeSkinUtils helper, so each one takes its own
            // pair of day and night colors.
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.tvLabel1, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvLabel2, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvLabel3, isNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
