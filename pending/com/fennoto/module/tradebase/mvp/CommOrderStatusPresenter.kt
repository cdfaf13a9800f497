package com.fennoto.module.tradebase.mvp

import android.text.TextUtils

import com.evdevan.comm.moduleconfig.BaseConfig
import com.fennoto.module.dataservice.socket.response.OrderInfoResp
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter
import com.fennoto.module.tradecomm.R
import com.fennoto.module.tradecomm.bean.local.BaseResult

import unnamed.BrokerTradeConfig
import unnamed.ResourceUtils
import unnamed.TradeTypeUtils

/**.
 * 功能：订单状态相关判断.
 */
open class CommOrderStatusPresenter :
    BaseOrderStatusPresenter() {


    //子类用来重写订单状态名称
    override  fun getOrderStatusChinaName(status: String?):String {
        // Unmatched statuses pass through unchanged, so an unknown raw code is still shown. The
        // chain stops at the first matching constant, so if two constants ever share a value, the
        // earlier branch wins.
        var chinaName = status
        if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateRejected)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yijujue)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateUnplaced)) {
            chinaName = ResourceUtils.getString(R.string.btrade_weizhi)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateQueued)) {
            chinaName = ResourceUtils.getString(R.string.btrade_guapan)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStatePartFilled)) {
            chinaName = ResourceUtils.getString(R.string.btrade_bucheng)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateUnfilled)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yicheng)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCancelled)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yiche)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateApproved)) {
            chinaName = ResourceUtils.getString(R.string.btrade_hepizhong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateReviewed)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yijiancha)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateReview)) {
            chinaName = ResourceUtils.getString(R.string.btrade_fupan)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateWaiting)) {
            chinaName = ResourceUtils.getString(R.string.btrade_dengdaizhong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateOverdue)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yuqi)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStatePendingWithdraw)) {
            chinaName = ResourceUtils.getString(R.string.btrade_dengche)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateSending)) {
            chinaName = ResourceUtils.getString(R.string.btrade_fasongzhong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateWaitingSend)) {
            chinaName = ResourceUtils.getString(R.string.btrade_dengdaifasong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateWaitingModify)) {
            chinaName = ResourceUtils.getString(R.string.btrade_dengdaixiugai)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStatePreparingSend)) {
            chinaName = ResourceUtils.getString(R.string.btrade_zhuibeifasong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateOrderHalted)) {
            chinaName = ResourceUtils.getString(R.string.btrade_tingzhixiadan)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStatePreparing)) {
            chinaName = ResourceUtils.getString(R.string.btrade_zhunbeizhong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCheckRejected)) {
            chinaName = ResourceUtils.getString(R.string.btrade_jianchafeidan)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStatePreOrder)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yumaidanyice)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateUnreported)) {
            chinaName = ResourceUtils.getString(R.string.btrade_weibao)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateToReport)) {
            chinaName = ResourceUtils.getString(R.string.btrade_daibao)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStatePartialWithdraw)) {
            chinaName = ResourceUtils.getString(R.string.btrade_buchengdaiche)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateAwaitingApproval)) {
            chinaName = ResourceUtils.getString(R.string.btrade_daishenhe)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateApprovalFailed)) {
            chinaName = ResourceUtils.getString(R.string.btrade_shenheshibai)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateSentOk)) {
            chinaName = ResourceUtils.getString(R.string.btrade_fasongchenggong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStatePartialModify)) {
            chinaName = ResourceUtils.getString(R.string.btrade_buchengdaigai)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateNotAllowed)) {
            chinaName = ResourceUtils.getString(R.string.btrade_buche)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCode38)) {
            chinaName = ResourceUtils.getString(R.string.btrade_pihe_jujue)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCode39)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yiguapai)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCode40)) {
            chinaName = ResourceUtils.getString(R.string.btrade_chuansongzhong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCode42)) {
            chinaName = ResourceUtils.getString(R.string.btrade_bucheng_yiche)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateQueuedDone)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yipaidui)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateEnteredMarket)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yijinrushichang)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateManualCancel)) {
            chinaName = ResourceUtils.getString(R.string.btrade_shoushiquxiao)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateNotEffective)) {
            chinaName = ResourceUtils.getString(R.string.btrade_weishengxiao)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateWaitingReduce)) {
            chinaName = ResourceUtils.getString(R.string.btrade_daijianshaoshuliang)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateHeld)) {
            chinaName = ResourceUtils.getString(R.string.btrade_baoliu)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateExecuted)) {
            chinaName = ResourceUtils.getString(R.string.btrade_zhixingchenggong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateNewRejected)) {
            chinaName = ResourceUtils.getString(R.string.btrade_xindaijujue)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateRevokeCancel)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_revoke_cancel)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateUnregistered)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_unregistered)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateRegistering)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_registering)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStatePreFilled)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_pre_filled)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateWaitForCheck)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_wait_for_check)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCode60)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_60)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateAcked)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_ack)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCode64)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_fuxie)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCode65)) {
            chinaName = ResourceUtils.getString(R.string.btrade_xvyaoshenpishenpi)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCode66)) {
            chinaName = ResourceUtils.getString(R.string.btrade_shenpijujue)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCode67)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_fuxiezhong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCode68)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_fuxiechenggong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.DelegationStateCode69)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_fuxieshibai)
        }
        // A status that matched no branch keeps its own value, and only null is replaced here, so
        // callers never receive null.
        if (chinaName == null) {
            chinaName = ""
        }
        return chinaName
    }

    /**
     * 获取状态的icon
     *
     * @param orderStatus
     * @return
     */
    //子类用来重写
    override  fun getOrderStatusIcon(orderStatus: String?): Int {
        // 0 is kept for any status not listed below. It is not a valid drawable id, so callers
        // must treat it as "no icon".
        var image = 0
        if (TextUtils.equals(BrokerTradeConfig.DelegationStateQueued, orderStatus)
            || TextUtils.equals(BrokerTradeConfig.DelegationStatePendingWithdraw, orderStatus) ||
            TextUtils.equals(BrokerTradeConfig.DelegationStateWaiting, orderStatus) ||
            TextUtils.equals(BrokerTradeConfig.DelegationStateWaitingModify, orderStatus) ||
            TextUtils.equals(BrokerTradeConfig.DelegationStateSentOk, orderStatus) ||
            TextUtils.equals(BrokerTradeConfig.DelegationStateSending, orderStatus)
        ) {
            image = R.drawable.tradequery_orderstatus_1
            // PendingWithdraw first takes this group's shared icon and is then overridden with
            // BrokerTradeConfig.TradeOrderStatusIcon. Moving it into its own branch must keep that
            // value.
            if (TextUtils.equals(BrokerTradeConfig.DelegationStatePendingWithdraw, orderStatus)) {//待撤单前缀
                image = BrokerTradeConfig.TradeOrderStatusIcon
            }
        } else if (TextUtils.equals(
                BrokerTradeConfig.DelegationStateCancelled,
                orderStatus
            )
            || TextUtils.equals(BrokerTradeConfig.DelegationStateApproved, orderStatus)
            || TextUtils.equals(BrokerTradeConfig.DelegationStatePreOrder, orderStatus)
            || TextUtils.equals(
                BrokerTradeConfig.DelegationStateUnreported,
                orderStatus
            )
            || TextUtils.equals(BrokerTradeConfig.DelegationStateToReport, orderStatus)
            || TextUtils.equals(
                BrokerTradeConfig.DelegationStateAwaitingApproval,
                orderStatus
            )
        ) {
            // Only this group has a night variant. It is chosen from BaseConfig.IS_NIGHT_SKIN at
            // call time, so an icon id cached before a skin switch no longer matches the skin.
            image = if (BaseConfig.IS_NIGHT_SKIN) {
                R.drawable.tradequery_orderstatus_6_night
            } else {
                R.drawable.tradequery_orderstatus_6
            }
        } else if (TextUtils.equals(
                BrokerTradeConfig.DelegationStatePartFilled,
                orderStatus
            )
            || TextUtils.equals(
                BrokerTradeConfig.DelegationStatePartialWithdraw,
                orderStatus
            )
        ) {
            image = R.drawable.tradequery_orderstatus_3
        } else if (TextUtils.equals(
                BrokerTradeConfig.DelegationStateUnfilled,
                orderStatus
            ) ||
                TextUtils.equals(BrokerTradeConfig.DelegationStateCode60, orderStatus)
        ) {
            image = R.drawable.tradequery_orderstatus_4
        } else if (TextUtils.equals(
                BrokerTradeConfig.DelegationStateRejected,
                orderStatus
            )
            || TextUtils.equals(
                BrokerTradeConfig.DelegationStateCheckRejected,
                orderStatus
            )
            || TextUtils.equals(
                BrokerTradeConfig.DelegationStateApprovalFailed,
                orderStatus
            )
        ) {
            image = R.drawable.tradequery_orderstatus_2
        } else if (TextUtils.equals(
                BrokerTradeConfig.DelegationStatePartialModify,
                orderStatus
            )
            || TextUtils.equals(
                BrokerTradeConfig.DelegationStateNotAllowed,
                orderStatus
            )
        ) {
            image = R.drawable.tradequery_orderstatus_5
        }
        return image
    }


    //判断是否是支持改单的市场（子类重写）
    open  override fun marketSupportModifyOrder(
        orderInfo: OrderInfoResp,
        fromPage: String
    ): BaseResult {
        // The result starts as allowed. Each refusal sets it to false with the no-modify message
        // and returns at once.
        val result = BaseResult()
        result.result = true
        // Every market other than MarketHk is refused here, so a subclass that allows other
        // markets must override this method.
        if (!TextUtils.equals(BrokerTradeConfig.MarketHk, orderInfo.market_code)) {//除了港股市场都不支持改单
            result.result = false
            result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_gaidan)
            return result
        }
        // This is reached only for MarketHk, so the market test is always true here and trade_type
        // TradeTypeAp alone decides.
        if (TextUtils.equals(orderInfo.trade_type, BrokerTradeConfig.TradeTypeAp) && TextUtils.equals(
                BrokerTradeConfig.MarketHk,
                orderInfo.market_code
            )
        ) {//港股的暗盘不支持改单
            result.result = false
            result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_gaidan)
            return result
        }
        return result
    }


    /**
     * 判断是否是待触发状态
     *
     * @param orderInfo
     * @return
     */
    override  fun isDaiChuFa(orderInfo: OrderInfoResp?): Boolean {
        if (orderInfo == null) {
            return false
        }
        // trigger_status StatusCode1 means pending trigger for every market and wins over the
        // order status.
        if (TextUtils.equals(orderInfo.trigger_status, BrokerTradeConfig.StatusCode1)) {
            return true
        }
        // For non-HK condition orders without StatusCode1, order status Waiting, PartFilled or
        // Queued also counts as pending trigger. For example, a PartFilled order of that kind
        // returns true.
        if (TradeTypeUtils.isNonHkConditionOrder(orderInfo.market_code, orderInfo.trade_type)) {
            //待触发
            return TextUtils.equals(
                orderInfo.order_status,
                BrokerTradeConfig.DelegationStateWaiting
            ) || TextUtils.equals(
                orderInfo.order_status,
                BrokerTradeConfig.DelegationStatePartFilled
            ) || TextUtils.equals(
                orderInfo.order_status,
                BrokerTradeConfig.DelegationStateQueued
            )
        }
        return false
    }

    /**
     * 判断是否是已触发
     *
     * @param triggerStatus
     * @return
     */
    override  fun isYiChuFa(triggerStatus: String?): Boolean {
        // Only StatusCode2 counts as triggered; null and every other code give false.
        return if (TextUtils.equals(triggerStatus, BrokerTradeConfig.StatusCode2)) {
            true
        } else false
    }



    /**
     * 判断是否是已触发
     *
     * @param orderInfo
     * @return
     */
    override  fun isYiChuFa(orderInfo: OrderInfoResp?): Boolean {
        if (orderInfo == null) {
            return false
        }
        // trigger_status is checked first, for every market, before any market-specific fallback.
        if (isYiChuFa(orderInfo.trigger_status)) {
            return true
        }
        if (TradeTypeUtils.isNonHkConditionOrder(orderInfo.market_code, orderInfo.trade_type)) {
            //已成属于已触发状态
            return TextUtils.equals(
                orderInfo.trigger_status,
                BrokerTradeConfig.DelegationStateUnfilled
            )
        }
        return false
    }


    /**
     * 判断是否已过期
     *
     * @param orderInfo
     * @return
     */
    override  fun isYiGuoQi(orderInfo: OrderInfoResp?): Boolean {
        if (orderInfo == null) {
            return false
        }
        //订单触发状态为已过期 或委托状态为已过期就判断为已过期
        if (TextUtils.equals(
                orderInfo.trigger_status,
                BrokerTradeConfig.StatusCode3
            )
        ) {
            // Either field alone is enough: trigger_status StatusCode3 or order_status Overdue.
            return true
        }
        return if (TextUtils.equals(
                orderInfo.order_status,
                BrokerTradeConfig.DelegationStateOverdue
            )
        ) {//逾期
            true
        } else false
    }

    /**
     * 判断是否是已撤单
     *
     * @param orderInfo
     * @return
     */
    override  fun isYiCheDan(orderInfo: OrderInfoResp?): Boolean {
        if (orderInfo == null) {
            return false
        }

        //订单触发状态为已撤单就判断为已撤单
        if (TextUtils.equals(
                orderInfo.trigger_status,
                BrokerTradeConfig.StatusCode4
            )
        ) {
            // trigger_status StatusCode4 decides for all markets. Only non-HK condition orders
            // also fall back to the order status, via isCancelOrder (Cancelled or ManualCancel).
            return true
        }
        return if (TradeTypeUtils.isNonHkConditionOrder(orderInfo.market_code, orderInfo.trade_type)
        ) {//除港股 委托状态是已撤
            isCancelOrder(
                orderInfo
            )
        } else false


    }

    /**
     * 判断是否是已拒绝
     *
     * @param orderInfo
     * @return
     */
    override  fun isYiJuJue(orderInfo: OrderInfoResp?): Boolean {
        if (orderInfo == null) {
            return false
        }

        //订单触发状态为已拒绝就判断为已拒绝
        return TextUtils.equals(
            orderInfo.trigger_status,
            BrokerTradeConfig.StatusCode5
        )

    }

    /**
     * 判断是否是已撤单
     *
     * @param orderInfo
     * @return
     */
    override  fun isCancelOrder(orderInfo: OrderInfoResp?): Boolean {
        // Null returns true here, while the trigger-state checks above return false for null.
        return if (orderInfo == null) {
            true
        } else TextUtils.equals(
            orderInfo.order_status,
            BrokerTradeConfig.DelegationStateCancelled
        ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.DelegationStateManualCancel
                )
    }

    /**
     * 判断是否是待成交状态(显示在交易页面正在交易标签中的状态)
     *
     * @param orderInfo
     * @return
     */
    override   fun isWaitOrder(orderInfo: OrderInfoResp?): Boolean {
        // Null returns true. Any one of the listed order statuses is enough.
        return if (orderInfo == null) {
            true
        } else TextUtils.equals(
            orderInfo.order_status,
            BrokerTradeConfig.DelegationStateQueued
        ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.DelegationStatePartFilled
                ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.DelegationStateApproved
                ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.DelegationStateWaiting
                ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.DelegationStateWaitingModify
                ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.DelegationStateCode39
                ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.DelegationStateQueuedDone
                ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.DelegationStateEnteredMarket
                )
    }

    /**
     * 判断是否是支持撤单的订单
     */
    override  fun isSupportCancelOrder(
        orderInfo: OrderInfoResp?,
        fromPage: String
    ): BaseResult {
        val result = BaseResult()
        // Checks run in this order and the first refusal returns. Every refusal uses the same
        // no-cancel message, so the user never sees which check failed.
        if (orderInfo == null) {
            result.result = false
            result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_chedan) //不支持撤单
            return result
        }
        //通过委托状态判断是否不能撤单
        if (isNoSupportCancelOrderStatus().contains(orderInfo.order_status)) { //   不支持撤单的状态列表
            result.result = false
            result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_chedan) //不支持撤单
            return result
        }

        //其他的判断是否不能撤单（子类实现）
        if (checkOtherConditionForNoSupportCancelOrder(orderInfo)) {
            result.result = false
            result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_chedan) //不支持撤单
            return result
        }

        //如果是在当日条件单页面或者历史条件单页面
        if (TextUtils.equals(fromPage, "todayConditionOrderPage") || TextUtils.equals(fromPage, "HistroyConditionOrder")) {
            //根据期权价格、触发条件、市场代码和交易类型判断
            if (!TradeTypeUtils.isMultiConditionOrder(
                    orderInfo.option_price,
                    orderInfo.trade_condition,
                    orderInfo.market_code,
                    orderInfo.trade_type
                )
            ) {
                //非待触发状态无法撤单
                if (!isDaiChuFa(orderInfo)) {
                    // Multi-condition orders skip this pending-trigger test and may be cancelled
                    // in any trigger state, subject to the order_id check below.
                    result.result = false
                    result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_chedan) //不支持撤单
                    return result
                }
            }
            // This applies to every order on the two condition-order pages. On other pages an
            // empty order_id does not block cancelling. Page names must match these literals
            // exactly, including "HistroyConditionOrder".
            if (TextUtils.isEmpty(orderInfo.order_id)) {  // 如果原始订单id不存在
                result.result = false
                result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_chedan) //不支持撤单
                return result
            }
        }
        // Reached when no check refused. This includes every order whose fromPage is neither
        // "todayConditionOrderPage" nor "HistroyConditionOrder" and which passed the status and
        // subclass checks.
        result.result = true
        return result
    }

    /**
     * This has the same contents as isNoSupportModifyOrderStatusList. The two are separate
     * overrides, so editing one leaves the other unchanged.
     */
    override  fun isNoSupportCancelOrderStatus(): List<String> {
        val list: MutableList<String> = ArrayList()
        list.add(BrokerTradeConfig.DelegationStateRejected)
        list.add(BrokerTradeConfig.DelegationStateUnfilled)
        list.add(BrokerTradeConfig.DelegationStateCancelled)
        list.add(BrokerTradeConfig.DelegationStateOverdue)
        list.add(BrokerTradeConfig.DelegationStatePendingWithdraw)
        list.add(BrokerTradeConfig.DelegationStateOrderHalted)
        list.add(BrokerTradeConfig.DelegationStateCode42)
        list.add(BrokerTradeConfig.DelegationStateCode60)
        return list
    }

    //子类重写
    open  fun checkOtherConditionForNoSupportCancelOrder(orderInfo: OrderInfoResp?): Boolean {
        // The default never blocks. Returning true refuses the cancel with the standard no-cancel
        // message.
        return false
    }

    //判断是否是不支持修改的订单
    override  fun isSupportModifyOrderNoModifyPrice(orderInfo: OrderInfoResp?): BaseResult {
        val result = BaseResult()
        // Null, single-dimension options and triggered general price-condition orders are refused
        // with the no-modify message.
        if (orderInfo == null) {
            result.result = false
            result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_gaidan) //不支持改单
            return result
        }
        // 子订单过滤掉单维度期权
        if (TradeTypeUtils.isSingleDimensionOption(orderInfo.trade_type)) {
            result.result = false
            result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_gaidan) //不支持改单
            return result
        }


        // 子订单过滤掉多维度期权和合并单
        if (TradeTypeUtils.isMultiDimensionOrder(orderInfo.trade_type)) {
            // 未触发时不支持改单
            if (!isYiChuFa(orderInfo.trigger_status)) {
                // A multi-dimension order is refused until trigger_status is StatusCode2. This
                // refusal and the multi-condition one below leave errMsg unset.
                result.result = false
                return result
            }
        }
        // Multi-condition orders are refused in every trigger state.
        if (TradeTypeUtils.isMultiConditionOrder(
                orderInfo.option_price,
                orderInfo.trade_condition,
                orderInfo.market_code,
                orderInfo.trade_type
            )
        ) {
            result.result = false
            return result
        }


        //价格条件单
        if (TextUtils.equals(orderInfo.trade_type, BrokerTradeConfig.TradeTypePriceCondition)) {
            // This uses the String overload of isYiChuFa, so only trigger_status StatusCode2
            // counts as triggered; the object overload's non-HK fallback is not applied.
            if (TradeTypeUtils.isGeneralConditionOrder(orderInfo.origin_trade_type)) {
                //已触发不支持改单
                if (isYiChuFa(orderInfo.trigger_status)) {
                    result.result = false
                    result.errMsg =
                        ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_gaidan) //不支持改单
                    return result
                }
            }
        }
        // Reached when no check refused. Orders of any other trade type are allowed here whatever
        // their trigger state.
        result.result = true
        return result
    }


    override  fun isSupportModifyOrder(orderInfo: OrderInfoResp?, fromPage: String): BaseResult {
        val result = BaseResult()
        result.result = true
        if (orderInfo == null) {
            result.result = false
            // This message is a literal rather than a string resource, so it is not localized.
            result.errMsg = "数据异常,重新加载数据"
            return result
        }
        //先判断市场是否支持改单
        val marketResult = marketSupportModifyOrder(orderInfo, fromPage)
        // When the market refuses, its result is returned unchanged and the status and page checks
        // are skipped.
        if (marketResult.result) {
            //需要通过委托状态判断是否可以改单
            if (isNoSupportModifyOrderStatusList().contains(orderInfo.order_status)
                //判断其他条件是否能改单
                || checkOtherConditionForNoSupportModifyOrder(orderInfo)
            ) {
                // The status list is checked before checkOtherConditionForNoSupportModifyOrder,
                // which is skipped for listed statuses.
                marketResult.result = false
                marketResult.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_gaidan) //不支持改单
                return marketResult
            }

            //如果是在当日条件单页面或者历史条件单页面，已触发则不支持改单
            if ((TextUtils.equals(fromPage, "todayConditionOrderPage") || TextUtils.equals(fromPage, "HistroyConditionOrder"))
                && isYiChuFa(orderInfo)
            ) {
                // There is no return here, but marketResult is returned right after, so the effect
                // is the same. This uses the object overload of isYiChuFa, unlike
                // isSupportModifyOrderNoModifyPrice.
                marketResult.result = false
                marketResult.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_gaidan) //不支持改单
            }
        }
        return marketResult
    }

    /**
     * 判断其他条件是否能够改单，由子类实现
     *
     * @param orderInfo
     * @return
     */
    open  fun checkOtherConditionForNoSupportModifyOrder(orderInfo: OrderInfoResp?): Boolean {
        // The default never blocks. Returning true refuses modifying with the standard no-modify
        // message.
        return false
    }

    override  fun isNoSupportModifyOrderStatusList(): List<String> {
        val list: MutableList<String> = ArrayList()
        list.add(BrokerTradeConfig.DelegationStateRejected)
        list.add(BrokerTradeConfig.DelegationStateUnfilled)
        list.add(BrokerTradeConfig.DelegationStateCancelled)
        list.add(BrokerTradeConfig.DelegationStateOverdue)
        list.add(BrokerTradeConfig.DelegationStatePendingWithdraw)
        list.add(BrokerTradeConfig.DelegationStateOrderHalted) //  停止下单
        list.add(BrokerTradeConfig.DelegationStateCode42) //部成已撤
        list.add(BrokerTradeConfig.DelegationStateCode60)
        return list
    }


    override  fun isTradedOrder(orderInfo: OrderInfoResp?): Boolean {
        // Null returns true, as in isCancelOrder and isWaitOrder.
        return if (orderInfo == null) {
            true
        } else isTradedOrder(orderInfo.order_status)
    }

    override  fun isTradedOrder(orderStatus: String?): Boolean {
        // Any one of these six statuses is enough to count as traded.
        return TextUtils.equals(
            orderStatus,
            BrokerTradeConfig.DelegationStatePartFilled
        ) ||
                TextUtils.equals(
                    orderStatus,
                    BrokerTradeConfig.DelegationStateUnfilled
                ) ||
                TextUtils.equals(
                    orderStatus,
                    BrokerTradeConfig.DelegationStatePartialWithdraw
                ) ||
                TextUtils.equals(
                    orderStatus,
                    BrokerTradeConfig.DelegationStatePartialModify
                ) ||
                TextUtils.equals(
                    orderStatus,
                    BrokerTradeConfig.DelegationStateCode42
                ) ||
                TextUtils.equals(
                    orderStatus,
                    BrokerTradeConfig.DelegationStateCode60
                )
    }


    //条件单的触发状态
    override  fun getTriggerStatusChinaName(trigger_status: String?): String {
        var content = trigger_status
        // These are literal codes "1" to "5", not the StatusCode constants used by the checks
        // above. Unknown codes are returned unchanged.
        if (TextUtils.equals(trigger_status, "1")) {
            content = ResourceUtils.getString(R.string.btrade_daichufa) //待触发
        } else if (TextUtils.equals(trigger_status, "2")) {
            content = ResourceUtils.getString(R.string.btrade_yichufa) //已触发
        } else if (TextUtils.equals(trigger_status, "3")) {
            content = ResourceUtils.getString(R.string.btrade_yiguoqi) // 已过期
        } else if (TextUtils.equals(trigger_status, "4")) {
            content = ResourceUtils.getString(R.string.btrade_yichedan) //已撤单
        } else if (TextUtils.equals(trigger_status, "5")) {
            content = ResourceUtils.getString(R.string.btrade_yijujue) // 已拒绝
        }
        // Null maps to an empty string, so callers never receive null.
        return content ?: ""
    }

    /**
     * 判断是否订单条目的标题需要变灰
     */

    //需要子类去实现不同的判断
    open  override fun orderItemContentGrey(): List<String> {
        // The list is rebuilt on every call. It is a subset of the no-cancel list: Unfilled,
        // Overdue and Code60 block cancelling but are not greyed.
        val greyStatusList: MutableList<String> = ArrayList()
        greyStatusList.add(BrokerTradeConfig.DelegationStateRejected) //已拒绝
        greyStatusList.add(BrokerTradeConfig.DelegationStateCancelled) //已撤单
        greyStatusList.add(
            BrokerTradeConfig.DelegationStatePendingWithdraw
        ) //待撤单
        greyStatusList.add(
            BrokerTradeConfig.DelegationStateOrderHalted
        ) // 停止下单
        greyStatusList.add(
            BrokerTradeConfig.DelegationStateCode42
        ) //部成已撤
        return greyStatusList
    }

    //判断其他条件是否需要变灰需要子类去定
    open  override fun checkOtherConditionForItemContentGrey(orderInfo: OrderInfoResp?):Boolean {
        // The default adds no grey condition beyond the status list.
        return false
    }
}
