/*
 * Binds three inputs to the views of a broker-holding chart row: a hidden flag, a night-mode
 * Boolean and a chart flag. Each setter stores its value, sets its own bit in mDirtyFlags under
 * the object lock and requests a rebind. executeBindings then snapshots and clears those bits and
 * computes only the values whose bit, or the rebind-everything bit, is set. It applies them in a
 * second step. The hidden flag drives one layout's visibility, the night flag drives the arrow,
 * share icon, side-bar background and thirteen text colors, and the chart flag drives the side-bar
 * width.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockBrokerHoldChartListLayoutBindingImpl extends StockBrokerHoldChartListLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for includes.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the seven views referenced only by id fixed slots 18 to 24 of the 25-entry
        // bindings array. Slots 0 to 17 hold the remaining views, and the constructor reads both
        // kinds by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_layout, 18);
        sViewsWithIds.put(R.id.jgcgView, 19);
        sViewsWithIds.put(R.id.ll1, 20);
        sViewsWithIds.put(R.id.ll2, 21);
        sViewsWithIds.put(R.id.ll3, 22);
        sViewsWithIds.put(R.id.view, 23);
        sViewsWithIds.put(R.id.view3, 24);
    }
    // bit 0: isHidden, bit 1: isNight, bit 2: showChart, bit 3: rebind everything
    public long mDirtyFlags = -1L;
    /**
     * These three label TextViews are held in this class rather than the base class, and come from
     * slots 10, 12 and 14.
     */
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;

    public StockBrokerHoldChartListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array needs 25 slots because the highest slot used is 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public StockBrokerHoldChartListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no local fields are observed, which is why onFieldChange
        // always returns false. The casts fix which slot feeds each base-class view field, so
        // reordering them would mis-assign views or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.ixnelia.quotes.stock.view.StockCCYDView) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            );
        // Clears the tags mapBindings used to locate these views; setRootTag then ties the root
        // view to this binding.
        this.arrowView.setTag(null);
        this.shareIcon.setTag(null);
        this.hiddenLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.firstText = (android.widget.TextView) bindings[10];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[12];
        this.secondText.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[14];
        this.thirdText.setTag(null);
        this.sideBar.setTag(null);
        this.valueText1.setTag(null);
        this.valueText2.setTag(null);
        this.valueText3.setTag(null);
        this.valueText4.setTag(null);
        this.valueText5.setTag(null);
        this.valueText6.setTag(null);
        this.valueText7.setTag(null);
        this.valueText8.setTag(null);
        this.valueText9.setTag(null);
        this.valueText10.setTag(null);
        setRootTag(root);
        // Invalidating last means the first pass runs with every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3 and drops any other pending bits. The masks 0x9, 0xa and 0xc in
                // executeBindings all include bit 3, so every block runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not consumed that change yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by generated property id and returns false for ids this layout does not bind.
        // A value of the wrong type throws ClassCastException. isHidden and showChart must be
        // non-null, because their setters take primitives and unboxing null throws
        // NullPointerException.
        if (BindingPropertyIds.isHidden == variableId) {
            setIsHidden((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.showChart == variableId) {
            setShowChart((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All three setters follow one pattern: store the value, then OR in their bit under the lock
     * so a concurrent snapshot in executeBindings cannot lose it. They then notify property
     * listeners and schedule a rebind.
     */
    public void setIsHidden(boolean IsHidden) {
        this.mIsHidden = IsHidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isHidden);
        super.requestRebind();
    }
    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        // Null is accepted here; executeBindings reads it through safeUnbox as false, which
        // selects the day resources.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setShowChart(boolean ShowChart) {
        this.mShowChart = ShowChart;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.showChart);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the same lock the setters use. A setter running
        // after this point sets a fresh bit, which the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isHidden = mIsHidden;
        java.lang.Boolean isNight = mIsNight;
        boolean showChart = mShowChart;
        int isHiddenViewGONEViewVISIBLE = 0;
        boolean nightMode = false;
        Drawable shareIconDrawable = null;
        Drawable sideBarBackground = null;
        int firstTextColor = 0;
        int secondTextColor = 0;
        int thirdTextColor = 0;
        int valueText1Color = 0;
        int valueText2Color = 0;
        int valueText3Color = 0;
        int valueText4Color = 0;
        int valueText5Color = 0;
        int valueText6Color = 0;
        int valueText7Color = 0;
        int valueText8Color = 0;
        int valueText9Color = 0;
        int valueText10Color = 0;
        int sideBarWidthDp = 0;
        // Mask 0x9 is the isHidden bit or the rebind-everything bit. Example: setIsHidden(true)
        // alone leaves flags at 0x1, so the layout becomes GONE while colors and width stay
        // untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            dirtyFlags |= isHidden ? 0x2000L : 0x1000L;
            isHiddenViewGONEViewVISIBLE = ((isHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa is the isNight bit or a full rebind. Each drawable and color is looked up with
        // the context of the view it will be applied to.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null isNight becomes false here.
            nightMode = ViewDataBinding.safeUnbox(isNight);
            dirtyFlags |= nightMode ? 0x2aaaa88aa0L : 0x1555544550L;
            shareIconDrawable = AppCompatResources.getDrawable(shareIcon.getContext(), ((nightMode) ? (R.drawable.ic_stock_track_share_night) : (R.drawable.ic_stock_track_share)));
            sideBarBackground = AppCompatResources.getDrawable(sideBar.getContext(), ((nightMode) ? (R.drawable.jgcg_long_rect_bg_night) : (R.drawable.jgcg_long_rect_bg)));
            firstTextColor = ViewDataBinding.getColorFromResource(firstText, ((nightMode) ? (R.color.jyb_base_color_night_858B96) : (R.color.jyb_base_color_333)));
            secondTextColor = ViewDataBinding.getColorFromResource(secondText, ((nightMode) ? (R.color.jyb_base_color_night_858B96) : (R.color.jyb_base_color_333)));
            thirdTextColor = ViewDataBinding.getColorFromResource(thirdText, ((nightMode) ? (R.color.jyb_base_color_night_858B96) : (R.color.jyb_base_color_333)));
            valueText1Color = ViewDataBinding.getColorFromResource(valueText1, ((nightMode) ? (R.color.color_666B74) : (R.color.color_A6A9B6)));
            valueText2Color = ViewDataBinding.getColorFromResource(valueText2, ((nightMode) ? (R.color.color_666B74) : (R.color.color_A6A9B6)));
            valueText3Color = ViewDataBinding.getColorFromResource(valueText3, ((nightMode) ? (R.color.color_666B74) : (R.color.jyb_base_color_999)));
            valueText4Color = ViewDataBinding.getColorFromResource(valueText4, ((nightMode) ? (R.color.jyb_base_color_night_858B96) : (R.color.jyb_base_color_666)));
            valueText5Color = ViewDataBinding.getColorFromResource(valueText5, ((nightMode) ? (R.color.jyb_base_color_night_858B96) : (R.color.jyb_base_color_333)));
            valueText6Color = ViewDataBinding.getColorFromResource(valueText6, ((nightMode) ? (R.color.jyb_base_color_night_858B96) : (R.color.jyb_base_color_333)));
            valueText7Color = ViewDataBinding.getColorFromResource(valueText7, ((nightMode) ? (R.color.jyb_base_color_night_858B96) : (R.color.jyb_base_color_333)));
            valueText8Color = ViewDataBinding.getColorFromResource(valueText8, ((nightMode) ? (R.color.color_666B74) : (R.color.jyb_base_color_999)));
            valueText9Color = ViewDataBinding.getColorFromResource(valueText9, ((nightMode) ? (R.color.color_666B74) : (R.color.jyb_base_color_999)));
            valueText10Color = ViewDataBinding.getColorFromResource(valueText10, ((nightMode) ? (R.color.jyb_base_color_ccc) : (R.color.jyb_base_color_333)));
        }
        // Mask 0xc is the showChart bit or a full rebind. Example: setShowChart(true) gives flags
        // 0x4, so only this block and the final width step run, giving the side bar 185 dp; false
        // gives 135 dp.
        if ((dirtyFlags & 0xcL) != 0) {
            dirtyFlags |= showChart ? 0x20000L : 0x10000L;
            sideBarWidthDp = ((showChart) ? (185) : (135));
        }

        // Applying uses the same masks as computing, so views are touched only when their input
        // changed. With flags 0x1, none of these calls run.
        if ((dirtyFlags & 0xaL) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setRightArrowBA(this.arrowView, nightMode);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.shareIcon, shareIconDrawable);
            this.firstText.setTextColor(firstTextColor);
            this.secondText.setTextColor(secondTextColor);
            this.thirdText.setTextColor(thirdTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sideBar, sideBarBackground);
            this.valueText1.setTextColor(valueText1Color);
            this.valueText2.setTextColor(valueText2Color);
            this.valueText3.setTextColor(valueText3Color);
            this.valueText4.setTextColor(valueText4Color);
            this.valueText5.setTextColor(valueText5Color);
            this.valueText6.setTextColor(valueText6Color);
            this.valueText7.setTextColor(valueText7Color);
            this.valueText8.setTextColor(valueText8Color);
            this.valueText9.setTextColor(valueText9Color);
            this.valueText10.setTextColor(valueText10Color);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.hiddenLayout.setVisibility(isHiddenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // On a full pass this runs after the side-bar background was set in the night block
            // above.
            com.velverio.market.module.base.BindingUtils.setViewWidthDp(this.sideBar, sideBarWidthDp);
        }
    }
}
