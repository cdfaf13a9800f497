/*
 * Styles a screen holding a RecyclerView, a SmartRefreshLayout, a BaseLoadingEmptyView and two
 * filter TextViews for day or night mode, driven by one nullable isNight flag. The constructor
 * maps the inflated tree into a slot array, passes the slots to the superclass, then calls
 * invalidateAll so the first executeBindings pass styles every bound view. setIsNight and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the object's lock and, if either bit was set, resolves the day or night
 * colors and arrow drawables and applies them to filterLayout, both filter labels and rootLayout.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeeipo.R;

import unnamed.BindingPropertyIds;

public class BtradeCommEipoSubscribeRecordActivityBindingImpl extends BtradeCommEipoSubscribeRecordActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five views found by resource id to slots 4 to 8 of the binding array; slots 0 to 3
     * have no entry, so mapBindings fills them from the views' binding tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eipo_fill_title_bar, 4);
        sViewsWithIds.put(R.id.help_line, 5);
        sViewsWithIds.put(R.id.eipo_srl_refresh, 6);
        sViewsWithIds.put(R.id.eipo_rv_list, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public BtradeCommEipoSubscribeRecordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one more than the highest slot index 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BtradeCommEipoSubscribeRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which fits onFieldChange
        // never reporting a change; each slot is cast by position, so the order must match the
        // superclass parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Clearing the tags mapBindings relied on leaves each view's tag free once binding is set
        // up.
        this.filterLayout.setTag(null);
        this.eipoTvMonth.setTag(null);
        this.eipoTvStatus.setTag(null);
        // Slot 0 is the layout's root view; it is held only by this subclass, not the superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full rebind, so colors and arrows are applied even if setIsNight is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already makes executeBindings
                // restyle everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidateAll or setIsNight call until the next executeBindings clears
            // the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than isNight so the caller knows the variable is not
        // handled here; the cast accepts null, and a value that is not a Boolean throws
        // ClassCastException.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // The field is written outside the lock; the dirty bit set next is what makes
        // executeBindings read it again.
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
        // Copying and clearing under the lock means a setIsNight call during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one value even if setIsNight runs meanwhile.
        java.lang.Boolean isNightBoolean = mIsNight;
        // These defaults never reach the views: the block that applies them tests the same mask as
        // the block that fills them.
        int rootLayoutBackgroundColor = 0;
        int filterBarBackgroundColor = 0;
        android.graphics.drawable.Drawable firstFilterArrow = null;
        android.graphics.drawable.Drawable secondFilterArrow = null;

        // Either bit forces a full restyle; after setIsNight alone dirtyFlags is 0x1, and 0x1 &
        // 0x3 = 0x1, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null value counts as day mode
            boolean isNight = ViewDataBinding.safeUnbox(isNightBoolean);
            if(isNight) {
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= 0x2a8L;
                }
                // Colors and drawables are resolved through each target view's own context.
                rootLayoutBackgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.color_FF141A26);
                firstFilterArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.eipoTvMonth.getContext(), R.drawable.tradeipo_selected_arrow_night);
                filterBarBackgroundColor = ViewDataBinding.getColorFromResource(this.filterLayout, R.color.color_FF141A26);
                secondFilterArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.eipoTvStatus.getContext(), R.drawable.tradeipo_selected_arrow_night);
            }
            else {
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= 0x154L;
                }
                rootLayoutBackgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.color_F9F9F9);
                firstFilterArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.eipoTvMonth.getContext(), R.drawable.tradeipo_selected_arrow_day);
                filterBarBackgroundColor = ViewDataBinding.getColorFromResource(this.filterLayout, R.color.jyb_base_white);
                secondFilterArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.eipoTvStatus.getContext(), R.drawable.tradeipo_selected_arrow_day);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each color is wrapped in a ColorDrawable before use as a background; the arrows
            // replace only the end compound drawable of each label.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.filterLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(filterBarBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.eipoTvMonth, firstFilterArrow);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.eipoTvStatus, secondFilterArrow);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutBackgroundColor));
        }
    }
    // dirty flag: 0x1 isNight changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
