/*
 * Colours a popup's background and its two text lines for day or night from a nullable Boolean
 * flag. The constructor finds four tagged views, with no id-mapped ones since sViewIdMap is null,
 * and calls invalidateAll so the first pass applies colours. setIsNight or setVariable stores the
 * flag and sets dirty bit 0x1. executeBindings takes and clears the bits, unboxes the flag,
 * resolves two text colours and a background drawable, and applies them.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockDsggPopupwindosLayoutBindingImpl extends StockDsggPopupwindosLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final android.util.SparseIntArray sViewIdMap = null;
    public final android.widget.RelativeLayout mboundView0;

    public StockDsggPopupwindosLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root layout, the popup layout and the two text views. With
        // sViewIdMap null, all of them come from tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewIdMap));
    }
    public StockDsggPopupwindosLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.popupLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This cast to Boolean keeps null rather than unboxing it, so a null isNight is accepted
        // here and is only turned into false in executeBindings.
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
        // Reading and zeroing mDirtyFlags in one synchronized block keeps a setIsNight made during
        // this pass from being cleared; its bit schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable popupBackground = null;
        java.lang.Boolean isNight = this.mIsNight;
        int secondTextColor = 0;
        int firstTextColor = 0;
        boolean isNightBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox maps null to false. Example: setIsNight(null) gives false, which
                // selects jyb_base_color_333 for both lines and dsgg_popupwindos_bg for the popup.
                isNightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isNightBoolean) {
                            dirtyFlags |= 0xa8L;
                    }
                    else {
                            dirtyFlags |= 0x54L;
                    }
                }

                // Both lines use the same colour pair. Each colour is resolved from resources
                // through its own view.
                secondTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(secondText, isNightBoolean ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
                firstTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(firstText, isNightBoolean ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            popupBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(popupLayout.getContext(), isNightBoolean ? R.drawable.dsgg_popupwindos_bg_night:R.drawable.dsgg_popupwindos_bg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The colours and drawable are written only when the mask passed. Otherwise the zero
            // and null defaults above are never applied.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.popupLayout, popupBackground);
            this.secondText.setTextColor(secondTextColor);
            this.firstText.setTextColor(firstTextColor);
        }
    }
    // dirty flags: 0x1 isNight changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
