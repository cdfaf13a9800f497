/*
 * Binds the cash-in/out records screen, including an included header layout, to one nullable
 * Boolean, isNight. Bit 0x1 marks a change reported by the included header (local field 0), bit
 * 0x2 marks setIsNight, and bit 0x4 marks invalidateAll. Each invalidate, pending check and
 * lifecycle owner change is forwarded to the header binding. executeBindings restyles this screen
 * only when bit 0x2 or 0x4 is set, and it always ends by running the header's own bindings.
 */
package com.fennoto.module.tradecashio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

import unnamed.BindingPropertyIds;

public class BtradeCommCashioRecordsActivityBindingImpl extends BtradeCommCashioRecordsActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots. The LinearLayout at slot 1 contains the btrade_cashio_records_header
        // layout, whose binding is created and placed at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"btrade_cashio_records_header"},
            new int[] {7},
            new int[] {com.fennoto.module.tradecashio.R.layout.btrade_cashio_records_header});
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression get the fixed slots 6 and 8 to 12, with slot 7 taken by
        // the include.
        sViewsWithIds.put(R.id.inrl_title_bar, 6);
        sViewsWithIds.put(R.id.olkpi_metion_rl, 8);
        sViewsWithIds.put(R.id.hover_tip, 9);
        sViewsWithIds.put(R.id.dateSelcetView, 10);
        sViewsWithIds.put(R.id.lv_currency_list, 11);
        sViewsWithIds.put(R.id.emptyView, 12);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public BtradeCommCashioRecordsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public BtradeCommCashioRecordsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the header binding at index 0, which is why
        // onFieldChange handles case 0.
        super(bindingComponent, root, 1
            , (com.fennoto.module.tradecomm.view.TradeDatePickerView) bindings[10]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.fennoto.module.tradecomm.view.BaseScrollRecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fennoto.module.tradecashio.databinding.BtradeCashioRecordsHeaderBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.llColumnTitles.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llHeader.setTag(null);
        // Registers the header binding as a child of this one, so changes it reports come back
        // through onFieldChange.
        setContainedBinding(this.recordsHeader);
        this.tvColumnMiddle.setTag(null);
        this.tvColumnLeft.setTag(null);
        this.tvColumnRight.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and invalidates the header, so both are fully bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit here, because 0x1 and 0x2 are used by the header
                // and isNight.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so a full rebind also restyles its views.
        recordsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this screen even when this binding's
        // own bits are zero.
        if (recordsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
        this.mIsNight = IsNight;
        synchronized(this) {
            // isNight uses bit 0x2 in this class, not 0x1. executeBindings masks with 0x6 to
            // match.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner, so its observers follow the same lifecycle
        // as this screen.
        recordsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((com.fennoto.module.tradecashio.databinding.BtradeCashioRecordsHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (the _all field id) is accepted: it sets bit 0x1 and returns
     * true. Any other field id returns false.
     */
    public final boolean onHeaderChanged(com.fennoto.module.tradecashio.databinding.BtradeCashioRecordsHeaderBinding binding, int fieldId) {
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
        java.lang.Boolean IsNight = mIsNight;
        int baseBgColorNightOrBaseBgColorDay = 0;
        int baseBgColorNightOrBaseBgColorDay1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        int baseBgColorNightOrBaseBgColorDay2 = 0;

        // 0x6 covers only isNight (0x2) and invalidateAll (0x4). A header change alone (0x1 & 0x6
        // = 0) leaves these colours untouched, and only executeBindingsOn below runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null value leaves the flag false and selects skin_base_bg, the day colour.
                if (IsNight != null) {
                    // read IsNight
                    androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // night or day base background colours
                    baseBgColorNightOrBaseBgColorDay1 = ViewDataBinding.getColorFromResource(llHeader, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.night_base_bg : R.color.skin_base_bg);
                    baseBgColorNightOrBaseBgColorDay = ViewDataBinding.getColorFromResource(rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.night_base_bg : R.color.skin_base_bg);
                    baseBgColorNightOrBaseBgColorDay2 = ViewDataBinding.getColorFromResource(llColumnTitles, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.night_base_bg : R.color.skin_base_bg);
            }
        // For example, setIsNight(true) leaves 0x2, and 0x2 & 0x6 = 0x2, so the root, header
        // container and column titles get night_base_bg and the three column texts get the night
        // styling.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llColumnTitles, androidx.databinding.adapters.Converters.convertColorToDrawable(baseBgColorNightOrBaseBgColorDay2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(baseBgColorNightOrBaseBgColorDay));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llHeader, androidx.databinding.adapters.Converters.convertColorToDrawable(baseBgColorNightOrBaseBgColorDay1));
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvColumnMiddle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvColumnLeft, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvColumnRight, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
        // Runs outside the dirty check, so the header's pending bindings are executed on every
        // pass of this binding.
        executeBindingsOn(recordsHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
