/*
 * Applies one nullable Boolean night flag to the divider and text views of a layout that holds two
 * lists, two radio groups and several sortable title rows. The constructor fills a 45-slot view
 * array through mapBindings and passes most slots to the parent binding. It keeps slots 4 and 8
 * itself, clears binding tags and invalidates everything. setIsNight and setVariable record a
 * change in mDirtyFlags and request a rebind. executeBindings then takes and clears those flags
 * under the object lock and calls a skin helper for each bound view with the unboxed flag.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class FragmentCallInCallOutHistoryBindingImpl extends FragmentCallInCallOutHistoryBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: slots 15 to 44 are found by view id. Slots 0 to 14 are absent and come
     * from binding tags in the layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_radio_group, 15);
        sViewsWithIds.put(R.id.rb_ganggutonghu, 16);
        sViewsWithIds.put(R.id.rb_ganggutongshen, 17);
        sViewsWithIds.put(R.id.rl_top, 18);
        sViewsWithIds.put(R.id.rl_tip, 19);
        sViewsWithIds.put(R.id.img_tip, 20);
        sViewsWithIds.put(R.id.rl_update, 21);
        sViewsWithIds.put(R.id.img_share, 22);
        sViewsWithIds.put(R.id.rl_rbGroup, 23);
        sViewsWithIds.put(R.id.rdGroup, 24);
        sViewsWithIds.put(R.id.rball, 25);
        sViewsWithIds.put(R.id.rbcalledout, 26);
        sViewsWithIds.put(R.id.ll_list_title, 27);
        sViewsWithIds.put(R.id.rl_callintime, 28);
        sViewsWithIds.put(R.id.img_time_sort, 29);
        sViewsWithIds.put(R.id.rl_callouttime, 30);
        sViewsWithIds.put(R.id.img_time_out_sort, 31);
        sViewsWithIds.put(R.id.ll_list_past_title, 32);
        sViewsWithIds.put(R.id.rl_past_callintime, 33);
        sViewsWithIds.put(R.id.img_past_time_sort, 34);
        sViewsWithIds.put(R.id.rl_past_callouttime, 35);
        sViewsWithIds.put(R.id.img_past_time_out_sort, 36);
        sViewsWithIds.put(R.id.rl_past_leijizhangdiefu, 37);
        sViewsWithIds.put(R.id.img_past_zhangdiefu_sort, 38);
        sViewsWithIds.put(R.id.smartRefreshLayout, 39);
        sViewsWithIds.put(R.id.rv_list, 40);
        sViewsWithIds.put(R.id.smartRefreshLayout_past, 41);
        sViewsWithIds.put(R.id.rv_past_list, 42);
        sViewsWithIds.put(R.id.llNoData, 43);
        sViewsWithIds.put(R.id.ivEmpty1, 44);
    }
    // views
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView8;

    public FragmentCallInCallOutHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 45 slots cover indices 0 through 44, the highest index read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    public FragmentCallInCallOutHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 tells the parent there are no observed local fields, matching
        // onFieldChange, which returns false.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[44]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[39]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag is cleared once the view is in the array, removing the marker mapBindings
        // matched on.
        this.j.setTag(null);
        this.k.setTag(null);
        this.l.setTag(null);
        // Slots 4 and 8 are the only indices not handed to the parent, so they are kept here as
        // this class's own fields.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.w.setTag(null);
        this.I.setTag(null);
        this.J.setTag(null);
        this.K.setTag(null);
        this.L.setTag(null);
        this.M.setTag(null);
        this.N.setTag(null);
        this.O.setTag(null);
        this.P.setTag(null);
        this.Q.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll runs last so no pass can
        // start before the fields are assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing clears other bits, and 0x2 alone is enough because
                // executeBindings only tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any dirtying call until the next executeBindings clears the flags; the
            // all-ones start value also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is handled; other ids return false with no state change. A null
        // value is stored and later unboxes to false, and a non-Boolean value fails the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        // The field is written before the dirty bit so the scheduled pass sees the new value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs property listeners, and requestRebind schedules
        // executeBindings instead of running it on this call.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a concurrent setIsNight sets a new
        // bit for the next pass instead of being swallowed by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false, so before setIsNight is ever called, each view below
            // receives false.
            androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }
        // Example: setIsNight(true) after a finished pass leaves dirtyFlags at 0x1, and 0x1 & 0x3
        // is 1, so every call below receives true.
        if ((dirtyFlags & 0x3L) != 0) {
            // The divider calls go through getInstance() while the text calls are static, and
            // every call receives the same unboxed flag.
            ChangeSkinUtils.getInstance().setNewDividerColor(this.j, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.getInstance().setNewDividerColor(this.k, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.getInstance().setNewDividerColor(this.l, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase999(this.I, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.J, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.K, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.L, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.M, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.N, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.O, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // The helper method chosen for each view is fixed in this pass, so changing which
            // helper a view gets means editing the call here.
            ChangeSkinUtils.setBase666(this.P, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.Q, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
