/*
 * Binds a layout of 11 mapped views to a night flag, which picks day or night text colours and a
 * divider background, and to a fragment that is only stored. setIsNight sets bit 0x1 under the
 * lock and requests a rebind, and the constructor's invalidateAll sets bit 0x4. executeBindings
 * takes and clears the bits; when either is set, it resolves seven colours from resources and
 * writes them all in one pass. There are no listeners and no observed fields, and setting the
 * fragment starts no pass.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Unlike the activity binding, this class builds no click listeners; divider is the one bound view
 * kept as a field here rather than passed to super.
 */
public class MarketHoldItemBindingImpl extends MarketHoldItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ID-only views ll_price, ll_zdf and tv_zdf take slots 8 to 10, after slots 0 to 7 used by
     * views with expressions, giving the 11 slots passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_price, 8);
        sViewsWithIds.put(R.id.ll_zdf, 9);
        sViewsWithIds.put(R.id.tv_zdf, 10);
    }
    // views
    @NonNull
    public final android.view.View divider;

    public MarketHoldItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MarketHoldItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observed fields, matching onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags mapBindings used to locate these views.
        this.llRoot.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        setRootTag(root);
        // The first pass sees 0x4 while isNight is still null, so the day colours are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 (rather than OR-ing it in) is enough, because 0x4 alone passes the
                // 0x5 test and repaints everything. Bit 0x1 marks a night-flag change; the
                // fragment has no bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The same host ID takes a Fragment here but a MarketHoldActivity in the activity binding;
        // a value of the wrong type throws on the cast. Unknown IDs return false.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.host == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 passes the 0x5 test, so any call, even one with the same value, repaints all seven
     * colours; null is read as day.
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
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads mFragment.
     */
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock keeps a concurrent setIsNight from being
        // lost; its bit waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int tvCodeAndroidColorColor_666B74TvCodeAndroidColorJyb_base_color_999 = 0;
        int dividerAndroidColorNight_base_item_divide_colorDividerAndroidColorJyb_base_color_F2F9 = 0;
        int tvPriceAndroidColorJyb_base_color_cccTvPriceAndroidColorJyb_base_color_333 = 0;
        int tvQuantityAndroidColorJyb_base_color_cccTvQuantityAndroidColorJyb_base_color_333 = 0;
        int tvCostAndroidColorColor_666B74TvCostAndroidColorJyb_base_color_999 = 0;
        int tvVolumeAndroidColorColor_666B74TvVolumeAndroidColorJyb_base_color_999 = 0;
        int tvChangeAndroidColorJyb_base_color_cccTvChangeAndroidColorJyb_base_color_333 = 0;

        // Runs when bit 0x1 (night flag set) or 0x4 (full invalidate) is present.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean safeUnboxIsNight = safeUnbox(isNight);
            // The bits OR-ed in here all lie above 0x5, so they do not change the 0x5 test below.
            if ((dirtyFlags & 0x5L) != 0) {
                // mark the flags of the chosen night or day branch
                if (safeUnboxIsNight) {
                    dirtyFlags |= 0x15550L;
                } else {
                    dirtyFlags |= 0xAAA8L;
                }
            }
            // d, f and i take color_666B74 at night and jyb_base_color_999 by day. e, g and h take
            // jyb_base_color_ccc at night and jyb_base_color_333 by day.
            tvVolumeAndroidColorColor_666B74TvVolumeAndroidColorJyb_base_color_999 = safeUnboxIsNight ? getColorFromResource(f, R.color.color_666B74) : getColorFromResource(f, R.color.jyb_base_color_999);
            tvChangeAndroidColorJyb_base_color_cccTvChangeAndroidColorJyb_base_color_333 = safeUnboxIsNight ? getColorFromResource(g, R.color.jyb_base_color_ccc) : getColorFromResource(g, R.color.jyb_base_color_333);
            tvCostAndroidColorColor_666B74TvCostAndroidColorJyb_base_color_999 = safeUnboxIsNight ? getColorFromResource(i, R.color.color_666B74) : getColorFromResource(i, R.color.jyb_base_color_999);
            tvPriceAndroidColorJyb_base_color_cccTvPriceAndroidColorJyb_base_color_333 = safeUnboxIsNight ? getColorFromResource(e, R.color.jyb_base_color_ccc) : getColorFromResource(e, R.color.jyb_base_color_333);
            tvCodeAndroidColorColor_666B74TvCodeAndroidColorJyb_base_color_999 = safeUnboxIsNight ? getColorFromResource(d, R.color.color_666B74) : getColorFromResource(d, R.color.jyb_base_color_999);
            // The divider uses night_base_item_divide_color at night and jyb_base_color_F2F9 by
            // day.
            dividerAndroidColorNight_base_item_divide_colorDividerAndroidColorJyb_base_color_F2F9 = safeUnboxIsNight ? getColorFromResource(divider, R.color.night_base_item_divide_color) : getColorFromResource(divider, R.color.jyb_base_color_F2F9);
            tvQuantityAndroidColorJyb_base_color_cccTvQuantityAndroidColorJyb_base_color_333 = safeUnboxIsNight ? getColorFromResource(h, R.color.jyb_base_color_ccc) : getColorFromResource(h, R.color.jyb_base_color_333);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The divider colour is wrapped in a ColorDrawable and set as the background; the
            // other six views get their colour through setTextColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerAndroidColorNight_base_item_divide_colorDividerAndroidColorJyb_base_color_F2F9));
            this.d.setTextColor(tvCodeAndroidColorColor_666B74TvCodeAndroidColorJyb_base_color_999);
            this.e.setTextColor(tvPriceAndroidColorJyb_base_color_cccTvPriceAndroidColorJyb_base_color_333);
            this.f.setTextColor(tvVolumeAndroidColorColor_666B74TvVolumeAndroidColorJyb_base_color_999);
            this.g.setTextColor(tvChangeAndroidColorJyb_base_color_cccTvChangeAndroidColorJyb_base_color_333);
            this.h.setTextColor(tvQuantityAndroidColorJyb_base_color_cccTvQuantityAndroidColorJyb_base_color_333);
            this.i.setTextColor(tvCostAndroidColorColor_666B74TvCostAndroidColorJyb_base_color_999);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
