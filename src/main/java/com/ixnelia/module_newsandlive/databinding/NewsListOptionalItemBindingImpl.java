/*
 * Builds the binding for a news list item that declares a night-mode variable but binds no
 * expression to any view. The constructor maps twelve slots, passes the typed views to the base
 * class, clears the root's tag and schedules a first pass. setIsNight only stores the value, so
 * changing it triggers no rebind, and executeBindings only clears the dirty flags.
 */
package com.ixnelia.module_newsandlive.databinding;

import android.view.View;

import com.ixnelia.module_newsandlive.R;

import unnamed.BindingPropertyIds;

public class NewsListOptionalItemBindingImpl extends NewsListOptionalItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 come from this table; slot 0 is the root layout, newsItemLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relative_news_title, 1);
        sViewsWithIds.put(R.id.iv_news, 2);
        sViewsWithIds.put(R.id.tv_news_title, 3);
        sViewsWithIds.put(R.id.ll_stock_name, 4);
        sViewsWithIds.put(R.id.stock_name1, 5);
        sViewsWithIds.put(R.id.stock_name_number_zdf, 6);
        sViewsWithIds.put(R.id.new_little_title, 7);
        sViewsWithIds.put(R.id.tv_news_from, 8);
        sViewsWithIds.put(R.id.viewline, 9);
        sViewsWithIds.put(R.id.tv_news_time, 10);
        sViewsWithIds.put(R.id.divider_line, 11);
    }

    public NewsListOptionalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 12 must exceed the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public NewsListOptionalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (com.banner.RoundAngleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Only the root has its tag cleared, because no other view is written by a binding.
        this.newsItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate flag; its only effect is that hasPendingBindings
                // reports true until the next pass.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so this layout accepts only isNight.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, so views keep their layout-defined colors whatever
     * value is stored.
     */
    public void setIsNight(java.lang.Boolean IsNight) {
        this.isNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Has nothing to apply; resetting the flags makes hasPendingBindings return false after
        // the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
