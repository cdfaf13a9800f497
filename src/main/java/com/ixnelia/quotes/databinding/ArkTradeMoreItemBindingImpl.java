/*
 * Applies a nullable night flag to one list item's views through the Android data binding library.
 * The first constructor lets mapBindings fill 10 slots; the second hands nine views to the
 * superclass, keeps one layout itself, clears binding tags and invalidates. setIsNight stores the
 * value, sets bit 0x1 and requests a rebind. executeBindings reacts to bit 0x1 or the full-rebind
 * bit 0x2 by choosing a night or day color resource for each view's background or text.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class ArkTradeMoreItemBindingImpl extends ArkTradeMoreItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 and 9 are found by view id rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_fx, 8);
        sViewsWithIds.put(R.id.ll_price, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * 10 is the array size, one more than the highest slot, 9.
     */
    public ArkTradeMoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor's order; slot 0, the root layout, goes to the
     * superclass while slot 1 is kept here.
     */
    public ArkTradeMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags mapBindings used to locate these views.
        this.a.setTag(null);
        this.b.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.d.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns bit 0x2, which falls inside the 0x3 mask, so the next pass reapplies every color.
     */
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

    /**
     * Returns false for every id except isNight, so callers learn the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Value is stored before the dirty bit is set, so the scheduled pass reads it.
     */
    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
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


    /**
     * Flags are read and zeroed together under the lock, so a concurrent setIsNight marks a bit
     * for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;


        // Worked case: setIsNight(null) sets 0x1, the 0x3 test passes, safeUnbox yields false and
        // each view gets its day resource.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean isNightValue = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            dirtyFlags |= isNightValue ? 0x2AAA8L : 0x15554L;

            // Each color is read through the view's own resources and wrapped as a drawable for
            // the background; the first view uses a different color pair from the two after it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.a, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(a, isNightValue ? com.ixnelia.quotes.R.color.night_base_item_divide_color : com.ixnelia.quotes.R.color.color_progressbar_bg)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.b, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(b, isNightValue ? com.ixnelia.quotes.R.color.color_night_bg : com.ixnelia.quotes.R.color.jyb_base_white)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, isNightValue ? com.ixnelia.quotes.R.color.color_night_bg : com.ixnelia.quotes.R.color.jyb_base_white)));
            // Two color pairs alternate here: three text views switch between one pair and two
            // between another.
            this.d.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(d, isNightValue ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.jyb_base_color_999));
            this.f.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(f, isNightValue ? com.ixnelia.quotes.R.color.jyb_base_color_ccc : com.ixnelia.quotes.R.color.jyb_base_color_333));
            this.g.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(g, isNightValue ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.jyb_base_color_999));
            this.h.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(h, isNightValue ? com.ixnelia.quotes.R.color.jyb_base_color_ccc : com.ixnelia.quotes.R.color.jyb_base_color_333));
            this.i.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(i, isNightValue ? com.ixnelia.quotes.R.color.jyb_base_color_ccc : com.ixnelia.quotes.R.color.jyb_base_color_333));
        }
    }
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
