/*
 * Holds the views of the records item layout: mapBindings fills a 4-slot array, three views go to
 * the base binding and the root is kept in rootLayout. It accepts an isNight variable but applies
 * nothing from it, so executeBindings only clears the dirty flags.
 */
package com.fennoto.module.tradecashio.databinding;

import android.view.View;

import com.fennoto.module.tradecashio.R;

import unnamed.BindingPropertyIds;

public class BtradeCashioRecordsItemLayoutBindingImpl extends BtradeCashioRecordsItemLayoutBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are all found by view id; only slot 0 is not listed here, and the
        // constructor takes it as rootLayout.
        sViewsWithIds.put(R.id.tv_header, 1);
        sViewsWithIds.put(R.id.hsv_scroll_content, 2);
        sViewsWithIds.put(R.id.ll_content_container, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public BtradeCashioRecordsItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BtradeCashioRecordsItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fennoto.module.tradecomm.view.BaseHorizontalScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 even though no pass here reads any bit; its effect is that
                // hasPendingBindings reports true until executeBindings runs.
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
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: unlike the other bindings in this package, it sets no dirty bit,
     * sends no property-change notice and requests no rebind, so a later change of isNight alters
     * no view.
     */
    @Override
    public void setIsNight(java.lang.Boolean Night) {
        this.isNight = Night;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
