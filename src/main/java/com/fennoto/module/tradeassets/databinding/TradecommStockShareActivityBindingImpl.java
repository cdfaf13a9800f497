/*
 * Holds the views of the stock share screen: a title bar, a view pager with a dot container and
 * four dot views, and four rows that each hold an image view and a text view, twenty-four views in
 * all. The root also goes to the base class as rlRoot, so only its tag is cleared here. isNight is
 * accepted but never read, and executeBindings only resets the dirty flags.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

import unnamed.BindingPropertyIds;

public class TradecommStockShareActivityBindingImpl extends TradecommStockShareActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 23 are the indices the second constructor casts, and the root takes slot 0.
        sViewsWithIds.put(R.id.tv_status_bar, 1);
        sViewsWithIds.put(R.id.ll_title_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.dotslayout, 6);
        sViewsWithIds.put(R.id.v_dot0, 7);
        sViewsWithIds.put(R.id.v_dot1, 8);
        sViewsWithIds.put(R.id.v_dot2, 9);
        sViewsWithIds.put(R.id.v_dot3, 10);
        sViewsWithIds.put(R.id.rlchange, 11);
        sViewsWithIds.put(R.id.rl_yingkuibili, 12);
        sViewsWithIds.put(R.id.imgyingkuibili, 13);
        sViewsWithIds.put(R.id.tv_yingkuibili, 14);
        sViewsWithIds.put(R.id.rl_yingkuijine, 15);
        sViewsWithIds.put(R.id.imgyingkuijine, 16);
        sViewsWithIds.put(R.id.tv_yingkuijine, 17);
        sViewsWithIds.put(R.id.rl_chicangliebiao, 18);
        sViewsWithIds.put(R.id.imgchicangliebiao, 19);
        sViewsWithIds.put(R.id.tv_chicangliebiao, 20);
        sViewsWithIds.put(R.id.rl_chengjiaozonge, 21);
        sViewsWithIds.put(R.id.imgchengjiaozonge, 22);
        sViewsWithIds.put(R.id.tv_chengjiaozonge, 23);
    }

    public TradecommStockShareActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 = the root at index 0 plus the 23 id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public TradecommStockShareActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 6 (dotslayout) is first and slot 5
        // (the ViewPager) is last. Slot 3, iv_back, is cast to TextView, so that view must be a
        // TextView in the layout or construction fails.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // rlRoot is the root from slot 0. The base class keeps it, so its tag is cleared through
        // that field.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only isNight, and returns false for any other variable id. The value must be a
        // non-null Boolean, because it is unboxed into setIsNight's boolean parameter.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without setting a dirty flag, since no view reads it.
     */
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
