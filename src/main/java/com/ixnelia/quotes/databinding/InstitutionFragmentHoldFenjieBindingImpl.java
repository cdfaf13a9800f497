/*
 * Holds the views of the hold breakdown screen and repaints them when either flag changes.
 * setIsNight and setIsEnglish store a Boolean, set one dirty bit and request a rebind.
 * executeBindings later copies and clears the bits under the lock, then masks the copy to run the
 * skin section, the locale section, or both, so a change to one flag leaves the other section's
 * views alone. The included header binding is linked in at each stage: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and the end of executeBindings all forward to it. Every
 * view field is read from the slot array that mapBindings fills, so that array must exist before
 * any pass.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Binds the hold breakdown layout. isNight drives the day/night skin, and isEnglish drives start
 * margins and text sizes. Dirty bits: 0x1 layoutStockHeader, 0x2 isNight, 0x4 isEnglish, 0x8 full
 * invalidation.
 */
public class InstitutionFragmentHoldFenjieBindingImpl extends InstitutionFragmentHoldFenjieBinding  {

    /**
     * Describes the single include in this layout. The 36 passed below matches the slot count that
     * the two-argument constructor gives mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that carry no expression. These views take slots 24 to 35,
     * after the bound views and the include's slot 23.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The layoutStockHeader include sits inside the view at index 1 (appBar), and its binding is stored
        // at index 23.
        sIncludes.setIncludes(1, 
            new String[] {"ark_include_holdfenjie_header"},
            new int[] {23},
            new int[] {R.layout.ark_include_holdfenjie_header});
        // Each of these twelve views is only handed to the base class. executeBindings never
        // writes to any of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 24);
        sViewsWithIds.put(R.id.coordinator, 25);
        sViewsWithIds.put(R.id.cs_content, 26);
        sViewsWithIds.put(R.id.pie_chat_position, 27);
        sViewsWithIds.put(R.id.ll_zhanbi, 28);
        sViewsWithIds.put(R.id.ll_1, 29);
        sViewsWithIds.put(R.id.guideline1, 30);
        sViewsWithIds.put(R.id.rl_stock_pie, 31);
        sViewsWithIds.put(R.id.piechart_withlist, 32);
        sViewsWithIds.put(R.id.emptyFrameView_pie, 33);
        sViewsWithIds.put(R.id.recycler_zhanbi_detail, 34);
        sViewsWithIds.put(R.id.emptyFrameView_list, 35);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * These bound views have no id, so they are known only by slot number. All five get the
     * secondary text color, but only 16 and 18 also get the locale text size.
     */
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView16;
    @NonNull
    public final TextView mboundView18;
    @NonNull
    public final TextView mboundView8;

    /**
     * Takes the slot array filled by mapBindings and passes the id'd and bound views to the base
     * class by slot. It then clears the tags of the views that take expressions and keeps the root
     * and the id-less labels as fields.
     */
    public InstitutionFragmentHoldFenjieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the layoutStockHeader include, and
        // onFieldChange matches on it.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.ixnelia.quotes.databinding.ArkIncludeHoldfenjieHeaderBinding) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[35]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (com.github.mikephil.charting.charts.PieChart) bindings[27]
            , (com.velverio.market.view.piechart.PieChartWithListView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Clears the tag that mapBindings matched this view by, which frees the tag for other use.
        // Each bound view below is cleared the same way.
        this.appBar.setTag(null);
        // Links the layoutStockHeader so that its rebinds and lifecycle follow this binding.
        setContainedBinding(this.layoutStockHeader);
        this.clListHeader.setTag(null);
        this.clShareContent.setTag(null);
        this.ivIconTip.setTag(null);
        this.ivShareZhanbi.setTag(null);
        this.legendItem1.setTag(null);
        this.legendItem2.setTag(null);
        this.legendItem3.setTag(null);
        // Slot 0 holds the root passed in. It is kept as rootLayout so that the skin section can
        // paint its background.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTotalValue.setTag(null);
        this.tvStockCount.setTag(null);
        this.tvUpdateTime.setTag(null);
        this.tvSelectTime.setTag(null);
        this.tvPieTitle.setTag(null);
        this.tvValue.setTag(null);
        this.tvName.setTag(null);
        this.v_start.setTag(null);
        this.v_end.setTag(null);
        // Tags the root with this binding, so the binding can be looked up again from the view.
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass applies both the skin and the locale
        // values even if no setter is ever called. In that case both flags read as false through
        // safeUnbox.
        invalidateAll();
    }

    public InstitutionFragmentHoldFenjieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 36 slots, with the header's binding
        // in slot 23. It then hands them to the constructor above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits. 0x8 lies inside both 0xa and 0xc, so the next
                // pass reruns the skin and the locale sections.
                mDirtyFlags = 0x8L;
        }
        // The layoutStockHeader keeps its own flags, so resetting only this binding would leave the layoutStockHeader
        // stale.
        layoutStockHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, even 0x1, which only the header reacts to.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending layoutStockHeader also counts as pending here, because executeBindings ends by running
        // the layoutStockHeader.
        if (layoutStockHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to the typed setter. It returns false for any other id, so the
     * caller can tell the variable is not part of this layout. A value that is not a Boolean fails
     * the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.isEnglish == variableId) {
            setIsEnglish((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without comparing it to the old one, so setting the same value again still
     * causes a skin pass. A null is stored as is.
     */
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Only the 0xa mask in executeBindings catches 0x2. For flags 0x2, 0x2 & 0xa = 0x2 and
            // 0x2 & 0xc = 0, so the skin section runs and the locale section is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    /**
     * Works like setIsNight but sets 0x4, which only the 0xc mask catches. A locale change reruns
     * margins and text sizes and leaves the skin as it is.
     */
    public void setIsEnglish(@Nullable Boolean IsEnglish) {
        this.mIsEnglish = IsEnglish;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEnglish);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included header, so both bindings follow one lifecycle.
        this.layoutStockHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header, counted by the 1 given to the base constructor. Any other slot
        // returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.ixnelia.quotes.databinding.ArkIncludeHoldfenjieHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (_all) marks bit 0x1. That bit is in neither 0xa nor 0xc, so it
     * only leads to executeBindingsOn(layoutStockHeader).
     */
    private boolean onChangeHeader(com.ixnelia.quotes.databinding.ArkIncludeHoldfenjieHeaderBinding Header, int fieldId) {
        // A change to one named property of the header returns false here and leaves the flags
        // unchanged. The header's own binding handles it.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared together under the lock. A setter that runs during the
        // pass sets bits that the next pass sees, and they are not wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses a single value of each flag
        // even if a setter runs meanwhile.
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean isEnglish = mIsEnglish;
        // These defaults stay in place when a section is skipped. They are read only in the apply
        // block that uses the same mask.
        int isEnglishTextSize = 0;
        boolean isNightJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable isNightIconTs = null;
        android.graphics.drawable.Drawable isNightIconShare = null;
        android.graphics.drawable.Drawable isNightArrowDown = null;
        int isNightListHeaderColor = 0;
        float isEnglishLevel1Margin = 0f;
        float isEnglishLevel2Margin = 0f;
        float isEnglishLevel3Margin = 0f;

        // 0xa is the isNight bit (0x2) plus full invalidation (0x8). safeUnbox turns a null
        // isNight into false, so null gives the day resources.
        if ((dirtyFlags & 0xaL) != 0) {
                // read isNight
                isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags& 0xaL) != 0) {
                    if(isNightJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read isNight ? @drawable/icon_ts_night : @drawable/icon_ts
                isNightIconTs = isNightJavaLangBooleanFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIconTip.getContext(), R.drawable.icon_ts_night) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivIconTip.getContext(), R.drawable.icon_ts);
                // read isNight ? @drawable/ic_stock_track_share_night : @drawable/ic_stock_track_share
                isNightIconShare = isNightJavaLangBooleanFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivShareZhanbi.getContext(), R.drawable.ic_stock_track_share_night) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivShareZhanbi.getContext(), R.drawable.ic_stock_track_share);
                // read isNight ? @drawable/ark_arrow_down_night : @drawable/ark_arrow_down
                isNightArrowDown = isNightJavaLangBooleanFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSelectTime.getContext(), R.drawable.ark_arrow_down_night) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSelectTime.getContext(), R.drawable.ark_arrow_down);
                // read isNight ? @color/color_1d2331 : @color/color_F9F9F9
                isNightListHeaderColor = isNightJavaLangBooleanFalse ? androidx.databinding.ViewDataBinding.getColorFromResource(clListHeader, R.color.color_1d2331) : androidx.databinding.ViewDataBinding.getColorFromResource(clListHeader, R.color.color_F9F9F9);
        }
        // 0xc is the isEnglish bit (0x4) plus full invalidation (0x8). After only setIsNight, 0x2
        // & 0xc is 0, so this block and its apply block are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                // read isEnglish
                boolean isEnglishJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isEnglish);
                if((dirtyFlags& 0xcL) != 0) {
                    if(isEnglishJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read isEnglish ? 11 : 13
                isEnglishTextSize = isEnglishJavaLangBooleanFalse ? 11 : 13;
                // read isEnglish ? @dimen/institution_fenjie_start_en : @dimen/institution_fenjie_start
                isEnglishLevel2Margin = isEnglishJavaLangBooleanFalse ? legendItem2.getResources().getDimension(R.dimen.institution_fenjie_start_en) : legendItem2.getResources().getDimension(R.dimen.institution_fenjie_start);
                // read isEnglish ? @dimen/institution_fenjie_start_en : @dimen/institution_fenjie_start
                isEnglishLevel3Margin = isEnglishJavaLangBooleanFalse ? legendItem3.getResources().getDimension(R.dimen.institution_fenjie_start_en) : legendItem3.getResources().getDimension(R.dimen.institution_fenjie_start);
                // read isEnglish ? @dimen/institution_fenjie_start_en : @dimen/institution_fenjie_start
                isEnglishLevel1Margin = isEnglishJavaLangBooleanFalse ? legendItem1.getResources().getDimension(R.dimen.institution_fenjie_start_en) : legendItem1.getResources().getDimension(R.dimen.institution_fenjie_start);
        }
        // Applies the skin values resolved above. The drawables come from each view's own context,
        // and the list header color is wrapped as a drawable background.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(clListHeader, androidx.databinding.adapters.Converters.convertColorToDrawable(isNightListHeaderColor));
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(clShareContent, isNightJavaLangBooleanFalse);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(ivIconTip, isNightIconTs);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(ivShareZhanbi, isNightIconShare);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(rootLayout, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.set999To666B74Color(mboundView10, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set999To666B74Color(mboundView12, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set999To666B74Color(mboundView16, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set999To666B74Color(mboundView18, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set999To666B74Color(mboundView8, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(tvTotalValue, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(tvStockCount, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.set999To666B74Color(tvUpdateTime, isNight);
            // tvSelectTime gets both a trailing arrow drawable and a text color. Both are set in
            // this one block, so they change together when the mode flips.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(tvSelectTime, isNightArrowDown);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(tvSelectTime, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(tvPieTitle, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(tvValue, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(tvName, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(v_start, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(v_end, isNightJavaLangBooleanFalse);
        }
        // getDimension returns pixels as a float, so the three start margins arrive already scaled
        // for the screen. The same dimension pair is read from each legend item's resources.
        if ((dirtyFlags & 0xcL) != 0) {
                com.velverio.market.module.base.BindingUtils.setMarginStart(legendItem1, isEnglishLevel1Margin);
                com.velverio.market.module.base.BindingUtils.setMarginStart(legendItem2, isEnglishLevel2Margin);
                com.velverio.market.module.base.BindingUtils.setMarginStart(legendItem3, isEnglishLevel3Margin);
                // Only these four text views change size. mboundView8, 10 and 12 keep the size set
                // in the layout.
                com.velverio.market.module.base.BindingUtils.setTextViewSize(mboundView16, isEnglishTextSize);
                com.velverio.market.module.base.BindingUtils.setTextViewSize(mboundView18, isEnglishTextSize);
                com.velverio.market.module.base.BindingUtils.setTextViewSize(tvTotalValue, isEnglishTextSize);
                com.velverio.market.module.base.BindingUtils.setTextViewSize(tvStockCount, isEnglishTextSize);
        }
        // Runs after this layout's own views. The layoutStockHeader's own flags decide what it changes.
        executeBindingsOn(layoutStockHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
