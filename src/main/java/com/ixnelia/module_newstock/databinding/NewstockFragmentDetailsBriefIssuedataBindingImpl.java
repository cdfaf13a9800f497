/*
 * Applies a day or night colour scheme to a brief issue-data details screen: the constructor looks
 * up every view of the inflated layout and stores them in the superclass and local fields, and
 * executeBindings pushes one Boolean, isNight, through ChangeSkinUtils helpers onto each styled
 * text, image, background and divider view. Changes enter through setVariable or setIsNight, which
 * set a bit in mDirtyFlags and schedule a rebind; invalidateAll sets the other bit.
 * executeBindings later reads and clears those bits under the object's lock and repaints only when
 * one of them is set. No observable fields are tracked, so isNight is the only input that drives a
 * repaint.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

/**
 * Binding for one layout whose only variable is isNight; most view references live in the
 * superclass and are filled through its constructor, while the divider views and two text views
 * are kept here.
 */
public class NewstockFragmentDetailsBriefIssuedataBindingImpl extends NewstockFragmentDetailsBriefIssuedataBinding {

    /**
     * No included sub-layouts are mapped, so mapBindings has no include slots to fill.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view id to its slot in the bindings array, for views that have an id but no
     * binding expression; mapBindings places each such view at the slot given here.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The twenty slots 94 to 113 are filled from this table and cover the top of the 114-slot
        // array; slots 0 to 93 are taken by views found through their layout tags, so a new
        // id-only view needs a free slot and a matching array size.
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.add_sponsor, 96);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.ll_manager, 99);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.ll_bookrunner, 102);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.ib_expand_manager, 100);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.ib_expand_runner, 103);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.imgvr, 94);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.rl_baojianren, 95);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.rl_manager, 97);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.rl_manager_click, 98);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.rl_bookrunner_click, 101);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.tv_faxingpaihang, 104);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.llexpend, 105);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.rlAguzuixinjia, 106);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.aguzuixinjia_ckhq, 107);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.rl_listing_fees, 108);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.rl_shizhiH, 109);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.rl_cost_proportion, 110);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.newstock_brief_issuedata_zgExplain, 111);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.rlclickexpend, 112);
        sViewsWithIds.put(com.ixnelia.module_newstock.R.id.imgexpend, 113);
    }
    /**
     * References to the divider views; each is recoloured through setDividerColor on every
     * repaint, so a divider added to the layout must also be added here, in the constructor and in
     * executeBindings.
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
    /**
     * Two text views held only by this class; executeBindings gives both the same styling call as
     * several of the superclass text views.
     */
    public final android.widget.TextView textView31;
    public final android.widget.TextView textView34;

