/*
 * Declares the US option contract as an abstract ResponseHandler with no state or logic of its
 * own. It covers recognising an option stock from a JYB code and market, registering accounts for
 * the service, querying and reading the risk test result, showing tip and risk test dialogs,
 * deriving doomsday option details as a Pair of strings, and reacting to the TSCI_010_00017 order
 * error.
 */
package com.fennoto.module.tradebase.mvp.base

import android.content.Context

import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo

import java.util.ArrayList

import unnamed.DataCallBack
import unnamed.OnViewBindListener
import unnamed.PlaceOrderData
import unnamed.ResponseHandler

/**
 * queryRiskPassStatus and queryDoomsdayStatus return Unit, so their outcome reaches the caller
 * only indirectly, such as through the DataCallBack given to the latter.
 */
abstract class BaseUSOptionPresenter : ResponseHandler() {

    /**
     * 当前股票是否美股期权
     */
    abstract fun isUSOptionStock(jybStockCode: String, marketCode: String): Boolean

    /**
     * 注册美股期权服务
     */
    abstract fun registerOption(form: String, acctList: ArrayList<String>)

    /**
     * 查询美股期权风险测试
     */
    abstract fun queryRiskPassStatus()

    /**
     * 显示美股期权交易提醒
     */
    abstract fun showOptionTradeTips(context: Context, orderInfo: PlaceOrderData, clickListener: OnViewBindListener?): Boolean

    /**
     * 美股期权风险测试是否已通过
     */
    abstract fun isRiskTestPass(): Boolean

    /**
     * 显示美股期权风险测试弹窗
     */
    abstract fun showRiskTestDialog(context: Context, orderInfo: PlaceOrderData?): Boolean

    /**
     * 获取美股期权默认链接
     */
    abstract fun getDefaultUrl(): String

    /**
     * 处理持仓股票的末日期权信息
     */
    abstract fun handleDoomsdayOption(holdingStockInfo: TradeHoldStockInfo): Pair<String, String>

    /**
     * 查询末日期权状态
     */
    abstract fun queryDoomsdayStatus(expirationDate: String, callBack3: DataCallBack<Any>)

    /**
     * 处理下单返回的TSCI_010_00017错误
     */
    abstract fun handleTSCI_010_00017(context: Context, errMsg: String)
}
