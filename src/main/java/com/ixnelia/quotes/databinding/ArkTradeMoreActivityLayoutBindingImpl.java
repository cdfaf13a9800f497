/*
 * Applies one nullable night flag to the views of a list screen layout through the Android data
 * binding library. The first constructor has mapBindings gather 18 views; the second passes
 * thirteen to the superclass, keeps five itself, clears their binding tags and invalidates.
 * setIsNight stores the value, marks bit 0x1 and requests a rebind. executeBindings, when bit 0x1
 * or 0x2 is set, picks a day or night color resource for each view and applies backgrounds, text
 * colors and one right-hand drawable.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class ArkTradeMoreActivityLayoutBindingImpl extends ArkTradeMoreActivityLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 14 to 17 of the bindings array are filled by view id rather than by binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 14);
        sViewsWithIds.put(R.id.ll_price, 15);
        sViewsWithIds.put(R.id.emptyFrameView, 16);
        sViewsWithIds.put(R.id.recycler_view, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.view.View mboundView12;
    @NonNull
    public final android.widget.LinearLayout mboundView13;
    @NonNull
    public final android.view.View mboundView6;
    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * 18 is the array size, one more than the highest slot, 17.
     */
    public ArkTradeMoreActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order must match the superclass constructor; the kept fields are views from slots
     * 0, 1, 6, 12 and 13 that get a background but no id.
     */
    public ArkTradeMoreActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.evdevan.comm.view.TopTitleView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tag mapBindings used to find each bound view, leaving the tag free
        // afterwards.
        this.b.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        this.j.setTag(null);
        this.k.setTag(null);
        this.l.setTag(null);
        this.m.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 0x2 and requests the first pass, which then applies
        // every color.
        invalidateAll();
    }

    /**
     * Assigns bit 0x2, which the 0x3 mask in executeBindings covers, so the next pass reapplies
     * all colors.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings resets it to 0.
     */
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
     * Only the isNight id is accepted; any other id leaves state untouched and returns false.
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
     * Stores the value first, then marks bit 0x1 under the lock and schedules a pass, so that pass
     * sees the new value.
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

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Takes and zeroes the flags in one locked step, so a setIsNight call during the pass sets a
     * bit for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;


        // Worked case: setIsNight(true) gives flags 0x1 and 0x1 & 0x3 is nonzero, so every view
        // below gets its night resource.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so a null night flag selects the day resources.
            boolean isNightValue = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            dirtyFlags |= isNightValue ? 0xAAAAAAA8L : 0x55555554L;

            // getColorFromResource reads the color through the view's own resources;
            // convertColorToDrawable wraps it as a drawable that becomes the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.b, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(b, isNightValue ? com.ixnelia.quotes.R.color.color_night_bg : com.ixnelia.quotes.R.color.jyb_base_white)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, isNightValue ? com.ixnelia.quotes.R.color.color_night_bg : com.ixnelia.quotes.R.color.jyb_base_white)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, isNightValue ? com.ixnelia.quotes.R.color.color_night_bg : com.ixnelia.quotes.R.color.jyb_base_white)));
            // This view and mboundView6 take a separate pair of colors from the other backgrounds.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView12, isNightValue ? com.ixnelia.quotes.R.color.night_base_item_divide_color : com.ixnelia.quotes.R.color.color_progressbar_bg)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView13, isNightValue ? com.ixnelia.quotes.R.color.color_night_bg : com.ixnelia.quotes.R.color.jyb_base_white)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView6, isNightValue ? com.ixnelia.quotes.R.color.night_base_item_divide_color : com.ixnelia.quotes.R.color.color_progressbar_bg)));
            // Each of these text views switches between the same two color resources.
            this.e.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(e, isNightValue ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.color_A6A9B6));
            this.f.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(f, isNightValue ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.color_A6A9B6));
            this.h.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(h, isNightValue ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.color_A6A9B6));
            this.i.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(i, isNightValue ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.color_A6A9B6));
            this.j.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(j, isNightValue ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.color_A6A9B6));
            // The right-hand drawable is loaded with AppCompatResources using the view's own
            // context and swaps along with the night flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.k, androidx.appcompat.content.res.AppCompatResources.getDrawable(k.getContext(), isNightValue ? com.ixnelia.quotes.R.drawable.ark_arrow_down_night : com.ixnelia.quotes.R.drawable.ark_arrow_down));
            this.k.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(k, isNightValue ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.color_A6A9B6));
            this.l.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(l, isNightValue ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.color_A6A9B6));
            this.m.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(m, isNightValue ? com.ixnelia.quotes.R.color.color_666B74 : com.ixnelia.quotes.R.color.color_A6A9B6));
        }
    }
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
