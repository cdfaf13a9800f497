/*
 * Holds the display settings for one selectable row on the IPO apply page: title styling, a pop-up
 * option list with the selected index, the broker name, and left and right icons.
 */
package com.fennoto.module.tradeeipo.bean;

import android.view.View;

import com.fennoto.module.tradecomm.R;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;

import java.util.List;

/**
 * 打新申购页面申购item实体类
 */
public class EipoApplyItemInfo {
    public String title;
    public int applyTitleColor;
    public int applyTitleSize = -1;
    public String bottomDesc;
    public List<PopWindowsBean> applyListItems;
    public int selectItems;
    public String brokerName;
    /**
     * Icons default to tradecomm drawables, with the right icon visible unless changed.
     */
    public int leftIconResId = R.drawable.tradeassets_broker_account;
    public int rightIconRes = R.drawable.tradecomm_arrow_right;
    public int rightIconResVisibility = View.VISIBLE;
    public String rightDes;
}
