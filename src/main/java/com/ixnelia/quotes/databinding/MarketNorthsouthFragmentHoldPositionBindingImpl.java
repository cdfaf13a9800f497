/*
 * Binds a holding-position screen's views to two Boolean flags, isNight and isEn, and to an
 * included header binding held in sortHeader. Each setter stores its value, sets a bit in
 * mDirtyFlags under a lock and requests a rebind. executeBindings later takes and clears those
 * bits, derives drawables, colors, margins and a text size, and pushes them to the views. It ends
 * by running sortHeader's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach into sortHeader, so the two bindings behave as one unit, and the constructor must end
 * with invalidateAll so that the first pass binds every view.
 */
package com.ixnelia.quotes.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.BindingUtils;

import unnamed.BindingPropertyIds;

public class MarketNorthsouthFragmentHoldPositionBindingImpl extends MarketNorthsouthFragmentHoldPositionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView mboundView12;
    public final android.widget.TextView mboundView13;
    public final android.widget.LinearLayout mboundView14;
    public final android.widget.TextView mboundView16;
    public final android.widget.TextView mboundView8;

    static {
        // The 37 here matches the 37 binding slots. setIncludes records that the view in slot 1
        // contains the header layout, whose binding lands in slot 25; the constructor casts slot
        // 25 to the header binding type.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1,
                new String[]{"market_northsouth_include_position_header"},
                new int[]{25},
                new int[]{com.ixnelia.quotes.R.layout.market_northsouth_include_position_header});
        // Views that have ids but no expressions get slots 26 to 36, so mapBindings can still hand
        // them to the constructor. These slot numbers must agree with the array indexes used in
        // the casts there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.refreshLayout, 26);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.coordinator, 27);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.cs_content, 28);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.pie_chat_position, 29);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.ll_1, 30);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.guideline1, 31);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.iv_share_zhanbi_gegu, 32);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rl_holder_detail, 33);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.pie_chat_gegu, 34);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.recycler_zhanbi, 35);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.recycler_zhanbi_detail, 36);
    }

    public MarketNorthsouthFragmentHoldPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns a 37-slot array indexed by the slot
        // numbers declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    public MarketNorthsouthFragmentHoldPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only sortHeader, handled as
        // localFieldId 0 in onFieldChange. The order of the casts must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[31]
                , (com.ixnelia.quotes.databinding.MarketNorthsouthIncludePositionHeaderBinding) bindings[25]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.github.mikephil.charting.charts.PieChart) bindings[34]
                , (com.github.mikephil.charting.charts.PieChart) bindings[29]
                , (androidx.recyclerview.widget.RecyclerView) bindings[35]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[33]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[24]
        );
        // Each bound view's tag held the marker that mapBindings used to find it; setting the tag
        // to null frees it once mapping is done.
        this.appBarLayout.setTag(null);
        this.clTop.setTag(null);
        this.clHeaderBar.setTag(null);
        // Registering sortHeader makes its changes arrive in onFieldChange as localFieldId 0.
        setContainedBinding(this.sortHeader);
        this.ivShareTip.setTag(null);
        this.ivShareZhanbi.setTag(null);
        this.llCol1.setTag(null);
        this.llCol2.setTag(null);
        this.clBody.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Field names do not follow slot numbers: slot 11 feeds mboundView12, slot 17 feeds
        // mboundView16 and slot 9 feeds mboundView8. When editing, match views by the array index,
        // not by the name.
        this.mboundView12 = (android.widget.TextView) bindings[11];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[17];
        this.mboundView16.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[9];
        this.mboundView8.setTag(null);
        this.tvZhanbiTitle.setTag(null);
        this.tvGeguZhanbiTitle.setTag(null);
        this.tvStockUnit.setTag(null);
        this.tvSelectTime.setTag(null);
        this.tvValue2.setTag(null);
        this.tvUpdateTime.setTag(null);
        this.tvValue23.setTag(null);
        this.tvTotalValue.setTag(null);
        this.tvTotalStockCount.setTag(null);
        this.viewDivider11.setTag(null);
        this.viewDivider12.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 3 (0x8), which both masks in executeBindings include, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the included header on the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        sortHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout does not use that
        // variable. Only this binding's own fields are set here; sortHeader's variables are not
        // touched.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        } else if (BindingPropertyIds.isEn == variableId) {
            setIsEn((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsEn(java.lang.Boolean IsHold) {
        // Bit 2 (0x4) is read only through the 0xc mask, so this setter changes margins and text
        // size but not colors or icons.
        this.mIsEn = IsHold;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEn);
        super.requestRebind();
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        // Bit 1 (0x2) is read only through the 0xa mask, so this setter changes colors and
        // drawables but not margins.
        this.mIsNight = IsNight;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Case 0 is sortHeader, the single observed field declared in the constructor.
                return onChangePositionHeader((com.ixnelia.quotes.databinding.MarketNorthsouthIncludePositionHeaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePositionHeader(com.ixnelia.quotes.databinding.MarketNorthsouthIncludePositionHeaderBinding PositionHeader, int fieldId) {
        // Only a whole-object change (_all) marks bit 0. Neither mask in executeBindings tests bit
        // 0, so such a change leads only to the trailing executeBindingsOn(sortHeader) call doing
        // work.
        if (fieldId == BindingPropertyIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a setter running at the same time sets
        // a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean isHold = mIsEn;
        // 0xa keeps bit 1 (isNight) and bit 3 (invalidateAll). After setIsNight alone the flags
        // are 0x2, and 0x2 & 0xa = 0x2, so this branch runs. After setIsEn alone, 0x4 & 0xa = 0,
        // so it is skipped.
        long nightDirtyFlags = dirtyFlags & 0xaL;
        int textSize = 0;
        boolean night;
        Drawable tsDrawable;
        Drawable shareDrawable;
        Drawable arrowDrawable;
        int topBackgroundColor;
        if (nightDirtyFlags != 0L) {
            // safeUnbox turns a null isNight into false, so an unset flag selects the day
            // resources.
            night = ViewDataBinding.safeUnbox(isNight);
            if (nightDirtyFlags != 0L) {
                dirtyFlags |= night ? 2138240L : 1069120L;
            }
            tsDrawable = AppCompatResources.getDrawable(this.ivShareTip.getContext(),
                    night ? com.ixnelia.quotes.R.drawable.icon_ts_night : com.ixnelia.quotes.R.drawable.icon_ts);
            shareDrawable = AppCompatResources.getDrawable(this.ivShareZhanbi.getContext(),
                    night ? com.ixnelia.quotes.R.drawable.ic_stock_track_share_night : com.ixnelia.quotes.R.drawable.ic_stock_track_share);
            arrowDrawable = AppCompatResources.getDrawable(this.tvSelectTime.getContext(),
                    night ? com.ixnelia.quotes.R.drawable.ark_arrow_down_night : com.ixnelia.quotes.R.drawable.ark_arrow_down);
            topBackgroundColor = ViewDataBinding.getColorFromResource(this.clTop,
                    night ? com.ixnelia.quotes.R.color.color_1d2331 : com.ixnelia.quotes.R.color.color_F9F9F9);
        } else {
            // These placeholder values are never applied, because the view writes below are
            // guarded by the same 0xa test.
            tsDrawable = null;
            shareDrawable = null;
            arrowDrawable = null;
            night = false;
            topBackgroundColor = 0;
        }

        // 0xc keeps bit 2 (isEn) and bit 3. For setIsEn(true): 0x4 & 0xc = 0x4, hold is true, the
        // _en dimensions are chosen and textSize becomes 11 instead of 13.
        long holdDirtyFlags = dirtyFlags & 0xcL;
        float columnMarginStart;
        float secondColumnMarginStart;
        float firstColumnMarginStart;
        float bodyMarginStart;
        if (holdDirtyFlags != 0L) {
            boolean hold = ViewDataBinding.safeUnbox(isHold);
            if (holdDirtyFlags != 0L) {
                dirtyFlags |= hold ? 657952L : 328976L;
            }
            // All four margins choose between an _en dimension and a plain dimension using the
            // same flag. getDimension returns a pixel value as a float.
            View columnView = this.mboundView14;
            columnMarginStart = hold
                    ? columnView.getResources().getDimension(com.ixnelia.quotes.R.dimen.institution_fenjie_start_en)
                    : columnView.getResources().getDimension(com.ixnelia.quotes.R.dimen.institution_fenjie_start);
            textSize = hold ? 11 : 13;
            Resources secondColumnResources = this.llCol2.getResources();
            secondColumnMarginStart = secondColumnResources.getDimension(hold
                    ? com.ixnelia.quotes.R.dimen.institution_fenjie_start_en
                    : com.ixnelia.quotes.R.dimen.institution_fenjie_start);
            firstColumnMarginStart = this.llCol1.getResources().getDimension(hold
                    ? com.ixnelia.quotes.R.dimen.institution_fenjie_start_en
                    : com.ixnelia.quotes.R.dimen.institution_fenjie_start);
            Resources bodyResources = this.clBody.getResources();
            bodyMarginStart = bodyResources.getDimension(hold
                    ? com.ixnelia.quotes.R.dimen.quotes_position_first_start_en
                    : com.ixnelia.quotes.R.dimen.quotes_position_first_start);
        } else {
            columnMarginStart = 0.0F;
            secondColumnMarginStart = 0.0F;
            bodyMarginStart = 0.0F;
            firstColumnMarginStart = 0.0F;
        }

        // Colors and icons are applied only when bit 1 or bit 3 is set. The set999To666B74Color
        // calls receive the boxed isNight as it is, not the unboxed night used by the other
        // helpers.
        if ((dirtyFlags & 0xaL) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(this.appBarLayout, night);
            ViewBindingAdapter.setBackground(this.clTop, Converters.convertColorToDrawable(topBackgroundColor));
            ChangeSkinUtils.setBaseBackgroundCl(this.clHeaderBar, night);
            ImageViewBindingAdapter.setImageDrawable(this.ivShareTip, tsDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivShareZhanbi, shareDrawable);
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, night);
            ChangeSkinUtils.set999To666B74Color(this.mboundView12, isNight);
            ChangeSkinUtils.set999To666B74Color(this.mboundView13, isNight);
            ChangeSkinUtils.set999To666B74Color(this.mboundView16, isNight);
            ChangeSkinUtils.set999To666B74Color(this.mboundView8, isNight);
            ChangeSkinUtils.setBase333ToC(this.tvZhanbiTitle, night);
            ChangeSkinUtils.setBase333ToC(this.tvGeguZhanbiTitle, night);
            ChangeSkinUtils.set999To666B74Color(this.tvStockUnit, isNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvSelectTime, night);
            TextViewBindingAdapter.setDrawableEnd(this.tvSelectTime, arrowDrawable);
            ChangeSkinUtils.set999To666B74Color(this.tvValue2, isNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvUpdateTime, night);
            ChangeSkinUtils.setBase333ToC(this.tvValue23, night);
            ChangeSkinUtils.setBase333ToC(this.tvTotalValue, night);
            ChangeSkinUtils.setBase333ToC(this.tvTotalStockCount, night);
            ChangeSkinUtils.setDividerColor(this.viewDivider11, night);
            ChangeSkinUtils.setDividerColor(this.viewDivider12, night);
        }
        // textSize, an int of 11 or 13, is widened to float once and passed to the four text-size
        // calls.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingUtils.setMarginStart(this.llCol1, firstColumnMarginStart);
            BindingUtils.setMarginStart(this.llCol2, secondColumnMarginStart);
            BindingUtils.setMarginStart(this.clBody, bodyMarginStart);
            BindingUtils.setMarginStart(this.mboundView14, columnMarginStart);
            TextView sizedView = this.mboundView16;
            float textSizeValue = textSize;
            BindingUtils.setTextViewSize(sizedView, textSizeValue);
            BindingUtils.setTextViewSize(this.tvZhanbiTitle, textSizeValue);
            BindingUtils.setTextViewSize(this.tvGeguZhanbiTitle, textSizeValue);
            BindingUtils.setTextViewSize(this.tvValue2, textSizeValue);
        }
        // The header's pending bindings run last on every pass, whatever bits were set, so the
        // header is refreshed after this layout.
        ViewDataBinding.executeBindingsOn(sortHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pending bit in either this binding or sortHeader counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sortHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: it replaces any partial bits with 0x8, which both
            // masks already cover.
            mDirtyFlags = 0x8L;
        }
        sortHeader.invalidateAll();
        requestRebind();
    }

    // bit 0: sortHeader, bit 1: isNight, bit 2: isHold, bit 3: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
