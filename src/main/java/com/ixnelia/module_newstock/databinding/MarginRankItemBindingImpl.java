/*
 * Binds one row of the margin ranking list to a single night-mode flag, which picks the row
 * background, the divider color and the text colors of its five columns. setIsNight sets bit 0x1
 * and requests a rebind, and invalidateAll in the constructor sets 0x2 so the first pass applies
 * the colors. executeBindings copies and clears the flags under the lock and repaints whenever
 * either bit is set. The progress bar, the inner RelativeLayout and the view in slot 8 are only
 * exposed as fields and get no bound values here.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class MarginRankItemBindingImpl extends MarginRankItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions go to slots 7 to 9. Slots 0 to 6 come from views the
     * layout tags for binding, which is why the constructor clears tags on exactly those.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_layout1, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.pb_progress, 9);
    }
    // views
    public final LinearLayout mboundView0;
    public final View mboundView6;

    public MarginRankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MarginRankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the base class's constructor parameters, so each slot must
        // match the view type declared there.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.tvFourthColumn.setTag(null);
        this.tvFifthColumn.setTag(null);
        this.tvThirdColumn.setTag(null);
        this.tvSecondColumn.setTag(null);
        this.tvFirstColumn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only isNight is declared, and any other id returns false. A value that is not a Boolean
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null, which binds as day colors. The value is read when executeBindings runs, not
     * here.
     */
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        // 0x3 combines the isNight bit and the full-bind bit, so a freshly created row and a flag
        // change both repaint.
        long isNightDirty = dirtyFlags & 0x3L;
        int fifthColumnColor;
        int firstColumnColor;
        int thirdColumnColor;
        int fourthColumnColor;
        int dividerColor;
        int backgroundColor;
        int secondColumnColor;

        if (isNightDirty != 0) {
            // safeUnbox maps a null flag to false.
            boolean isNightSafeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);
            if (isNightDirty != 0) {
                dirtyFlags |= isNightSafeUnboxIsNight ? 43688L : 21844L;
            }
            fifthColumnColor = ViewDataBinding.getColorFromResource(tvFifthColumn,
                    isNightSafeUnboxIsNight ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
            firstColumnColor = ViewDataBinding.getColorFromResource(tvFirstColumn,
                    isNightSafeUnboxIsNight ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
            thirdColumnColor = ViewDataBinding.getColorFromResource(tvThirdColumn,
                    isNightSafeUnboxIsNight ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
            // Unlike the other four columns, the fourth column uses its own night color resource.
            fourthColumnColor = ViewDataBinding.getColorFromResource(tvFourthColumn,
                    isNightSafeUnboxIsNight ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            dividerColor = ViewDataBinding.getColorFromResource(mboundView6,
                    isNightSafeUnboxIsNight ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            backgroundColor = ViewDataBinding.getColorFromResource(mboundView0,
                    isNightSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
            secondColumnColor = ViewDataBinding.getColorFromResource(tvSecondColumn,
                    isNightSafeUnboxIsNight ? R.color.night_base_text_color_333 : R.color.jyb_base_color_333);
        } else {
            // The zero placeholders never reach the views, because the apply block is gated by the
            // same 0x3 mask.
            fifthColumnColor = 0;
            secondColumnColor = 0;
            firstColumnColor = 0;
            thirdColumnColor = 0;
            fourthColumnColor = 0;
            dividerColor = 0;
            backgroundColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The row background and the divider become color drawables. The five column texts
                // only change color, not content.
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
                ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(dividerColor));
                this.tvFourthColumn.setTextColor(fourthColumnColor);
                this.tvFifthColumn.setTextColor(fifthColumnColor);
                this.tvThirdColumn.setTextColor(thirdColumnColor);
                this.tvSecondColumn.setTextColor(secondColumnColor);
                this.tvFirstColumn.setTextColor(firstColumnColor);
            }
    }

    /**
     * True while any bit is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets the flags to the full-bind bit, replacing the all-ones starting value. The current
     * isNight is read during the bind, so no pending change is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so there is never a field change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
