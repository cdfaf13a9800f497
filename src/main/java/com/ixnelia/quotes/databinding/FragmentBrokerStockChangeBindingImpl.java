/*
 * Binds one nullable Boolean night flag onto a fragment layout's header background, header text,
 * title texts and root view. The constructor collects the inflated views into an 18-slot array
 * with mapBindings and passes most of them to the parent binding. It keeps slot 0 as its own
 * field, clears the binding tags and calls invalidateAll. Later, setIsNight or setVariable mark
 * the flag dirty in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * flags under the object lock and pushes the unboxed flag to every bound view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class FragmentBrokerStockChangeBindingImpl extends FragmentBrokerStockChangeBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 8 to 17 of the bindings array. Slots 0 to 7 are not listed
     * here, so mapBindings finds those views by their binding tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 8);
        sViewsWithIds.put(R.id.rbLeft, 9);
        sViewsWithIds.put(R.id.rbRight, 10);
        sViewsWithIds.put(R.id.ivShare, 11);
        sViewsWithIds.put(R.id.smartRefreshLayout, 12);
        sViewsWithIds.put(R.id.rv_list, 13);
        sViewsWithIds.put(R.id.share_Tips, 14);
        sViewsWithIds.put(R.id.llNoData, 15);
        sViewsWithIds.put(R.id.ivEmpty1, 16);
        sViewsWithIds.put(R.id.base_loading, 17);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBrokerStockChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is the array length, one slot for each index from 0 to 17 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentBrokerStockChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 before the views is the count of observed local fields, which is why onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.view.BaseLoadingView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the marker that mapBindings matched on when it filled the
        // array.
        this.clHeader.setTag(null);
        this.tvHeader.setTag(null);
        // Slot 0 is the only index not handed to the parent, so this class keeps it as its own
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitleSecond.setTag(null);
        this.tvTitleFifth.setTag(null);
        this.tvTitleFourth.setTag(null);
        this.tvTitleFirst.setTag(null);
        this.tvTitleThird.setTag(null);
        // invalidateAll comes last so that a binding pass can only start once every view field
        // above is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the night flag changed;
                // executeBindings tests both through the 0x3 mask. Assigning here drops any other
                // bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is accepted; any other id returns false and leaves the binding
        // unchanged. A non-Boolean value for isNight fails the cast with ClassCastException, while
        // null is accepted.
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
        // The value is stored before the dirty bit is set so the rebind reads the new flag.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setIsNight that lands during this pass sets
        // a fresh bit and is picked up by a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        int jybBaseWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null flag into false, so a flag that was never set binds as false.
            androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: IsNight true picks R.color.color_night_bg, while false or null picks
            // R.color.jyb_base_white, resolved through clHeader.
            jybBaseWhite = androidx.databinding.ViewDataBinding.getColorFromResource(this.clHeader, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: right after the constructor dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so this
            // block runs even though no flag was ever set.
            ViewBindingAdapter.setBackground(this.clHeader, androidx.databinding.adapters.Converters.convertColorToDrawable(jybBaseWhite));
            ChangeSkinUtils.setBase999(this.tvHeader, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBaseBackgroundItemClickCL(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase999(this.tvTitleSecond, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase999(this.tvTitleFifth, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase999(this.tvTitleFourth, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase999(this.tvTitleFirst, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase999(this.tvTitleThird, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
