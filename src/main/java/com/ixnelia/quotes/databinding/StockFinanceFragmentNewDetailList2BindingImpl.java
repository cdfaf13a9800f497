/*
 * Binds a finance detail list screen whose header container includes the header row layout. It
 * restyles a divider, the root background and three segmented radio buttons from an optional
 * Boolean, isNight. The included header binding is registered as a child: invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to it, and executeBindings ends by running
 * its pending bindings. A change reported by the header sets bit 0x1, setIsNight sets 0x2 and
 * invalidateAll sets 0x4. Only 0x2 and 0x4 restyle this screen's own views; the header bit just
 * leads to a pass that reaches the header.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockFinanceFragmentNewDetailList2BindingImpl extends StockFinanceFragmentNewDetailList2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots. The view in slot 1 contains the include of the header row layout, and that
        // layout's binding is stored in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
                , new String[]{"stock_finance_detail_new_list_item_header"}
                , new int[]{6}
                , new int[]{R.layout.stock_finance_detail_new_list_item_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 11 come from view ids. Slot 0 is the root, and slots 1 to 5 are views located
        // by their binding tags.
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
        sViewsWithIds.put(R.id.rl_bottom, 10);
        sViewsWithIds.put(R.id.rg_bottom_date, 11);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public StockFinanceFragmentNewDetailList2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public StockFinanceFragmentNewDetailList2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: the included header binding, local field 0, which
        // onFieldChange routes to onHeaderFieldChange.
        super(bindingComponent, root, 1
                , (com.ixnelia.quotes.databinding.StockFinanceDetailNewListItemHeaderBinding) bindings[6]
                , (android.view.View) bindings[2]
                , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[9]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
                , (android.widget.RadioGroup) bindings[11]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // Registers the header as a child of this binding, so a rebind the header requests is
        // passed up to this binding.
        setContainedBinding(this.header);
        this.divider.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.middleButton.setTag(null);
        this.headerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onHeaderFieldChange(com.ixnelia.quotes.databinding.StockFinanceDetailNewListItemHeaderBinding header, int fieldId) {
        // Only the catch-all field id marks the header dirty. A change to any specific header
        // property returns false and is ignored.
        if (fieldId == BindingPropertyIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full rebind also refreshes the included row.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own bits are
        // all clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.isNight = IsNight;
        synchronized (this) {
            // isNight uses bit 0x2 here because bit 0x1 belongs to the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header, so both bindings follow one lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the header, the one field declared by the count of one passed
                // to the base constructor.
                return onHeaderFieldChange((com.ixnelia.quotes.databinding.StockFinanceDetailNewListItemHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        android.graphics.drawable.Drawable middleBackground = null;
        android.graphics.drawable.Drawable rightBackground = null;
        android.graphics.drawable.Drawable leftBackground = null;
        boolean isNightJavaLangBooleanFalse = false;

        // The 0x6 mask means isNight changed or everything is invalid. A header-only change (0x1)
        // skips both this block and the view updates below.
        if ((dirtyFlags & 0x6L) != 0) {



            // A null isNight unboxes to false and selects the day drawables. For example, isNight
            // true picks the midnight, rightnight and leftnight backgrounds.
            isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x6L) != 0) {
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read isNight ? @drawable/street_goods_midnight_bg : @drawable/street_goods_midday_bg
                middleBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(middleButton.getContext(), isNightJavaLangBooleanFalse ? R.drawable.street_goods_midnight_bg : R.drawable.street_goods_midday_bg);
                // read isNight ? @drawable/street_goods_rightnight_bg : @drawable/street_goods_rightday_bg
                rightBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(rightButton.getContext(), isNightJavaLangBooleanFalse ? R.drawable.street_goods_rightnight_bg : R.drawable.street_goods_rightday_bg);
                // read isNight ? @drawable/street_goods_leftnight_bg : @drawable/street_goods_leftday_bg
                leftBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(leftButton.getContext(), isNightJavaLangBooleanFalse ? R.drawable.street_goods_leftnight_bg : R.drawable.street_goods_leftday_bg);
        }
        // Uses the same 0x6 mask as the computation above, so these calls never receive the null
        // defaults.
        if ((dirtyFlags & 0x6L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.divider, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightJavaLangBooleanFalse);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftButton, leftBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightButton, rightBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.middleButton, middleBackground);
        }
        // Runs the header's pending bindings on every pass, including passes caused only by the
        // header bit.
        executeBindingsOn(header);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): isNight
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
