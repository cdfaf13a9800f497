/*
 * Binds the apply pop-up list layout to a boxed night-mode flag; the only thing recoloured is the
 * tvDivider background, while the embedded CommEipoApplyPopView is just looked up by id. The
 * setters mark mDirtyFlags and request a rebind, and executeBindings snapshots and clears those
 * flags under the lock, then applies the colour if bit 0x1 or 0x2 was set.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fennoto.module.tradeeipo.R;

import unnamed.BindingPropertyIds;

public class BtradeCommEipoAppyPopListBindingImpl extends BtradeCommEipoAppyPopListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The pop view sits in slot 2; slot 1 is tvDivider, found by tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.btrade_eipo_apply_item, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public BtradeCommEipoAppyPopListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fennoto.module.tradeeipo.view.CommEipoApplyPopView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.tvDivider.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass after construction runs with flags 0x2 and colours the divider from the
        // current isNight.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Boxed cast, so null is allowed and ends up giving the day colour.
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
        synchronized(this) {
            // Bit 0x1 alone is enough for executeBindings to recolour, since 0x1 & 0x3 is nonzero.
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
            // Reading and clearing together under the lock keeps a setIsNight made during this
            // pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightJavaLangBooleanFalse = false;
        int isNightViewColorDay = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null isNight keeps the default false.
                if (isNight != null) {
                    // read isNight.booleanValue()
                    isNightJavaLangBooleanFalse = isNight.booleanValue();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Same resource pair as the apply pop view's divider:
                // tradecomm_popwind_listdivider_night at night, color_FFECEEF0 by day.
                isNightViewColorDay = getColorFromResource(tvDivider, isNightJavaLangBooleanFalse ? R.color.tradecomm_popwind_listdivider_night : R.color.color_FFECEEF0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.tvDivider, Converters.convertColorToDrawable(isNightViewColorDay));
        }
    }

    public BtradeCommEipoAppyPopListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, tvDivider and the pop view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
