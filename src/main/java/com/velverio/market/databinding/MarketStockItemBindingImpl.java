/*
 * Recolors a stock row for day or night mode. Two TextViews take the colors chosen for
 * mainTextColor and subTextColor, and the plain View in slot 3 gets a solid background color.
 * setIsNight stores the flag, sets dirty bit 0x1, notifies listeners and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags; when either bit is
 * set, it looks up all three colors from the night flag and applies them.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class MarketStockItemBindingImpl extends MarketStockItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.iv_market_icon, 5);
        sViewsWithIds.put(R.id.tv_zdf, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
    }
    // views
    @NonNull
    public final View mboundView3;

    public MarketStockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MarketStockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // Clears the tags left by mapBindings on these views, then attaches this binding to the
        // root.
        this.b.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingPropertyIds.isNight == variableId) {
                setIsNight((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so a setIsNight that lands mid-bind sets a
            // new bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        int mainTextColor;
        int subTextColor;
        int dividerColor;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null isNight unboxes to false and selects the day resources. For example,
                // after invalidateAll the flags are 0x2, the mask test passes, and the text colors
                // come from jyb_base_color_333 and jyb_base_color_999.
                boolean night = ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x3L) != 0) {
                    if(night) {
                            // Bits set here change only the local copy; the apply step below still
                            // tests 0x3 alone.
                            dirtyFlags |= 0xa8L;
                    }
                    else {
                            dirtyFlags |= 0x54L;
                    }
                }
                mainTextColor = ViewDataBinding.getColorFromResource(this.e, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
                subTextColor = ViewDataBinding.getColorFromResource(this.d, night ? R.color.color_666B74 : R.color.jyb_base_color_999);
                dividerColor = ViewDataBinding.getColorFromResource(this.mboundView3, night ? R.color.night_base_item_divide_color : R.color.jyb_base_color_F2F9);
        }
        else {
                // These zeros are never applied, because the apply step runs under the same mask
                // test that chose these defaults.
                mainTextColor = 0;
                dividerColor = 0;
                subTextColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(dividerColor));
                this.d.setTextColor(subTextColor);
                this.e.setTextColor(mainTextColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
