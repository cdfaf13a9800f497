/*
 * Binds the cash-in/out confirm dialog layout to one nullable Boolean, isNight. It restyles the
 * dialog's background, texts and three divider lines for night or day. setIsNight or invalidateAll
 * sets a dirty bit under the lock and requests a rebind. executeBindings consumes the bits, looks
 * up a night or day divider colour for each divider, then applies those colours and the
 * ChangeSkinUtils text and background styling.
 */
package com.fennoto.module.tradecashio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecashio.R;

import unnamed.BindingPropertyIds;

public class BtradeCommCashioConfirmDialogBindingImpl extends BtradeCommCashioConfirmDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list, the choose row and the confirm text take no binding expression, so they get
        // the fixed slots 7 to 9.
        sViewsWithIds.put(R.id.rc_listItem, 7);
        sViewsWithIds.put(R.id.ll_choose, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    /**
     * Views with no superclass field. dividerTop and dividerBottom receive resource colours as
     * backgrounds, and labelText receives text styling.
     */
    public final android.widget.TextView dividerTop;
    public final android.widget.TextView labelText;
    public final android.widget.TextView dividerBottom;

    public BtradeCommCashioConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9. Slots 0 to 6 come from the views the layout tags for binding, and 7
        // to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BtradeCommCashioConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor, and the 0 local fields leave
        // onFieldChange with nothing to observe.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Assigned after super so executeBindings can restyle these four views. setTag(null)
        // clears the binding tags mapBindings used.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerTop = (android.widget.TextView) bindings[2];
        this.dividerTop.setTag(null);
        this.labelText = (android.widget.TextView) bindings[3];
        this.labelText.setTag(null);
        this.dividerBottom = (android.widget.TextView) bindings[4];
        this.dividerBottom.setTag(null);
        this.tvChooseDivider.setTag(null);
        this.tvCancel.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first pass styles the dialog as day until isNight is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Both bits lead to the same work under mask 0x3, so a
                // dropped 0x1 is harmless.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the isNight id is accepted, and any other id returns false without touching state.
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
        // A null value is kept as null and rendered as day, because safeUnbox is skipped below.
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
        synchronized(this) {
            // Takes and clears the dirty bits under the lock, so a setIsNight during this pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        int dividerLineWithTradecomm1pxNightOrTradecomm1pxDay = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        int dividerLineWithTradecomm1pxNightOrTradecomm1pxDay1 = 0;
        int dividerLineWithTradecomm1pxNightOrTradecomm1pxDay2 = 0;

        // For example, invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2, so the colours are looked up
        // even though isNight was never set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (IsNight != null) {
                    // read IsNight
                    androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // night or day divider colours
                    dividerLineWithTradecomm1pxNightOrTradecomm1pxDay = ViewDataBinding.getColorFromResource(dividerBottom, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                    dividerLineWithTradecomm1pxNightOrTradecomm1pxDay1 = ViewDataBinding.getColorFromResource(dividerTop, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
                    dividerLineWithTradecomm1pxNightOrTradecomm1pxDay2 = ViewDataBinding.getColorFromResource(tvChooseDivider, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root background and the three texts go through ChangeSkinUtils, while the
            // dividers get the resolved colour converted to a drawable.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerTop, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerLineWithTradecomm1pxNightOrTradecomm1pxDay1));
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.labelText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerBottom, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerLineWithTradecomm1pxNightOrTradecomm1pxDay));
            // tvChooseDivider is a superclass field but is coloured the same way as the two local
            // dividers.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvChooseDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerLineWithTradecomm1pxNightOrTradecomm1pxDay2));
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvCancel, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
