/*
 * Binds a layout of seven text views on a background layout to two inputs: a night flag that picks
 * the background colour and every text colour, and a change-mode flag that picks one width for the
 * change and volume columns. Each setter stores its value, sets its bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears the bits under the lock and updates only
 * the views whose inputs changed. Bit 0x4 stands for a full rebind and belongs to both masks, so
 * invalidateAll, which the constructor calls, makes the first pass apply colours and widths
 * together.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velverio.market.module.base.BindingUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockHkBuyBackActivityItemBindingImpl extends StockHkBuyBackActivityItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that are found only by id go into the last slots, 9 and 10, of the 11-slot array
        // that mapBindings fills.
        sViewsWithIds.put(R.id.rels, 9);
        sViewsWithIds.put(R.id.stockhkScrollView, 10);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public StockHkBuyBackActivityItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, one slot for each indexed view from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public StockHkBuyBackActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixnelia.quotes.quotes.view.StockHKMyCHScrollView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags that mapBindings read stops them being taken for binding markers
        // later, and setRootTag then tags the root with this binding.
        this.llBackground.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvChange.setTag(null);
        this.tvVolume.setTag(null);
        this.tvAmount.setTag(null);
        this.tvHigh.setTag(null);
        this.tvLow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough because both apply masks, 0x5 and 0x6, include it.
                mDirtyFlags = 0x4L;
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
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.changeMode == variableId) {
            setChangeMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        // The value is stored before the bit is set, so a pass that sees the bit reads this value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setChangeMode(java.lang.Boolean ChangeMode) {
        this.mChangeMode = ChangeMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.changeMode);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and gets its own later pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean changeMode = mChangeMode;
        // 0x5 is isNight (0x1) or full rebind (0x4). For example, after only setChangeMode the
        // flags are 0x2, 0x2 & 0x5 is 0, and no colour is recomputed.
        long isNightDirty = dirtyFlags & 0x5L;
        int columnWidth = 0;
        int tvHighColor;
        int tvAmountColor;
        int tvVolumeColor;
        int tvChangeColor;
        int tvPriceColor;
        int tvNameColor;
        int llBackgroundColor;
        int tvLowColor;
        if (isNightDirty != 0) {
            // A null isNight unboxes to false, which gives the day colours.
            boolean night = ViewDataBinding.safeUnbox(isNight);
            if (isNightDirty != 0) {
                dirtyFlags |= night ? 1394000L : 697000L;
            }
            tvHighColor = ViewDataBinding.getColorFromResource(this.tvHigh, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            tvAmountColor = ViewDataBinding.getColorFromResource(this.tvAmount, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            tvVolumeColor = ViewDataBinding.getColorFromResource(this.tvVolume, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            tvChangeColor = ViewDataBinding.getColorFromResource(this.tvChange, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            tvPriceColor = ViewDataBinding.getColorFromResource(this.tvPrice, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            tvNameColor = ViewDataBinding.getColorFromResource(this.tvName, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
            // The background uses its own pair of colours, while all seven text views switch
            // between the same two text colours.
            llBackgroundColor = ViewDataBinding.getColorFromResource(this.llBackground, night ? R.color.color_night_bg : R.color.jyb_base_white);
            tvLowColor = ViewDataBinding.getColorFromResource(this.tvLow, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        } else {
            // These zeros only satisfy Java's definite assignment. They never reach a view because
            // the apply block below tests the same 0x5 mask.
            tvLowColor = 0;
            tvNameColor = 0;
            llBackgroundColor = 0;
            tvHighColor = 0;
            tvAmountColor = 0;
            tvVolumeColor = 0;
            tvChangeColor = 0;
            tvPriceColor = 0;
        }
        // 0x6 is changeMode (0x2) or full rebind (0x4).
        long changeModeDirty = dirtyFlags & 0x6L;
        if (changeModeDirty != 0) {
            boolean wide = ViewDataBinding.safeUnbox(changeMode);
            if (changeModeDirty != 0) {
                dirtyFlags |= wide ? 0x1000L : 0x800L;
            }
            // A true changeMode gives 110, and false or null gives 100.
            columnWidth = wide ? 110 : 100;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The colour is wrapped in a drawable so that it can be set as the background through
            // ViewBindingAdapter.
            ViewBindingAdapter.setBackground(this.llBackground, Converters.convertColorToDrawable(llBackgroundColor));
            this.tvName.setTextColor(tvNameColor);
            this.tvPrice.setTextColor(tvPriceColor);
            this.tvChange.setTextColor(tvChangeColor);
            this.tvVolume.setTextColor(tvVolumeColor);
            this.tvAmount.setTextColor(tvAmountColor);
            this.tvHigh.setTextColor(tvHighColor);
            this.tvLow.setTextColor(tvLowColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: calling setChangeMode(true) and then running a pass gives flags of 0x2, so
            // only this block runs and both columns receive 110.0f while the text colours stay as
            // they were.
            float width = columnWidth;
            BindingUtils.setViewWidthDp(this.tvChange, width);
            BindingUtils.setViewWidthDp(this.tvVolume, width);
        }
    }
    // dirty flag: 0x1 isNight, 0x2 changeMode, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
