/*
 * Holds the views of the profit-and-loss share layout: twenty-one views found by id plus the root
 * layout, with the twenty-one passed to the base class in the order its constructor expects. It
 * declares an isNight variable but binds no expressions, so the only bookkeeping is the dirty
 * flag, which executeBindings resets to zero.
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

public class TradecommShareTypeProfitandlossBindingImpl extends TradecommShareTypeProfitandlossBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets a fixed slot in the bindings array. These numbers are the indices the
        // second constructor reads, so changing one means changing the matching cast there as
        // well.
        sViewsWithIds.put(R.id.rl_mainbg, 1);
        sViewsWithIds.put(R.id.ll_toplogo, 2);
        sViewsWithIds.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.img_type, 5);
        sViewsWithIds.put(R.id.tv_stock, 6);
        sViewsWithIds.put(R.id.rlsharetype, 7);
        sViewsWithIds.put(R.id.tv_shareType, 8);
        sViewsWithIds.put(R.id.tvbizhong, 9);
        sViewsWithIds.put(R.id.share_value, 10);
        sViewsWithIds.put(R.id.rl_stock_money, 11);
        sViewsWithIds.put(R.id.xianjia, 12);
        sViewsWithIds.put(R.id.xianjiavalue, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.chengben, 15);
        sViewsWithIds.put(R.id.chengbenvalue, 16);
        sViewsWithIds.put(R.id.rl_bottom, 17);
        sViewsWithIds.put(R.id.img_head, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.tv_time, 20);
        sViewsWithIds.put(R.id.img_qrcode, 21);
    }
    /**
     * The root view, from slot 0. It is kept in this field rather than passed to the base class,
     * and its tag is cleared in the constructor.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TradecommShareTypeProfitandlossBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: index 0 for the root plus indices 1 to 21 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public TradecommShareTypeProfitandlossBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base class constructor, not the slot order. For example,
        // slot 15 (chengben) comes first, slot 16 second, and slot 13 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once the view has been captured, just as the holding-list
        // header binding clears the tags of its views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag in use. executeBindings has nothing to bind, so the requested
                // rebind just clears it.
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
        // Accepts only isNight. The value must be non-null, because the Boolean is unboxed into
        // setIsNight's boolean parameter.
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
     * Only stores the value. It sets no flag and requests no rebind, since executeBindings reads
     * nothing.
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
        // With no bound expressions, a binding pass only zeroes the flags, so hasPendingBindings
        // stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