    /**
     * Inflation path: mapBindings walks the root view and returns an array of 114 slots, indexed
     * by layout tag number or by the sViewsWithIds table, which the second constructor then
     * unpacks.
     */
    public NewstockFragmentDetailsBriefIssuedataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count must be larger than the highest index used; 113 is the largest, so 114 is
        // the smallest count that fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 114, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; each cast below must match the widget type at that slot, or
     * a ClassCastException is thrown while the screen is created.
     */
    public NewstockFragmentDetailsBriefIssuedataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange always returning false; the casts that follow hand each slot to the
        // superclass constructor in the order of its parameters.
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
        // Clearing the tags on the bound views removes the slot markers mapBindings used to find
        // them, which leaves each view's tag empty for other code.
        this.b.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        this.j.setTag(null);
        this.k.setTag(null);
        this.l.setTag(null);
        this.p.setTag(null);
        this.r.setTag(null);
        this.t.setTag(null);
        this.v.setTag(null);
        // Divider slots are spread through the layout rather than grouped, for example divider18
        // sits at slot 6 and divider29 at slot 9, so the number in a field name does not give its
        // slot.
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
        // textView31 and textView34 share the slot run of the dividers, at 31 and 34 with divider9
        // at 33 between them.
        this.textView31 = (android.widget.TextView) bindings[31];
        this.textView31.setTag(null);
        this.divider9 = (android.view.View) bindings[33];
        this.divider9.setTag(null);
        this.textView34 = (android.widget.TextView) bindings[34];
        this.textView34.setTag(null);
        // Views reached through the superclass fields get their tag cleared the same way; the
        // id-only views in slots 94 to 113 are not cleared here.
        this.x.setTag(null);
        this.y.setTag(null);
        this.z.setTag(null);
        this.A.setTag(null);
        this.B.setTag(null);
        this.C.setTag(null);
        this.D.setTag(null);
        this.E.setTag(null);
        this.F.setTag(null);
        this.G.setTag(null);
        this.H.setTag(null);
        this.I.setTag(null);
        this.J.setTag(null);
        this.K.setTag(null);
        this.L.setTag(null);
        this.M.setTag(null);
        this.O.setTag(null);
        this.P.setTag(null);
        this.Q.setTag(null);
        this.R.setTag(null);
        this.S.setTag(null);
        this.T.setTag(null);
        this.d0.setTag(null);
        this.e0.setTag(null);
        this.f0.setTag(null);
        this.g0.setTag(null);
        this.h0.setTag(null);
        this.j0.setTag(null);
        this.k0.setTag(null);
        this.l0.setTag(null);
        this.m0.setTag(null);
        this.n0.setTag(null);
        this.o0.setTag(null);
        this.p0.setTag(null);
        this.q0.setTag(null);
        this.r0.setTag(null);
        this.s0.setTag(null);
        this.t0.setTag(null);
        this.u0.setTag(null);
        this.v0.setTag(null);
        this.w0.setTag(null);
        this.x0.setTag(null);
        this.y0.setTag(null);
        this.z0.setTag(null);
        this.A0.setTag(null);
        this.B0.setTag(null);
        this.C0.setTag(null);
        // Links the root view to this binding so that it can be found again from the root.
        setRootTag(root);
        // Marks the binding fully dirty and schedules the first pass, so the screen gets a colour
        // scheme even if isNight is never set; with isNight still null that first pass applies the
        // false, or day, scheme.
        invalidateAll();
    }

    /**
     * Forces a full repaint by setting the dirty bits to exactly 0x2, the bit for invalidate-all,
     * and discarding any other pending bit.
     */
    @Override
    public void invalidateAll() {
        // Dirty bits are read and written only while holding this object's lock, which keeps this
        // write apart from the snapshot-and-clear in executeBindings.
        synchronized(this) {
                // Assignment rather than OR is enough here, because executeBindings tests the mask
                // 0x3 and bit 0x2 alone passes that test.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of repainting right away, so several changes made
        // together collapse into one pass.
        requestRebind();
    }

    /**
     * Reports whether a repaint is still owed: true as long as any dirty bit is set, false once
     * executeBindings has cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, so both the isNight bit 0x1 and the invalidate bit 0x2
            // are reported as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BindingPropertyIds.isNight, so callers can tell that the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Starts as true and is cleared only in the fallback branch, so the return value says
        // whether the id was accepted.
        boolean variableSet = true;
        // Casts straight to Boolean, so a non-Boolean value passed under the isNight id throws a
        // ClassCastException; a null value passes and later unboxes to false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            // An unknown id changes nothing: no dirty bit is set and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Records a new night flag and schedules a repaint; it sets bit 0x1 even when the value has
     * not changed, so calling it twice with the same value still repaints.
     */
    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        // The value is stored before the dirty bit is set, so a pass that sees the bit also sees
        // this value, since executeBindings reads mIsNight after its own locked section.
        this.mIsNight = isNight;
        synchronized(this) {
            // Adds bit 0 with OR so that a pending invalidate-all bit 0x2 is kept; for example 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that watch the isNight property of this binding that it changed.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Asks for a deferred pass; the colours change only when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Called when a watched observable field changes; this binding registers none, so it never
     * reports a change and never triggers a repaint this way.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies the current night flag to every styled view in one pass; its result is the colours
     * left on the views, and it does nothing when neither dirty bit is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits in one locked step, so a setIsNight that runs after
        // this point sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            // The local copy is what the rest of the method tests; later changes to mDirtyFlags do
            // not affect this pass.
            dirtyFlags = mDirtyFlags;
            // Clearing here is what makes hasPendingBindings return false once the pass has
            // started.
            mDirtyFlags = 0;
        }
        // Read once into a local so that every view in this pass gets the same value even if the
        // field changes partway through.
        java.lang.Boolean isNight = mIsNight;
        // Defaults to false, which is the value used if neither bit is set, although no view is
        // touched in that case.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        // The mask 0x3 covers both bits, so either an isNight change (0x1) or an invalidate-all
        // (0x2) leads to unboxing; flags 0x0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isNight)
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        // Same mask as above, so the unboxed value and the view updates are always taken or
        // skipped together. Example: setIsNight(true) leaves flags at 0x1, 0x1 & 0x3 is 1, and
        // every call below receives true.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text view gets one of two text styling helpers from ChangeSkinUtils, chosen per
            // view; the only input is the unboxed flag, where null counts as false.
            ChangeSkinUtils.set333ToCCCColorBA(this.b, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.d, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.e, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.f, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.g, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.h, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.i, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.j, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.k, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.l, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // Two views get helpers of their own, one here and one further down, rather than a
            // text colour.
            ChangeSkinUtils.setQusIconBgBG(this.p, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.r, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // These two views have their background styled rather than their text.
            ChangeSkinUtils.setBaseBackgroundCl(this.t, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.v, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // Every divider field gets the same divider helper, so all separators change together
            // when the flag flips.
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
            // The two text views held by this class get the same helper as several of the
            // superclass text views.
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView31, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setDividerColor(this.divider9, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.textView34, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.x, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.y, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.z, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.A, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.B, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.C, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.D, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.E, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.F, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.G, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.H, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.I, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.J, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.K, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.L, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.M, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.O, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.P, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.Q, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.R, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // The second view with a helper of its own gets the right-arrow helper.
            ChangeSkinUtils.setRightArrowBA(this.S, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.T, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.d0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.e0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.f0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.g0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.h0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.j0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.k0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.l0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.m0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.n0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.o0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.p0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.q0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.r0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.s0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.t0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.u0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.v0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.w0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.x0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.y0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.z0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.A0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666To858B96ColorBA(this.B0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // Last styling call of the pass; after it the views show the scheme for the flag read
            // at the start, and no further pass runs until a dirty bit is set again.
            ChangeSkinUtils.setBase666To858B96ColorBA(this.C0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
