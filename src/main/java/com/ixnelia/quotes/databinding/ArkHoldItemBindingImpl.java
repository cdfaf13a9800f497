/*
 * Binds one row of the holdings list to a single night-mode flag. That flag recolours the root and
 * content backgrounds, the divider and five text views. setIsNight sets bit 0x1 and invalidateAll
 * sets bit 0x2, and each then requests a rebind. executeBindings takes and clears both bits under
 * the lock and, if either is set, resolves every colour from its night or day resource and applies
 * it. Only colours are bound in this row; no text or listener is set here.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class ArkHoldItemBindingImpl extends ArkHoldItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 8 to 11 hold views with an id but no binding expression, after the tagged views in
     * slots 0 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_price, 8);
        sViewsWithIds.put(R.id.tv_jg, 9);
        sViewsWithIds.put(R.id.ll_zdf, 10);
        sViewsWithIds.put(R.id.tv_zdf, 11);
    }
    // views
    public final LinearLayout rootLayout;
    /**
     * contentLayout and divider are bound only for their backgrounds.
     */
    public final LinearLayout contentLayout;
    public final View divider;
    // runtime flags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects 12 views from root into an array indexed by slot.
     */
    public ArkHoldItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ArkHoldItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.tvPercent.setTag(null);
        this.tvHoldValue.setTag(null);
        this.tvCode.setTag(null);
        this.tvName.setTag(null);
        this.tvCost.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit, so the first pass applies every
        // colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough because the apply mask 0x3 includes it.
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
        // Any other variable id returns false to signal that this layout does not declare it.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // A null value behaves as false, giving day colours, after unboxing.
        this.mIsNight = isNight;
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
        long dirtyFlags;
        // Flags are snapshotted and cleared in one locked step, so a concurrent setter triggers
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isNight = mIsNight;
        // For example, a bare invalidateAll gives 0x2 & 0x3 = 0x2, so colours are resolved. If
        // setIsNight was never called, mIsNight is null, safeUnbox yields false and the day
        // resources are used.
        long isNightDirty = dirtyFlags & 0x3L;
        int codeColor;
        int dividerColor;
        int valueDescColor;
        int valueColor;
        int ratioColor;
        int contentBackgroundColor;
        int nameColor;
        int rootBackgroundColor;
        if (isNightDirty != 0L) {
            boolean night = ViewDataBinding.safeUnbox(isNight);
            if (isNightDirty != 0L) {
                // records which branch of each conditional expression was taken
                dirtyFlags |= night ? 174760L : 87380L;
            }
            codeColor = ViewDataBinding.getColorFromResource(tvCode,
                    night ? R.color.color_666B74 : R.color.jyb_base_color_999);
            dividerColor = ViewDataBinding.getColorFromResource(divider,
                    night ? R.color.night_base_item_divide_color : R.color.color_progressbar_bg);
            valueDescColor = ViewDataBinding.getColorFromResource(tvCost,
                    night ? R.color.color_666B74 : R.color.jyb_base_color_999);
            // The name and hold value share one resource pair, while code, cost and percent share
            // another.
            valueColor = ViewDataBinding.getColorFromResource(tvHoldValue,
                    night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            ratioColor = ViewDataBinding.getColorFromResource(tvPercent,
                    night ? R.color.color_666B74 : R.color.jyb_base_color_999);
            contentBackgroundColor = ViewDataBinding.getColorFromResource(contentLayout,
                    night ? R.color.color_night_bg : R.color.jyb_base_white);
            nameColor = ViewDataBinding.getColorFromResource(tvName,
                    night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            rootBackgroundColor = ViewDataBinding.getColorFromResource(rootLayout,
                    night ? R.color.color_night_bg : R.color.jyb_base_white);
        } else {
            // These zeros are never applied, because the apply block tests the same 0x3 mask and
            // is skipped whenever this branch runs.
            codeColor = 0;
            rootBackgroundColor = 0;
            dividerColor = 0;
            valueDescColor = 0;
            valueColor = 0;
            ratioColor = 0;
            contentBackgroundColor = 0;
            nameColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Each colour int is wrapped in a ColorDrawable before it is set as a background.
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(contentLayout, Converters.convertColorToDrawable(contentBackgroundColor));
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(dividerColor));
            this.tvPercent.setTextColor(ratioColor);
            this.tvHoldValue.setTextColor(valueColor);
            this.tvCode.setTextColor(codeColor);
            this.tvName.setTextColor(nameColor);
            this.tvCost.setTextColor(valueDescColor);
        }
    }
}
