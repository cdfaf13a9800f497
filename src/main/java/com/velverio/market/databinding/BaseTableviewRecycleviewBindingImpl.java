/*
 * Binds a table screen layout to one night-mode flag. It recolors seven bound views and switches
 * one view's background between a day and a night selector drawable. The constructor resolves the
 * views and calls invalidateAll, which marks bit 0x2 so the first pass paints everything.
 * setIsNight stores the flag, marks bit 0x1 and schedules a rebind. executeBindings reads and
 * clears the bits under the object lock, and either bit causes the same full repaint.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BaseTableviewRecycleviewBindingImpl extends BaseTableviewRecycleviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 7 to 11 of the bindings array;
     * slots 0 to 6 are filled by mapBindings from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title_name, 7);
        sViewsWithIds.put(R.id.scrollview_header, 8);
        sViewsWithIds.put(R.id.recycler_view_header, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.emptyFrameView, 11);
    }

    public BaseTableviewRecycleviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 12 is the size of the bindings array, one slot for each index 0 to 11 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BaseTableviewRecycleviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) bindings[8]
            );
        // Clears the tags on the seven views that are bound by expression, after mapBindings has
        // located them.
        this.a.setTag(null);
        this.c.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.h.setTag(null);
        this.k.setTag(null);
        // Ties the root view to this binding; invalidateAll runs only after every view field is
        // assigned, because the pass it schedules touches them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, folding any pending 0x1 into a full
                // refresh; it also replaces the all-ones field initializer, leaving 0x2 until the
                // first executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true from construction until the first pass, and again after each
        // setIsNight until the next one.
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
        // Only the isNight id is accepted and any other id returns false, while a non-Boolean
        // value for isNight throws ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        // The value is stored before the bit is marked, so the scheduled pass reads the new flag;
        // null is accepted and later treated as false.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of isNight before the rebind is requested.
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
        // Copying and clearing under the lock means a setIsNight arriving mid-pass sets a fresh
        // bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        android.graphics.drawable.Drawable ivRightBgAndroidDrawableMystockRighttitleBgDayNightSelectorIsNight = null;
        boolean isNightUnBox = false;

        // Mask 0x3 covers both bits: right after construction the flags are 0x2 and 0x2 & 0x3 = 2,
        // and after setIsNight(true) they are 0x1, so both cases repaint.
        if ((dirtyFlags & 0x3L) != 0) {



                // safeUnbox maps a null flag to false, so an unset flag selects the day selector
                // drawable and day colors; the drawable is loaded through AppCompatResources with
                // the context of d.
                isNightUnBox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x3L) != 0) {
                if(isNightUnBox) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // pick the night or day selector background
                ivRightBgAndroidDrawableMystockRighttitleBgDayNightSelectorIsNight = AppCompatResources.getDrawable(d.getContext(), isNightUnBox ? R.drawable.mystock_righttitle_bg_night_selector : R.drawable.mystock_righttitle_bg_day_selector);
        }
        // This block uses the same mask as the one above, so the drawable it sets has always been
        // computed; every view is updated together, whichever bit fired.
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setDividerColor(this.a, isNightUnBox);
            ChangeSkinUtils.setBase666(this.c, isNightUnBox);
            ViewBindingAdapter.setBackground(this.d, ivRightBgAndroidDrawableMystockRighttitleBgDayNightSelectorIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.e, isNightUnBox);
            ChangeSkinUtils.setBaseBackgroundCl(this.f, isNightUnBox);
            ChangeSkinUtils.setBaseBackgroundCl(this.h, isNightUnBox);
            ChangeSkinUtils.setBaseBackgroundCl(this.k, isNightUnBox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
