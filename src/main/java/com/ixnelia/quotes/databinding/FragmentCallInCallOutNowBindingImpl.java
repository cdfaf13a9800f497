/*
 * Applies one nullable Boolean night flag to the two dividers, the footer, the header texts and
 * the title texts of a layout with a radio group, a sortable title row and a refreshable list. The
 * constructor fills a 28-slot view array through mapBindings and passes most slots to the parent
 * binding. It keeps slots 4 and 8 as its own fields, clears binding tags and invalidates.
 * setIsNight and setVariable set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits under the object lock and applies the unboxed flag view by view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class FragmentCallInCallOutNowBindingImpl extends FragmentCallInCallOutNowBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 27 come from this id table. Slots 0 to 10 are not listed, so mapBindings fills
     * them from binding tags.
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
        sViewsWithIds.put(R.id.rl_leijizhangdiefu, 22);
        sViewsWithIds.put(R.id.img_zhangdiefu_sort, 23);
        sViewsWithIds.put(R.id.smartRefreshLayout, 24);
        sViewsWithIds.put(R.id.rv_list, 25);
        sViewsWithIds.put(R.id.llNoData, 26);
        sViewsWithIds.put(R.id.ivEmpty1, 27);
    }
    // views
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView8;

    public FragmentCallInCallOutNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 slots span indices 0 to 27, the highest index used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public FragmentCallInCallOutNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange has no field to watch.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Nulling the tags drops the markers mapBindings used to find these views.
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        // Slots 4 and 8 are not given to the parent, so they are kept here as fields.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlRoot.setTag(null);
        this.tvFooter.setTag(null);
        this.tvTitleThird.setTag(null);
        this.tvTitleFourth.setTag(null);
        this.tvTitleSecond.setTag(null);
        this.tvHeaderLeft.setTag(null);
        this.tvHeaderRight.setTag(null);
        // invalidateAll must follow every assignment so a pass cannot start on a partly built
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing whatever was there; executeBindings runs its block
                // when 0x2 or 0x1 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags, including the all-ones start value, mean a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Handles only the isNight id and reports false for any other id without side effects. A
        // null value is accepted and later reads as false.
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
        // The value is written before the dirty bit so the pass that follows reads it.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // notifyPropertyChanged tells property listeners first, then requestRebind schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags as one locked step means a concurrent setIsNight either
        // lands in this pass or sets a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox returns false for null, so a never-set flag binds every view with false.
            androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }
        // Example: setIsNight(false) leaves dirtyFlags at 0x1, and 0x1 & 0x3 is 1, so every view
        // below is rebound with false.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.getInstance().setNewDividerColor(this.dividerTop, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.getInstance().setNewDividerColor(this.dividerBottom, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            // The footer uses the instance method setBase999Color, unlike the static setBase999
            // helper used in the other files.
            ChangeSkinUtils.getInstance().setBase999Color(this.tvFooter, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.tvTitleThird, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.tvTitleFourth, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.tvTitleSecond, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase666(this.tvHeaderLeft, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseA6A9B6(this.tvHeaderRight, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
