package com.ixnelia.quotes.stock.brokerseat.data

import android.content.Context
import android.content.Intent
import android.view.Gravity
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.db.bean.MoneyBrokerList
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.service.watchlist.WatchListRouterUtils
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.language.LanguageUtil
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.view.tableview.defaultIBaseTableViewHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.brokerseat.data.model.BrokerSeatTrackingItem
import com.ixnelia.quotes.stock.brokerseat.subscribe.BrokerSeatSubscribeSettingActivity
import unnamed.MarketYiDongHelper

/**
 * Helpers of the broker-seat tracking: a seat's move label, its broker number and name as the
 * lists show them, the tracking table's header and row cells, the subscription tip and the way to
 * the subscription settings.
 */
object BrokerSeatSubscribeUtils {

    /** The seat picker (teletext's BrokerSeatSelectActivity), by class name. */
    private const val SEAT_SELECT = "com.ixnelia.quotes.quotes.teletext.ui.BrokerSeatSelectActivity"

    /**
     * The move's label as the move radar names it: optype is the radar type (RadarType), the seat's
     * side is signed, 1 sell and -1 buy (negated, it is the direction the tracking row is coloured
     * by); the radar's own sides are 1 sell, 2 buy.
     */
    fun getRadarType(optype: Int, side: Int): String =
        MarketYiDongHelper.getInstance().getDealLabel(
            BaseApplication.baseContext, optype,
            if (side < 0) MarketYiDongHelper.SIDE_TWO else if (side > 0) MarketYiDongHelper.SIDE_ONE else 0, 0.0
        )

    /** A broker number as the seat lists show it: four digits, zero-padded. */
    fun formatNumber(broker: Int): String = String.format(java.util.Locale.ROOT, "%04d", broker)

    /** The broker's name in the app's language (English, simplified or traditional Chinese). */
    fun getBrokerName(brokerList: MoneyBrokerList): String {
        val name = when (LanguageUtil.getInstance().languageType) {
            LanguageUtil.LANGUAGE_EN -> brokerList.enName
            LanguageUtil.LANGUAGE_SIMPLIFIED -> brokerList.simpleName
            else -> brokerList.traditonName
        }
        return name ?: ""
    }

    /** The toast after a subscription was changed: subscribed, or the subscription removed. */
    fun showSubscribeTip(isSuccess: Boolean) {
        JToast.toastCenter(if (isSuccess) R.string.seat_subscribe_added else R.string.seat_subscribe_removed)
    }

    /** The tracking table's columns after the time: broker, move, quantity, price (widths as the no-right backdrop's rows). */
    fun getBrokerSeatHeaderList(context: Context?): ArrayList<IBaseTableViewHeaderItemEntity> {
        val c = context ?: BaseApplication.baseContext
        return arrayListOf(
            defaultIBaseTableViewHeaderItemEntity(c.getString(R.string.seat_tracking_broker), 100, gravity = Gravity.START),
            defaultIBaseTableViewHeaderItemEntity(c.getString(R.string.seat_tracking_move), 70),
            defaultIBaseTableViewHeaderItemEntity(c.getString(R.string.seat_tracking_qty), 80),
            defaultIBaseTableViewHeaderItemEntity(c.getString(R.string.seat_tracking_price), 80)
        )
    }

    /** A tracking row's cells in the header's order; the move is coloured by its side. */
    fun getBrokerSeatChildItem(item: BrokerSeatTrackingItem): ArrayList<IBaseTableViewMoveItemContentEntity> {
        val sideColor = JNumber.getColorByPrice(item.radarTypeValue.toString(), BaseApplication.baseContext)
        return arrayListOf(
            IBaseTableViewMoveItemContentEntity(item.brokerName + "\n" + item.brokerCode, 100, gravity = Gravity.START),
            IBaseTableViewMoveItemContentEntity(item.radarType, 70, sideColor),
            IBaseTableViewMoveItemContentEntity(item.data, 80),
            IBaseTableViewMoveItemContentEntity(item.tradePrice, 80)
        )
    }

    /** Opens the seat subscription settings of the stock. */
    fun gotoSubscribeSeatSettingActivity(context: Context?, itemBaseInfo: ItemBaseInfo?, isFromTracking: Boolean) {
        context?.let { BrokerSeatSubscribeSettingActivity.intentMe(it, itemBaseInfo, isFromTracking) }
    }

    /** Seats are subscribed only in stocks of the user's watchlist. */
    fun isInMyStockList(code: String?): Boolean = WatchListBaseUtils.isInMyStockList(code)

    /** Adds the stock to the watchlist; [onResult] hears whether the server took it. */
    fun addToMyStock(stock: StockInList, onResult: (Boolean) -> Unit) {
        WatchListRouterUtils.modifyMyStocksPost("a", arrayListOf(stock), "", ArrayList(), { onResult(true) }) { onResult(false) }
    }

    /** The seat picker in subscribe mode (select_type 1) for the stock. */
    fun getBrokerSeatSelectActivityIntent(context: Context, itemCode: String?): Intent =
        Intent().setClassName(context, SEAT_SELECT).putExtra("select_type", 1).putExtra("select_code", itemCode)
}
