/*
 * Binds a screen made of a title view, a price header, a radio group of five filter buttons and a
 * frame layout, and paints both the root linear layout and the content layout with a night or day
 * background color. Unlike the bindings that use ChangeSkinUtils, executeBindings here resolves
 * the color resources itself and sets them as drawables. setIsNight and invalidateAll only set
 * bits in mDirtyFlags and request a rebind; the pass snapshots and clears the bits under the
 * object lock.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockUsF10CgmxActivityBindingImpl extends StockUsF10CgmxActivityBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 10 are found by id; slot 0, the root, and slot 1, the content layout, are
        // found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 2);
        sViewsWithIds.put(R.id.stockpriceview, 3);
        sViewsWithIds.put(R.id.rg_date, 4);
        sViewsWithIds.put(R.id.rb_all, 5);
        sViewsWithIds.put(R.id.rb_jiancang, 6);
        sViewsWithIds.put(R.id.rb_zengchi, 7);
        sViewsWithIds.put(R.id.rb_jianchi, 8);
        sViewsWithIds.put(R.id.rb_qingcang, 9);
        sViewsWithIds.put(R.id.framelayout, 10);
    }
    public final android.widget.LinearLayout mboundView0;

    public StockUsF10CgmxActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover indexes 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public StockUsF10CgmxActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[3]
            , (com.evdevan.comm.view.TopTitleView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // The field initializer set all flag bits; this narrows them to 0x2, which still makes the
        // first pass apply both backgrounds.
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
        if (BindingPropertyIds.isNight == variableId) {
            // Unknown ids return false; a value that isn't a Boolean fails the cast.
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
            // Bit 0x1 records the change; executeBindings treats it the same as the
            // full-invalidate bit 0x2.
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
            // Clearing under the lock before reading means a setIsNight during the pass is picked
            // up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int mboundView0Color = 0;
        int contentLayoutColor = 0;
        boolean isNightJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null mIsNight unboxes to false, which picks jyb_base_white.
                isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }

                // Example: isNight true resolves color_night_bg for both layouts and false
                // resolves jyb_base_white; each is read through its own view, so the same resource
                // is looked up twice.
                mboundView0Color = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, (isNightJavaLangBooleanFalse) ? R.color.color_night_bg:R.color.jyb_base_white);
                contentLayoutColor = androidx.databinding.ViewDataBinding.getColorFromResource(contentLayout, (isNightJavaLangBooleanFalse) ? R.color.color_night_bg:R.color.jyb_base_white);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both backgrounds become plain color drawables, overwriting any background the layout
            // declared.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(contentLayoutColor));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
