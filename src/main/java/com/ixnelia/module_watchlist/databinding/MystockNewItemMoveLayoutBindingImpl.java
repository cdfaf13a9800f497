package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_new_item_move_layout: it binds no expressions, only hands over its views (found by id).
 */
public class MystockNewItemMoveLayoutBindingImpl extends MystockNewItemMoveLayoutBinding {

    public MystockNewItemMoveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) root.findViewById(R.id.bubble_text)
            , (android.view.View) root.findViewById(R.id.stock_divide_line)
            , (android.widget.ImageView) root.findViewById(R.id.iv_stock_event)
            , (android.widget.RelativeLayout) root
            , (android.widget.LinearLayout) root.findViewById(R.id.item_click_ll)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_ll)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_move_container)
            , (android.widget.LinearLayout) root.findViewById(R.id.id_move_layout)
            , (android.widget.ImageView) root.findViewById(R.id.iv_stock_hold)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_red_green_bg)
            , (android.widget.LinearLayout) root.findViewById(R.id.xjlayout)
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) root.findViewById(R.id.horizontal_scrollview)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_simpleol)
            , (com.ixnelia.watchlist.ui.view.MyStockSimpleOLChart) root.findViewById(R.id.mysimpleolchart)
            , (android.widget.RelativeLayout) root.findViewById(R.id.ll_stockinfo2)
            , (android.widget.TextView) root.findViewById(R.id.tv_bbi)
            , (android.widget.TextView) root.findViewById(R.id.tv_cje)
            , (android.widget.TextView) root.findViewById(R.id.tv_cjl)
            , (android.widget.TextView) root.findViewById(R.id.tv_hsl)
            , (android.widget.TextView) root.findViewById(R.id.tv_jk)
            , (android.widget.TextView) root.findViewById(R.id.tv_msgs)
            , (android.widget.TextView) root.findViewById(R.id.tv_msje)
            , (android.widget.TextView) root.findViewById(R.id.tv_panhouxj)
            , (android.widget.TextView) root.findViewById(R.id.tv_panhouzde)
            , (android.widget.TextView) root.findViewById(R.id.tv_panhoudzf)
            , (android.widget.TextView) root.findViewById(R.id.tv_xj)
            , (android.widget.TextView) root.findViewById(R.id.tv_code2)
            , (android.widget.TextView) root.findViewById(R.id.tv_name)
            , (android.widget.TextView) root.findViewById(R.id.tv_syl)
            , (android.widget.TextView) root.findViewById(R.id.tv_sz)
            , (android.widget.TextView) root.findViewById(R.id.tv_zd)
            , (android.widget.TextView) root.findViewById(R.id.tv_zde)
            , (android.widget.TextView) root.findViewById(R.id.tv_dzf)
            , (android.widget.TextView) root.findViewById(R.id.tv_zdf_20)
            , (android.widget.TextView) root.findViewById(R.id.tv_zdf_5)
            , (android.widget.TextView) root.findViewById(R.id.tv_zdf_ytd)
            , (android.widget.TextView) root.findViewById(R.id.tv_zf)
            , (android.widget.TextView) root.findViewById(R.id.tv_zg)
            , (android.widget.TextView) root.findViewById(R.id.tv_zs)
            , (android.widget.TextView) root.findViewById(R.id.tv_zxl)
            , (android.widget.LinearLayout) root.findViewById(R.id.zdelayout)
            , (android.widget.LinearLayout) root.findViewById(R.id.dzflayout)
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
