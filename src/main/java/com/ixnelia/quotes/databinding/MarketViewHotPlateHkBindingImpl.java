/*
 * Binds a panel layout that holds an included layout, bound as layoutIndustyData, and a menu view
 * stub, and repaints the panel's sections for day or night. setIsNight stores the value and sets
 * bit 0x2. invalidateAll sets 0x4 and also invalidates the included binding, and a full change
 * reported by the included binding sets 0x1. executeBindings passes the night flag to
 * ChangeSkinUtils only when 0x2 or 0x4 is set, then always runs the included binding and, once the
 * stub has been inflated, the stub's binding. The included binding also receives the lifecycle
 * owner and counts toward pending bindings.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketViewHotPlateHkBindingImpl extends MarketViewHotPlateHkBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 35 binding slots. The entry records that the view in slot 2 includes
        // market_industry_view_holder_layout, whose binding lands in slot 15 and reaches the
        // constructor as layoutIndustyData.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(2, 
            new String[] {"market_industry_view_holder_layout"},
            new int[] {15},
            new int[] { R.layout.market_industry_view_holder_layout});
        // Views with an id but no binding expression, placed in slots 13, 14 and 16 to 34.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewstub_niuxiong_entrance, 13);
        sViewsWithIds.put(R.id.industry_view, 14);
        sViewsWithIds.put(R.id.viewstub_menu, 16);
        sViewsWithIds.put(R.id.ib_yidong_more, 17);
        sViewsWithIds.put(R.id.shadow_layout, 18);
        sViewsWithIds.put(R.id.rl_ydld_content, 19);
        sViewsWithIds.put(R.id.recycleview_ydld, 20);
        sViewsWithIds.put(R.id.emptyFrameView, 21);
        sViewsWithIds.put(R.id.yeji_calendar_view, 22);
        sViewsWithIds.put(R.id.ll_industry_hy, 23);
        sViewsWithIds.put(R.id.ib_rmhy_arrow, 24);
        sViewsWithIds.put(R.id.ib_rmhy_more, 25);
        sViewsWithIds.put(R.id.ib_tsbk_more, 26);
        sViewsWithIds.put(R.id.rl_tsbk_content, 27);
        sViewsWithIds.put(R.id.recycleview_tsblock, 28);
        sViewsWithIds.put(R.id.ib_gnbk_more, 29);
        sViewsWithIds.put(R.id.rl_gnbk_content, 30);
        sViewsWithIds.put(R.id.recycleview_gnblock, 31);
        sViewsWithIds.put(R.id.cl_gk_remin, 32);
        sViewsWithIds.put(R.id.sanjiao, 33);
        sViewsWithIds.put(R.id.tv_gk_remin, 34);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleView;

    public MarketViewHotPlateHkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 35 is the slot count, indices 0 to 34 as read by the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public MarketViewHotPlateHkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, the included layoutIndustyData binding, handled in
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[17]
            , (android.view.View) bindings[14]
            , (com.ixnelia.quotes.databinding.MarketIndustryViewHolderLayoutBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[33]
            , (com.velverio.market.view.shadow.ShadowLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixnelia.quotes.stock.finance.ui.yejicalendar.FinanceYeJiCalendarComposeView) bindings[22]
            );
        this.hotBlockIndexLayout.setTag(null);
        // Registers layoutIndustyData as a child binding, so its changes reach onFieldChange.
        setContainedBinding(this.layoutIndustyData);
        this.llContent.setTag(null);
        this.llRmhy.setTag(null);
        // rootLayout and titleView are fields of this class, filled from slots 0 and 5.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.rlYdldTitle.setTag(null);
        this.rlRmhy.setTag(null);
        this.rlTsbkTitle.setTag(null);
        this.rlGnbkTitle.setTag(null);
        this.tvRmhyTitle.setTag(null);
        this.tvTeseBlock.setTag(null);
        this.tvGainianBlock.setTag(null);
        // Links the menu stub to this binding so that, once inflated, its binding can be run from
        // executeBindings.
        this.viewstubMenu.setContainingBinding(this);
        this.viewstubNiuxiongEntranceLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which selects the skin pass; the included binding keeps its own
                // flags, so it is invalidated separately.
                mDirtyFlags = 0x4L;
        }
        layoutIndustyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (layoutIndustyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding works with the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutIndustyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered field, matching the 1 passed in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeIndustry((com.ixnelia.quotes.databinding.MarketIndustryViewHolderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndustry(com.ixnelia.quotes.databinding.MarketIndustryViewHolderLayoutBinding Industry, int fieldId) {
        // Only a change reported for every field marks flag 0x1. executeBindings has no test on
        // that flag, since layoutIndustyData is rebound on every pass anyway.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNight1 = false;

        if ((dirtyFlags & 0x6L) != 0) {


                // With isNight null, isNight1 stays false, so the pass paints the day skin.
                if (isNight != null) {
                    // read isNight
                    isNight1 = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(this.llContent, isNight1);
            ChangeSkinUtils.setBase333ToC(this.titleView, isNight1);
            ChangeSkinUtils.setBaseNewBar(this.rlYdldTitle, isNight1);
            ChangeSkinUtils.setBaseNewBar(this.rlRmhy, isNight1);
            ChangeSkinUtils.setBaseNewBar(this.rlTsbkTitle, isNight1);
            ChangeSkinUtils.setBaseNewBar(this.rlGnbkTitle, isNight1);
            ChangeSkinUtils.setBase333ToC(this.tvRmhyTitle, isNight1);
            ChangeSkinUtils.setBase333ToC(this.tvTeseBlock, isNight1);
            ChangeSkinUtils.setBase333ToC(this.tvGainianBlock, isNight1);
        }
        // Runs on every pass whatever the flags, so pending changes inside the included layout are
        // applied along with this one.
        executeBindingsOn(layoutIndustyData);
        // getBinding stays null until the stub is inflated, so there is nothing to run before
        // then.
        if(this.viewstubMenu.getBinding() != null) {
            executeBindingsOn(viewstubMenu.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutIndustyData
        flag 1 (0x2L): isNight
        flag 2 (0x4L): null
    flag mapping end*/
}
