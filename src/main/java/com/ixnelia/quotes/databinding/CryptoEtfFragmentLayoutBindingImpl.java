/*
 * Drives the night-mode look of a screen with a spot/futures radio group above a frame container.
 * Only isNight feeds the bindings: setIsNight marks bit 0x1 and requests a rebind, and
 * invalidateAll marks 0x2. When executeBindings finds either bit, it repaints the root through
 * ChangeSkinUtils, then picks one background drawable per skin and sets it on both radio buttons.
 * For a given isNight value, the two buttons receive the same resource.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class CryptoEtfFragmentLayoutBindingImpl extends CryptoEtfFragmentLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the radio group and container have IDs, mapped to slots 3 and 4; slots 1 and 2 are the
     * two RadioButtons found by their binding tags, and slot 0 is the root, giving 5 slots in all.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rg_spot_futures, 3);
        sViewsWithIds.put(R.id.fl_container, 4);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public CryptoEtfFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CryptoEtfFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the views in its own field order, not slot order: slot 4 first,
        // then 2, 1 and 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These views were located through their binding tags, and the tags are cleared once the
        // views are held in fields.
        this.rbFutures.setTag(null);
        this.rbSpot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones field start value with just 0x2, so after construction a
                // single bit is pending and it still matches the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The (boolean) cast unboxes: passing null throws NullPointerException and a non-Boolean
        // throws ClassCastException; any other id returns false and changes nothing.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged runs right away, while requestRebind only schedules
        // executeBindings, so listeners see the new value before the views change.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so returning false means no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means a setIsNight that lands
            // after this point sets a fresh bit and schedules its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable rbFuturesAndroidDrawableStreetGoodsLeftnightBgRbFuturesAndroidDrawableStreetGoodsLeftdayBg = null;
        android.graphics.drawable.Drawable rbSpotAndroidDrawableStreetGoodsLeftnightBgRbSpotAndroidDrawableStreetGoodsLeftdayBg = null;
        boolean isNight = false;
        int AppCompatResourcesGetDrawableRbFuturesGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBgRbFuturesGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBg = 0;
        int androidxAppcompatContentResResourcesGetDrawableRbSpotGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBgRbSpotGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBg = 0;
        android.content.Context androidxAppcompatContentResResourcesGetDrawableRbFuturesGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBgRbFuturesGetContext = null;
        android.content.Context androidxAppcompatContentResResourcesGetDrawableRbSpotGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBgRbSpotGetContext = null;

        isNight = mIsNight;
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight);
        }
        // Example: after setIsNight(true) the bits are 0x1, so 0x1 & 0x3 is nonzero and both
        // buttons get street_goods_leftnight_bg; with false they get street_goods_leftday_bg.
        if ((dirtyFlags & 0x3L) != 0) {

                if (isNight) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }


                AppCompatResourcesGetDrawableRbFuturesGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBgRbFuturesGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBg = ((isNight) ? (R.drawable.street_goods_leftnight_bg) : (R.drawable.street_goods_leftday_bg));
                // Each button's own context resolves its drawable, so each view gets a getDrawable
                // call of its own rather than sharing one lookup.
                androidxAppcompatContentResResourcesGetDrawableRbFuturesGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBgRbFuturesGetContext = rbFutures.getContext();

                rbFuturesAndroidDrawableStreetGoodsLeftnightBgRbFuturesAndroidDrawableStreetGoodsLeftdayBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(androidxAppcompatContentResResourcesGetDrawableRbFuturesGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBgRbFuturesGetContext, AppCompatResourcesGetDrawableRbFuturesGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBgRbFuturesGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBg);


                androidxAppcompatContentResResourcesGetDrawableRbSpotGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBgRbSpotGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBg = ((isNight) ? (R.drawable.street_goods_leftnight_bg) : (R.drawable.street_goods_leftday_bg));
                androidxAppcompatContentResResourcesGetDrawableRbSpotGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBgRbSpotGetContext = rbSpot.getContext();

                rbSpotAndroidDrawableStreetGoodsLeftnightBgRbSpotAndroidDrawableStreetGoodsLeftdayBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(androidxAppcompatContentResResourcesGetDrawableRbSpotGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBgRbSpotGetContext, androidxAppcompatContentResResourcesGetDrawableRbSpotGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBgRbSpotGetContextR_drawableStreetGoodsLeftnightBgR_drawableStreetGoodsLeftdayBg);
        }
        // The drawables are computed in the previous block and applied here under the same 0x3
        // test, so both radio buttons change together with the root background.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbFutures, rbFuturesAndroidDrawableStreetGoodsLeftnightBgRbFuturesAndroidDrawableStreetGoodsLeftdayBg);

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbSpot, rbSpotAndroidDrawableStreetGoodsLeftnightBgRbSpotAndroidDrawableStreetGoodsLeftdayBg);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
