/*
 * Binds a fragment layout's colours and one drawable to a single night-mode flag. It repaints the
 * backgrounds of three views and the text colours of seven text views whenever that flag changes
 * or a full rebind is requested. The two-argument constructor asks mapBindings for a fourteen-slot
 * view array. The three-argument constructor passes eleven of those views to the superclass, keeps
 * three locally, and ends with invalidateAll so the first frame is painted. setIsNight and
 * invalidateAll only mark bits in mDirtyFlags and schedule a rebind; executeBindings later takes
 * and clears those bits under the instance lock and applies every resource in one pass.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class F13JcFragmentLayoutBindingImpl extends F13JcFragmentLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 13 are found by id, while slots 0 to 9 come from the layout's binding tags,
        // so these indices must match the casts in the three-argument constructor.
        sViewsWithIds.put(R.id.smartRefreshLayout, 10);
        sViewsWithIds.put(R.id.rl_date, 11);
        sViewsWithIds.put(R.id.emptyFrameView, 12);
        sViewsWithIds.put(R.id.jc_recycler_view, 13);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.view.View mboundView9;
    // bit 0: isNight changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public F13JcFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 14 covers indices 0 through 13, the highest index used by
        // sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public F13JcFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                          View root,
                                          Object[] bindings) {
        // The 0 tells the superclass that this binding observes no fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (com.evdevan.comm.base.BaseEmptyFrameView) bindings[12],
                (androidx.recyclerview.widget.RecyclerView) bindings[13],
                (android.widget.RelativeLayout) bindings[11],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view;
        // the same is done for each view that executeBindings updates.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        this.j.setTag(null);
        this.k.setTag(null);
        // Stores this binding as the root view's tag so the binding can be looked up from that
        // view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, so the views are
        // painted even if setIsNight is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; any nonzero value, including the initial -1,
        // means work is pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the isNight id is accepted, with a true result; any other id leaves state untouched
        // and returns false. A null variable is allowed and later unboxes to false, while a
        // non-Boolean object throws ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.isNight = IsNight;
        synchronized (this) {
            // Bit 0 alone passes the 0x3 test in executeBindings, so one setter call repaints
            // every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // The rebind is scheduled rather than run here, so several calls before it runs collapse
        // into one executeBindings pass.
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any earlier bits, including the initial -1, with
            // only the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setIsNight that arrives during
            // this pass sets fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        int fourthColumnTextColor;
        int secondColumnTextColor;
        Drawable dropdownArrow;
        int firstColumnTextColor;
        int secondLabelTextColor;
        int dropdownTextColor;
        int contentBackgroundColor;
        int rootBackgroundColor;
        int dividerBackgroundColor;
        int firstLabelTextColor;
        int thirdColumnTextColor;

        // Either bit 0 or bit 1 triggers the lookups. For example, setIsNight(null) sets bit 0,
        // safeUnbox gives false, and color_A6A9B6, jyb_base_white and ark_arrow_down are chosen.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ViewDataBinding.safeUnbox(isNight)
            boolean nightMode = ViewDataBinding.safeUnbox(isNight);
            if ((dirtyFlags & 0x3L) != 0) {
                if (nightMode) {
                    // Both masks leave bits 0 and 1 clear, so they do not change the 0x3 test that
                    // guards the apply block below.
                    dirtyFlags |= 0xaaaaa8L;
                } else {
                    dirtyFlags |= 0x555554L;
                }
            }

            fourthColumnTextColor = ViewDataBinding.getColorFromResource(j, nightMode ? R.color.color_666B74 : R.color.color_A6A9B6);
            secondColumnTextColor = ViewDataBinding.getColorFromResource(k, nightMode ? R.color.color_666B74 : R.color.color_A6A9B6);
            // The arrow is loaded with AppCompatResources from the context of i, the same view
            // whose right drawable is set below.
            dropdownArrow = AppCompatResources.getDrawable(i.getContext(), nightMode ? R.drawable.ark_arrow_down_night : R.drawable.ark_arrow_down);
            firstColumnTextColor = ViewDataBinding.getColorFromResource(f, nightMode ? R.color.color_666B74 : R.color.color_A6A9B6);
            secondLabelTextColor = ViewDataBinding.getColorFromResource(h, nightMode ? R.color.color_666B74 : R.color.color_A6A9B6);
            dropdownTextColor = ViewDataBinding.getColorFromResource(i, nightMode ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            contentBackgroundColor = ViewDataBinding.getColorFromResource(mboundView1, nightMode ? R.color.color_night_bg : R.color.jyb_base_white);
            rootBackgroundColor = ViewDataBinding.getColorFromResource(mboundView0, nightMode ? R.color.color_night_bg : R.color.jyb_base_white);
            dividerBackgroundColor = ViewDataBinding.getColorFromResource(mboundView9, nightMode ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            firstLabelTextColor = ViewDataBinding.getColorFromResource(e, nightMode ? R.color.color_666B74 : R.color.color_A6A9B6);
            thirdColumnTextColor = ViewDataBinding.getColorFromResource(g, nightMode ? R.color.color_666B74 : R.color.color_A6A9B6);
        } else {
            // These zeros and the null only satisfy Java's definite-assignment rule; the apply
            // block uses the same 0x3 test, so they never reach a view.
            fourthColumnTextColor = 0;
            dropdownArrow = null;
            thirdColumnTextColor = 0;
            rootBackgroundColor = 0;
            dividerBackgroundColor = 0;
            firstLabelTextColor = 0;
            secondColumnTextColor = 0;
            firstColumnTextColor = 0;
            secondLabelTextColor = 0;
            dropdownTextColor = 0;
            contentBackgroundColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each resolved colour is wrapped in a ColorDrawable by convertColorToDrawable before
            // it becomes a background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(contentBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(dividerBackgroundColor));
            this.e.setTextColor(firstLabelTextColor);
            this.f.setTextColor(firstColumnTextColor);
            this.g.setTextColor(thirdColumnTextColor);
            this.h.setTextColor(secondLabelTextColor);
            // Replaces only the right compound drawable of i and keeps its other compound
            // drawables.
            TextViewBindingAdapter.setDrawableRight(this.i, dropdownArrow);
            this.i.setTextColor(dropdownTextColor);
            this.j.setTextColor(fourthColumnTextColor);
            this.k.setTextColor(secondColumnTextColor);
        }
    }
}
