/*
 * Applies a night-mode flag to a screen layout that embeds two included layouts. It styles its own
 * views through ChangeSkinUtils and passes the flag down to two contained bindings. The
 * constructor maps 35 slots, registers both included bindings with setContainedBinding and
 * schedules a first pass. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on both contained bindings, so they refresh, report and run along with this one.
 * Of four dirty bits, two are set through onFieldChange and two (night and refresh) trigger
 * restyling.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class NewstockHistorySponsorProjectBindingImpl extends NewstockHistorySponsorProjectBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 slots are needed because the includes and ids below occupy slots 24 to 34, and the
        // constructor's reads stop at slot 34.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // The include declared under the root view, index 0, stores its binding in slot 26. The
        // constructor passes that slot to the parent as a
        // NewstockHistorySponsorShareListHeaderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"newstock_history_sponsor_share_list_header"},
            new int[] {26},
            new int[] {R.layout.newstock_history_sponsor_share_list_header});
        // The head include sits inside the view at slot 20 and lands in slot 27. Its layout id
        // comes from com.velverio.market.R, not this module's R.
        sIncludes.setIncludes(20, 
            new String[] {"newstock_history_sponsor_head"},
            new int[] {27},
            new int[] {com.velverio.market.R.layout.newstock_history_sponsor_head});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views occupy slots 24, 25 and 28 to 34, around the two include slots 26 and 27.
        sViewsWithIds.put(R.id.include_authority_layout, 24);
        sViewsWithIds.put(R.id.empty_view, 25);
        sViewsWithIds.put(R.id.top_titleview, 28);
        sViewsWithIds.put(R.id.iv_search, 29);
        sViewsWithIds.put(R.id.rlRankingNum, 30);
        sViewsWithIds.put(R.id.rlanpanshangzhangshu, 31);
        sViewsWithIds.put(R.id.rels, 32);
        sViewsWithIds.put(R.id.footer_ll, 33);
        sViewsWithIds.put(R.id.tv_vipusetip, 34);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.widget.RelativeLayout mboundView22;
    @NonNull
    public final android.widget.RelativeLayout mboundView5;

    public NewstockHistorySponsorProjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public NewstockHistorySponsorProjectBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which matches the two cases in
        // onFieldChange. Slots 26 and 27 are cast to binding types rather than views because they
        // hold included layouts.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[25]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[18]
            , (com.ixnelia.module_newstock.databinding.NewstockHistorySponsorShareListHeaderBinding) bindings[26]
            , (com.ixnelia.module_newstock.view.MyCHScrollView3) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.pulltorefresh.library.PullToRefreshListView) bindings[23]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[1]
            , (com.velverio.market.databinding.NewstockHistorySponsorHeadBinding) bindings[27]
            , (com.evdevan.comm.view.TopTitleView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        this.a.setTag(null);
        this.c.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.i.setTag(null);
        // Registering the included binding as contained routes its rebind requests through this
        // binding. Its views are handled by its own binding, not by the setTag calls here.
        setContainedBinding(this.j);
        // These views have no field in the parent, but executeBindings styles them, so they are
        // kept locally.
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.k.setTag(null);
        this.l.setTag(null);
        this.m.setTag(null);
        this.o.setTag(null);
        this.r.setTag(null);
        setContainedBinding(this.s);
        this.u.setTag(null);
        this.v.setTag(null);
        this.x.setTag(null);
        this.y.setTag(null);
        this.z.setTag(null);
        this.A.setTag(null);
        this.B.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit 0x8 is left, and the 0xc mask in executeBindings catches
                // it.
                mDirtyFlags = 0x8L;
        }
        // Both contained bindings are invalidated as well, so a full refresh reaches their views
        // and not only this layout's.
        j.invalidateAll();
        s.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass owed by either contained binding counts as pending here, because executeBindings
        // runs both of them.
        if (j.hasPendingBindings()) {
            return true;
        }
        if (s.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is accepted; other ids return false. Unboxing a null argument throws
        // NullPointerException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The night bit in this binding is 0x4, because bits 0x1 and 0x2 are taken by the two
            // observed fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that both contained bindings use the same lifecycle as this
        // one.
        j.setLifecycleOwner(lifecycleOwner);
        s.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the two observed fields declared to the parent. Any other id
        // returns false without touching the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeMyss((com.ixnelia.module_newstock.databinding.NewstockHistorySponsorShareListHeaderBinding) object, fieldId);
            case 1 :
                return onChangeTopHead((com.velverio.market.databinding.NewstockHistorySponsorHeadBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMyss(com.ixnelia.module_newstock.databinding.NewstockHistorySponsorShareListHeaderBinding MyssObj, int fieldId) {
        // Only a whole-object change (BindingPropertyIds._all) marks myss dirty. Other field ids return false and
        // leave the flags unchanged.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeMyss, but a whole-object change sets bit 0x2 instead.
     */
    public final boolean onChangeTopHead(com.velverio.market.databinding.NewstockHistorySponsorHeadBinding TopHeadObj, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Bits are taken and cleared under the lock, so a change arriving mid-pass sets a new
            // bit and schedules another pass.
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // 0xc is the night bit 0x4 plus the refresh bit 0x8. Bits 0x1 and 0x2 fall outside it:
        // flags of 0x2 give 0x2 & 0xc = 0, so no view is restyled and only the two
        // executeBindingsOn calls run.
        if ((dirtyFlags & 0xcL) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.a, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.b, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.c, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setEditTextHintColorBG(this.c, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.e, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.f, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.i, isNight);
            // The flag is pushed into the contained binding through its setter instead of being
            // styled here.
            this.j.setIsNight(isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRightArrowBA(this.mboundView11, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.mboundView13, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.mboundView15, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.mboundView17, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRoundBgBG(this.mboundView2, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView22, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setRoundBgBG(this.mboundView5, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.l, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.m, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.o, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.r, isNight);
            this.s.setIsNight(isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.u, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.v, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.x, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.y, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.z, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.A, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.B, isNight);
        }
        // The contained bindings run in the same pass, after the flag has been pushed to them, and
        // they run even when the mask test above failed.
        executeBindingsOn(j);
        executeBindingsOn(s);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myss
        flag 1 (0x2L): topHead
        flag 2 (0x4L): isNight
        flag 3 (0x8L): null
    flag mapping end*/
}
