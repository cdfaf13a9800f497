/*
 * Builds the filter options for the condition-order list popup. Every option shares the same type
 * key, carries a localized label followed by its count in brackets, and maps to an order type.
 * Counts are read by position from params, and buy and sell options are added only on the history
 * condition-order page.
 */
package com.fennoto.css.app.order

import android.text.TextUtils
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean
import com.fennoto.module.tradeorder.R
import unnamed.OrderListPresenter
import unnamed.ConditionOrderView
import unnamed.OrderType
import unnamed.ResourceUtils

class CSS_ConditionOrderItemPresenter(view: ConditionOrderView, formPage: String) :
    OrderListPresenter(view, formPage) {

    /**
     * 返回筛选条件列表
     */
    override fun getFilterConditionList(vararg params: Int): List<PopWindowsBean> {
        var list = ArrayList<PopWindowsBean>()
        // params[0] is the total, so a total of 12 gives the all-orders label followed by "(12)".
        list.add(
            PopWindowsBean(
                "HistoryOrderType",
                ResourceUtils.getString2(R.string.btrade_quanbudingdan) + "(" + params[0] + ")",
                OrderType.QUANBU
            )
        )
        // On this page callers must pass at least eight counts, since indices 6 and 7 are read; on
        // other pages index 4 is the highest used.
        if (TextUtils.equals(mFormPage, "HistroyConditionOrder")) {
            list.add(
                PopWindowsBean(
                    "HistoryOrderType",
                    ResourceUtils.getString2(R.string.btrade_mairudingdan) + "(" + params[6] + ")",
                    OrderType.BuyOrder
                )
            )
            list.add(
                PopWindowsBean(
                    "HistoryOrderType",
                    ResourceUtils.getString2(R.string.btrade_maichudingdan) + "(" + params[7] + ")",
                    OrderType.SellOrder
                )
            )
        }

        list.add(
            PopWindowsBean(
                "HistoryOrderType",
                ResourceUtils.getString2(R.string.btrade_daichengjiao) + "(" + params[1] + ")",
                OrderType.DaiChuFa
            )
        )
        list.add(
            PopWindowsBean(
                "HistoryOrderType",
                ResourceUtils.getString2(R.string.btrade_yichengjiao) + "(" + params[2] + ")",
                OrderType.YiChuFa
            )
        )
        // Index 3 is never read, so that count does not appear in this list.
        list.add(
            PopWindowsBean(
                "HistoryOrderType",
                ResourceUtils.getString2(R.string.btrade_yichedan) + "(" + params[4] + ")",
                OrderType.YiCheDan
            )
        )
        return list
    }
}
