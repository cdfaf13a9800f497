/*
 * Resolves the 45 views of a movable watchlist row, root included, into typed fields and binds no
 * values to them. mapBindings fills a 45-slot array: slot 0 is the root, found by its tag, and
 * slots 1 to 44 come from the ids in sViewsWithIds. The second constructor passes the slots to the
 * superclass in that class's field order, casting each one to its view type. The night flag set
 * through setVariable or setIsNight is only stored, and executeBindings clears mDirtyFlags without
 * changing any view.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import com.ixnelia.module_watchlist.R;

import unnamed.BindingPropertyIds;

public class MystockNewItemMoveLayoutBindingImpl extends MystockNewItemMoveLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its slot. A repeated id would overwrite the earlier entry in the
     * SparseIntArray and leave that slot unfilled.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stock_rl, 1);
        sViewsWithIds.put(R.id.item_click_ll, 2);
        sViewsWithIds.put(R.id.ll_ll, 3);
        sViewsWithIds.put(R.id.ll_stockinfo2, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.ll_code, 6);
        sViewsWithIds.put(R.id.tv_code2, 7);
        sViewsWithIds.put(R.id.tv_stock_tip, 8);
        sViewsWithIds.put(R.id.stock_risk, 9);
        sViewsWithIds.put(R.id.iv_stock_hold, 10);
        sViewsWithIds.put(R.id.iv_stock_event, 11);
        sViewsWithIds.put(R.id.horizontal_scrollview, 12);
        sViewsWithIds.put(R.id.rl_move, 13);
        sViewsWithIds.put(R.id.id_move_layout, 14);
        sViewsWithIds.put(R.id.rl_simpleol, 15);
        sViewsWithIds.put(R.id.mysimpleolchart, 16);
        sViewsWithIds.put(R.id.xjlayout, 17);
        sViewsWithIds.put(R.id.tv_xj, 18);
        sViewsWithIds.put(R.id.tv_panhouxj, 19);
        sViewsWithIds.put(R.id.dzflayout, 20);
        sViewsWithIds.put(R.id.tv_dzf, 21);
        sViewsWithIds.put(R.id.tv_panhoudzf, 22);
        sViewsWithIds.put(R.id.zdelayout, 23);
        sViewsWithIds.put(R.id.tv_zde, 24);
        sViewsWithIds.put(R.id.tv_panhouzde, 25);
        sViewsWithIds.put(R.id.tv_zdf_ytd, 26);
        sViewsWithIds.put(R.id.tv_zdf_5, 27);
        sViewsWithIds.put(R.id.tv_zdf_20, 28);
        sViewsWithIds.put(R.id.tv_jinkai, 29);
        sViewsWithIds.put(R.id.tv_zuoshou, 30);
        sViewsWithIds.put(R.id.tv_cje, 31);
        sViewsWithIds.put(R.id.tv_hsl, 32);
        sViewsWithIds.put(R.id.tv_cjl, 33);
        sViewsWithIds.put(R.id.tv_zuigao, 34);
        sViewsWithIds.put(R.id.tv_zuidi, 35);
        sViewsWithIds.put(R.id.tv_zf, 36);
        sViewsWithIds.put(R.id.tv_syl, 37);
        sViewsWithIds.put(R.id.tv_zxl, 38);
        sViewsWithIds.put(R.id.tv_msje, 39);
        sViewsWithIds.put(R.id.tv_sz, 40);
        sViewsWithIds.put(R.id.tv_msgs, 41);
        sViewsWithIds.put(R.id.bubble_text, 42);
        sViewsWithIds.put(R.id.ll_red_green_bg, 43);
        sViewsWithIds.put(R.id.stock_divide_line, 44);
    }

    public MystockNewItemMoveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 45 is one more than the highest slot, 44, so every mapped index fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    public MystockNewItemMoveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass field order, so each one picks its slot by index.
        // Example: bubble_text is registered at 42, so bindings[42] is passed first, and
        // stock_divide_line at 44 is passed as a TextView. A view whose layout type differs from
        // its cast fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.ixnelia.watchlist.ui.view.MyStockSimpleOLChart) bindings[16]
            , (com.velverio.market.view.tableview.view.NoTouchRelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[23]
            );
        // The root is the only view located by tag, so its tag is the only one cleared.
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can
        // return it later.
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass; since nothing is bound, that pass only resets the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // isNight is the only variable this row accepts; any other id returns false.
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
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the word under the same lock that invalidateAll and hasPendingBindings use
            // when they write and read it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
