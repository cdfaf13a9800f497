/*
 * Fills in the days-left figure for an IPO subscription item. It compares the item's end date with
 * the current time to the minute, then stores the result on the item's home-info object, creating
 * that object when it is absent.
 */
package com.fennoto.css.app.eipo

import com.fennoto.module.tradeeipo.bean.EipoJYBNewStockHomeInfo
import com.fennoto.module.tradeeipo.bean.OpenMyApplyPageBean
import java.util.Calendar
import unnamed.DateFormatUtil
import unnamed.DecimalMath
import unnamed.TradeNumberFormatUtils
import unnamed.OpenApplyPresenter
import unnamed.RefreshListView

class CSS_OpenApplyPresenter : OpenApplyPresenter {

    constructor(mView: RefreshListView) : super(mView)

    override fun handleDateToOpenApplyAdapterBean(bean: OpenMyApplyPageBean?): OpenMyApplyPageBean {
        if (bean == null) {
            // A null bean goes to the parent implementation, whose result is asserted non-null.
            return super.handleDateToOpenApplyAdapterBean(null)!!
        }

        var now_date: String = DateFormatUtil.formatCalendar(
            Calendar.getInstance(),
            "yyyy/MM/dd HH:mm"
        )
        try {
            if (bean?.stockHomeInfo_jyb == null) {
                bean?.stockHomeInfo_jyb = EipoJYBNewStockHomeInfo()
            }
            var leftDays = DateFormatUtil.daysBetween(
                now_date,
                bean.stockEndData, "yyyy/MM/dd HH:mm"
            )
            // One is added to the day difference, and the sum is formatted with no decimals, so a
            // difference of 2 shows as 3.
            bean?.stockHomeInfo_jyb?.leftdays = TradeNumberFormatUtils.cutDecimalAndGroup(
                DecimalMath.addStrings(leftDays.toString(), "1"),
                0,
                false
            )
        } catch (e: Exception) {
        }
        // Any exception in the block above is swallowed, so the bean comes back with leftdays as
        // it was before the failure.
        return bean
    }
}
