/*
 * Re-skins a screen's header area for day or night. The only input is isNight: setIsNight sets bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x2. When executeBindings sees either bit, it
 * picks tvSubscribe's text colour for the current skin. It then hands the other two tag-found
 * views and the root to ChangeSkinUtils, which has separate helpers for dividers, click
 * backgrounds and plain backgrounds.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class CryptoEtfMainActivityLayoutBindingImpl extends CryptoEtfMainActivityLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ID'd views take slots 4 to 7, slots 1 to 3 are found by binding tags and slot 0 is the
     * root, hence 8 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_titleview, 4);
        sViewsWithIds.put(R.id.tltypetab, 5);
        sViewsWithIds.put(R.id.rl_share_layout, 6);
        sViewsWithIds.put(R.id.typeviewpager, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CryptoEtfMainActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CryptoEtfMainActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order: slot 3, then 1, 6, 5, 4, 2 and 7.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            , (com.evdevan.comm.view.TopTitleView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.ixnelia.compose.ui.view.NestedScrollingViewPager) bindings[7]
            );
        // Only the tag-found views and the root have their binding tags cleared; the ID'd ones are
        // left as they are.
        this.cryptoETFCVDetailTitle1.setTag(null);
        this.fundPriceVL.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubscribe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction only 0x2 is pending, which passes the 0x3 check, so the first
                // pass paints every skinned view from the current mIsNight.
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
        if (BindingPropertyIds.isNight == variableId) {
            // This is an unboxing cast, so a null or non-Boolean value throws; other ids return
            // false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a setIsNight that comes after this point from losing
            // its bit.
            mDirtyFlags = 0;
        }
        int mboundView2JavaLangObjectNullMboundView2ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = 0;
        boolean isNight = false;

        isNight = mIsNight;
        if ((dirtyFlags & 0x3L) != 0) {

                if (isNight) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }


                // Example: isNight true gives color_666B74 and false gives color_A6A9B6; the id is
                // then replaced by the colour int that setTextColor needs, resolved through
                // tvSubscribe's context.
                mboundView2JavaLangObjectNullMboundView2ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = ((isNight) ? (R.color.color_666B74) : (R.color.color_A6A9B6));
                mboundView2JavaLangObjectNullMboundView2ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = androidx.databinding.ViewDataBinding.getColorFromResource(tvSubscribe, mboundView2JavaLangObjectNullMboundView2ContextGetColorR_colorColor666B74R_colorColorA6A9B6);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Each ChangeSkinUtils helper takes the view and the raw isNight flag, so the
                // colours for these three views are decided there, not here.
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.cryptoETFCVDetailTitle1, isNight);

                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.fundPriceVL, isNight);

                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight);

                this.tvSubscribe.setTextColor(mboundView2JavaLangObjectNullMboundView2ContextGetColorR_colorColor666B74R_colorColorA6A9B6);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
