/*
 * Applies one nullable Boolean night flag to the dividers and text views of a layout with a radio
 * group, a sortable title row, a refreshable list and an empty-state view. The constructor fills a
 * 32-slot view array with mapBindings and passes most slots to the parent binding. It keeps slots
 * 4 to 7 itself, clears binding tags and invalidates. setIsNight or setVariable then set a bit in
 * mDirtyFlags and request a rebind. executeBindings reads and clears those bits under the object
 * lock and sends the unboxed flag to a skin helper for each bound view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class FragmentCallInCallOutLatencyBindingImpl extends FragmentCallInCallOutLatencyBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 31 are assigned here by view id. Slots 0 to 10 are missing from the table and
     * are found through the layout's binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_radio_group, 11);
        sViewsWithIds.put(R.id.rb_ganggutonghu, 12);
        sViewsWithIds.put(R.id.rb_ganggutongshen, 13);
        sViewsWithIds.put(R.id.rl_top, 14);
        sViewsWithIds.put(R.id.rl_tip, 15);
        sViewsWithIds.put(R.id.img_tip, 16);
        sViewsWithIds.put(R.id.rl_update, 17);
        sViewsWithIds.put(R.id.img_share, 18);
        sViewsWithIds.put(R.id.ll_list_title, 19);
        sViewsWithIds.put(R.id.rl_callintime, 20);
        sViewsWithIds.put(R.id.img_time_sort, 21);
        sViewsWithIds.put(R.id.rl_callouttime, 22);
        sViewsWithIds.put(R.id.img_time_out_sort, 23);
        sViewsWithIds.put(R.id.rl_effect_date, 24);
        sViewsWithIds.put(R.id.rl_leijizhangdiefu, 25);
        sViewsWithIds.put(R.id.img_zhangdiefu_sort, 26);
        sViewsWithIds.put(R.id.smartRefreshLayout, 27);
        sViewsWithIds.put(R.id.rv_list, 28);
        sViewsWithIds.put(R.id.llNoData, 29);
        sViewsWithIds.put(R.id.ivEmpty1, 30);
        sViewsWithIds.put(R.id.emptView, 31);
    }
    // views
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;
    public final android.widget.TextView mboundView7;

    public FragmentCallInCallOutLatencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 32 slots hold indices 0 to 31, and index 31 is the empty-state view passed to the parent
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public FragmentCallInCallOutLatencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; with none, onFieldChange never has a
        // change to handle.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[11]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are nulled only after mapBindings has read them to fill the array.
        this.i.setTag(null);
        this.j.setTag(null);
        // Slots 4, 5, 6 and 7 are not passed to the parent, so this class holds them as its own
        // fields.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.s.setTag(null);
        this.y.setTag(null);
        this.z.setTag(null);
        this.A.setTag(null);
        this.B.setTag(null);
        // invalidateAll is the last step so the first pass finds every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; together with the 0x1 bit from setIsNight it forms the
                // 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value means a pass is still owed, including the all-ones initial
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for the isNight id; other ids leave everything unchanged and return
        // false. A value of another type fails the Boolean cast.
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
        // Stored before the dirty bit is raised so the rebind reads the new value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // requestRebind schedules the pass that runs executeBindings; this call itself changes no
        // view.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them together under the lock keeps a concurrent setIsNight
        // from being lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null flag unboxes to false, so an unset flag binds the same as false.
            androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }
        // Example: after the constructor dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so all views are
        // styled once even though no flag was set.
        if ((dirtyFlags & 0x3L) != 0) {
            // The two divider calls use the helper instance from getInstance(), while the text
            // calls are static.
            ChangeSkinUtils.getInstance().setNewDividerColor(this.i, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.getInstance().setNewDividerColor(this.j, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase999(this.y, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666(this.z, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.A, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.B, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
