package com.ixnelia.module_newstock.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_newstock.R;

import unnamed.BR;

/**
 * Binds the issue-data section of the new-stock details brief. It has one variable, isNight. Each
 * rebind re-skins text, divider, icon and background views through ChangeSkinUtils, and no data
 * values are written.
 */
public class NewstockFragmentDetailsBriefIssuedataBindingImpl extends NewstockFragmentDetailsBriefIssuedataBinding {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * slots to fill.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. Each slot must be unique and below the array size passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 94 to 113 hold the id-only views and 0 to 93 hold the tagged views. The highest
        // slot, 113, is why the array size is 114. A new entry at 114 or above would fall outside
        // the array.
        sViewsWithIds.put(R.id.add_sponsor, 96);
        sViewsWithIds.put(R.id.ll_manager, 99);
        sViewsWithIds.put(R.id.ll_bookrunner, 102);
        sViewsWithIds.put(R.id.ib_expand_manager, 100);
        sViewsWithIds.put(R.id.ib_expand_runner, 103);
        sViewsWithIds.put(R.id.imgvr, 94);
        sViewsWithIds.put(R.id.rl_baojianren, 95);
        sViewsWithIds.put(R.id.rl_manager, 97);
        sViewsWithIds.put(R.id.rl_manager_click, 98);
        sViewsWithIds.put(R.id.rl_bookrunner_click, 101);
        sViewsWithIds.put(R.id.tv_faxingpaihang, 104);
        sViewsWithIds.put(R.id.llexpend, 105);
        sViewsWithIds.put(R.id.rlAguzuixinjia, 106);
        sViewsWithIds.put(R.id.aguzuixinjia_ckhq, 107);
        sViewsWithIds.put(R.id.rl_listing_fees, 108);
        sViewsWithIds.put(R.id.rl_shizhiH, 109);
        sViewsWithIds.put(R.id.rl_cost_proportion, 110);
        sViewsWithIds.put(R.id.newstock_brief_issuedata_zgExplain, 111);
        sViewsWithIds.put(R.id.rlclickexpend, 112);
        sViewsWithIds.put(R.id.imgexpend, 113);
    }
    /**
     * These views are declared here rather than in the base binding. They are filled from the
     * bindings array in the constructor and skinned in executeBindings.
     */
    public final android.view.View divider1;
    public final android.view.View divider10;
    public final android.view.View divider11;
    public final android.view.View divider12;
    public final android.view.View divider13;
    public final android.view.View divider14;
    public final android.view.View divider15;
    public final android.view.View divider16;
    public final android.view.View divider17;
    public final android.view.View divider18;
    public final android.view.View divider19;
    public final android.view.View divider2;
    public final android.view.View divider20;
    public final android.view.View divider21;
    public final android.view.View divider22;
    public final android.view.View divider23;
    public final android.view.View divider24;
    public final android.view.View divider25;
    public final android.view.View divider26;
    public final android.view.View divider27;
    public final android.view.View divider28;
    public final android.view.View divider29;
    public final android.view.View divider3;
    public final android.view.View divider30;
    public final android.view.View divider31;
    public final android.view.View divider4;
    public final android.view.View divider5;
    public final android.view.View divider6;
    public final android.view.View divider7;
    public final android.view.View divider8;
    public final android.view.View divider9;
    public final android.widget.TextView textView31;
    public final android.widget.TextView textView34;

    public NewstockFragmentDetailsBriefIssuedataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 114 slots. Views are found by binding
        // tag or by the ids in sViewsWithIds, and a view the layout lacks leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 114, sIncludes, sViewsWithIds));
    }
    public NewstockFragmentDetailsBriefIssuedataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. The casts must follow the base constructor's parameter order. Moving an index or
        // a type here assigns a view to the wrong field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[54]
            , (android.widget.ImageButton) bindings[100]
            , (android.widget.ImageButton) bindings[103]
            , (android.widget.ImageView) bindings[113]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[102]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[105]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[87]
            , (android.widget.Button) bindings[111]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[106]
            , (android.widget.RelativeLayout) bindings[95]
            , (android.widget.RelativeLayout) bindings[101]
            , (android.widget.RelativeLayout) bindings[110]
            , (android.widget.RelativeLayout) bindings[108]
            , (android.widget.RelativeLayout) bindings[97]
            , (android.widget.RelativeLayout) bindings[98]
            , (android.widget.RelativeLayout) bindings[109]
            , (android.widget.RelativeLayout) bindings[112]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[86]
            );
        // Clears the binding tags that mapBindings used to find these views, so a view's tag is
        // free for other code once the views are bound. Only tagged views are cleared. The id-only
        // views from sViewsWithIds carry no such tag.
        this.textView62.setTag(null);
        this.textView63.setTag(null);
        this.textView65.setTag(null);
        this.textView66.setTag(null);
        this.textView10.setTag(null);
        this.textView37.setTag(null);
        this.textView41.setTag(null);
        this.textView42.setTag(null);
        this.textView29.setTag(null);
        this.textView54.setTag(null);
        this.imageView39.setTag(null);
        this.textView35.setTag(null);
        this.linearLayout0.setTag(null);
        this.linearLayout1.setTag(null);
        // Divider slots are interleaved with the text slots, for example divider1 at 11 and
        // divider18 at 6, so they must be read by their listed index and not by name order.
        this.divider1 = (android.view.View) bindings[11];
        this.divider1.setTag(null);
        this.divider10 = (android.view.View) bindings[36];
        this.divider10.setTag(null);
        this.divider11 = (android.view.View) bindings[40];
        this.divider11.setTag(null);
        this.divider12 = (android.view.View) bindings[43];
        this.divider12.setTag(null);
        this.divider13 = (android.view.View) bindings[46];
        this.divider13.setTag(null);
        this.divider14 = (android.view.View) bindings[49];
        this.divider14.setTag(null);
        this.divider15 = (android.view.View) bindings[52];
        this.divider15.setTag(null);
        this.divider16 = (android.view.View) bindings[55];
        this.divider16.setTag(null);
        this.divider17 = (android.view.View) bindings[58];
        this.divider17.setTag(null);
        this.divider18 = (android.view.View) bindings[6];
        this.divider18.setTag(null);
        this.divider19 = (android.view.View) bindings[61];
        this.divider19.setTag(null);
        this.divider2 = (android.view.View) bindings[13];
        this.divider2.setTag(null);
        this.divider20 = (android.view.View) bindings[64];
        this.divider20.setTag(null);
        this.divider21 = (android.view.View) bindings[67];
        this.divider21.setTag(null);
        this.divider22 = (android.view.View) bindings[70];
        this.divider22.setTag(null);
        this.divider23 = (android.view.View) bindings[73];
        this.divider23.setTag(null);
        this.divider24 = (android.view.View) bindings[76];
        this.divider24.setTag(null);
        this.divider25 = (android.view.View) bindings[79];
        this.divider25.setTag(null);
        this.divider26 = (android.view.View) bindings[82];
        this.divider26.setTag(null);
        this.divider27 = (android.view.View) bindings[85];
        this.divider27.setTag(null);
        this.divider28 = (android.view.View) bindings[88];
        this.divider28.setTag(null);
        this.divider29 = (android.view.View) bindings[9];
        this.divider29.setTag(null);
        this.divider3 = (android.view.View) bindings[15];
        this.divider3.setTag(null);
        this.divider30 = (android.view.View) bindings[90];
        this.divider30.setTag(null);
        this.divider31 = (android.view.View) bindings[93];
        this.divider31.setTag(null);
        this.divider4 = (android.view.View) bindings[18];
        this.divider4.setTag(null);
        this.divider5 = (android.view.View) bindings[21];
        this.divider5.setTag(null);
        this.divider6 = (android.view.View) bindings[24];
        this.divider6.setTag(null);
        this.divider7 = (android.view.View) bindings[27];
        this.divider7.setTag(null);
        this.divider8 = (android.view.View) bindings[30];
        this.divider8.setTag(null);
        this.textView31 = (android.widget.TextView) bindings[31];
        this.textView31.setTag(null);
        this.divider9 = (android.view.View) bindings[33];
        this.divider9.setTag(null);
        this.textView34 = (android.widget.TextView) bindings[34];
        this.textView34.setTag(null);
        this.textView78.setTag(null);
        this.textView92.setTag(null);
        this.textView72.setTag(null);
        this.textView22.setTag(null);
        this.textView19.setTag(null);
        this.textView48.setTag(null);
        this.textView32.setTag(null);
        this.textView5.setTag(null);
        this.textView69.setTag(null);
        this.textView51.setTag(null);
        this.textView80.setTag(null);
        this.textView8.setTag(null);
        this.textView59.setTag(null);
        this.textView56.setTag(null);
        this.textView26.setTag(null);
        this.textView87.setTag(null);
        this.textView44.setTag(null);
        this.textView7.setTag(null);
        this.textView16.setTag(null);
        this.textView4.setTag(null);
        this.imageButton3.setTag(null);
        this.textView2.setTag(null);
        this.textView91.setTag(null);
        this.textView14.setTag(null);
        this.textView83.setTag(null);
        this.textView84.setTag(null);
        this.textView38.setTag(null);
        this.textView28.setTag(null);
        this.textView20.setTag(null);
        this.textView23.setTag(null);
        this.textView53.setTag(null);
        this.textView68.setTag(null);
        this.textView74.setTag(null);
        this.textView75.setTag(null);
        this.textView12.setTag(null);
        this.textView45.setTag(null);
        this.textView77.setTag(null);
        this.textView71.setTag(null);
        this.textView17.setTag(null);
        this.textView50.setTag(null);
        this.textView47.setTag(null);
        this.textView81.setTag(null);
        this.textView60.setTag(null);
        this.textView57.setTag(null);
        this.textView25.setTag(null);
        this.textView89.setTag(null);
        this.textView86.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Must follow all field assignments, because the rebind it schedules touches every view
        // field. It makes the first pass apply a skin even if setIsNight is never called.
        invalidateAll();
    }

    /**
     * Marks everything dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means everything is dirty. It replaces the all-ones starting value.
                // Since 0x2 & 0x3 = 2, the next executeBindings re-skins all views even if isNight
                // never changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty flag is still set, meaning a pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setters and executeBindings use to write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.isNight, so callers can tell that the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.isNight == variableId) {
            // A value that is not a Boolean throws ClassCastException here. Null is accepted and
            // later counts as false.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the night-mode flag and schedules a rebind. It does not repaint synchronously.
     */
    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        // The field is written outside the lock. executeBindings reads it only after taking the
        // lock, so a pass that sees flag 0 set also sees this value.
        this.mIsNight = isNight;
        // Flag 0 (0x1) records an isNight change. 0x1 & 0x3 = 1, so the next pass re-skins every
        // view, the same as a full invalidation.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that isNight changed.
        notifyPropertyChanged(BR.isNight);
        // The rebind is deferred and coalesced, so several setIsNight calls before the next pass
        // repaint once with the latest value.
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never requires a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies the current skin to every bound view. The views skinned here are the ones whose tags
     * were cleared in the constructor. The id-only views from sViewsWithIds, such as the expand
     * buttons, keep whatever look the layout or other code gives them.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset atomically. A setIsNight that arrives during this pass sets a
        // flag again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isNight is read once, so every view in this pass uses the same value even if it changes
        // mid-pass.
        java.lang.Boolean isNight = mIsNight;
        // Defaults to false, which selects the day skin when no flag is dirty or isNight is null.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        // Mask 0x3 covers flag 0 (isNight changed) and flag 1 (full invalidation). Either one
        // re-derives the unboxed value. Flags outside the mask trigger nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight)
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        // Uses the same mask as above, so the unboxed value is always computed before it is used
        // here. With no relevant flag set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // Text views get one of two colour helpers, chosen per view. The helper choice
            // determines the day and night colours of that view and must stay paired with the
            // view.
            ChangeSkinUtils.set333ToCCCColorBA(this.textView62, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView63, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView65, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView66, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView10, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView37, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView41, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView42, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView29, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView54, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // Image views use icon-specific helpers rather than the text colour helpers.
            ChangeSkinUtils.setQusIconBgBG(this.imageView39, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView35, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // linearLayout0 and linearLayout1 take the base background, so the whole section
            // switches background together with its text.
            ChangeSkinUtils.setBaseBackgroundCl(this.linearLayout0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.linearLayout1, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // Every divider gets the same divider colour for the chosen mode.
            ChangeSkinUtils.setDividerColor(this.divider1, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider10, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider11, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider12, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider13, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider14, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider15, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider16, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider17, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider18, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider19, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider2, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider20, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider21, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider22, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider23, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider24, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider25, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider26, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider27, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider28, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider29, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider3, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider30, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider31, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider4, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider5, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider6, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider7, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider8, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView31, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider9, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView34, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView78, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView92, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView72, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView22, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView19, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView48, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView32, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView5, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView69, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView51, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView80, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView8, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView59, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView56, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView26, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView87, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView44, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView7, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView16, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView4, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // The right-arrow button uses its own helper so its icon follows the day or night
            // mode.
            ChangeSkinUtils.setRightArrowBA(this.imageButton3, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView2, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView91, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView14, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView83, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView84, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView38, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView28, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView20, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView23, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView53, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView68, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.textView74, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView75, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView12, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView45, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView77, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView71, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView17, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView50, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView47, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView81, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView60, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView57, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView25, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView89, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView86, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
