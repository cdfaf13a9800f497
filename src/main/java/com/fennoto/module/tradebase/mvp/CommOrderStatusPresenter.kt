/*
 * Maps broker order-status and trigger-status codes to labels and icons, and decides whether an
 * order is pending, triggered, expired, cancelled, rejected, traded, cancellable or modifiable.
 * Every decision compares OrderInfoResp fields with BrokerTradeConfig constants through
 * TextUtils.equals, often together with TradeTypeUtils classification. The permission checks
 * return a BaseResult whose result flag and errMsg the caller reads, and they stop at the first
 * refusal. The checks call one another and several are open hooks, so an override in a subclass
 * can shift other answers. The class holds no state, so its methods can be called in any order.
 */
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
        // The incoming code is the starting result, so a code that matches no branch is returned
        // unchanged as its own label. For example, an unrecognised code such as "XYZ" comes back
        // as "XYZ". TextUtils.equals tolerates null, so a null status runs through the chain
        // without throwing.
        var chinaName = status
        // Branches are tested from top to bottom and the first match wins, so if two
        // BrokerTradeConfig constants ever held the same code, only the earlier label would be
        // shown. A new status needs a branch here, and usually also an entry in getOrderStatusIcon
        // and in the status lists further down.
        if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateRejected)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yijujue)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateUnplaced)) {
            chinaName = ResourceUtils.getString(R.string.btrade_weizhi)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateQueued)) {
            chinaName = ResourceUtils.getString(R.string.btrade_guapan)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStatePartFilled)) {
            chinaName = ResourceUtils.getString(R.string.btrade_bucheng)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateUnfilled)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yicheng)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCancelled)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yiche)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateApproved)) {
            chinaName = ResourceUtils.getString(R.string.btrade_hepizhong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateReviewed)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yijiancha)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateReview)) {
            chinaName = ResourceUtils.getString(R.string.btrade_fupan)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateWaiting)) {
            chinaName = ResourceUtils.getString(R.string.btrade_dengdaizhong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateOverdue)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yuqi)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStatePendingWithdraw)) {
            chinaName = ResourceUtils.getString(R.string.btrade_dengche)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateSending)) {
            chinaName = ResourceUtils.getString(R.string.btrade_fasongzhong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateWaitingSend)) {
            chinaName = ResourceUtils.getString(R.string.btrade_dengdaifasong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateWaitingModify)) {
            chinaName = ResourceUtils.getString(R.string.btrade_dengdaixiugai)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStatePreparingSend)) {
            chinaName = ResourceUtils.getString(R.string.btrade_zhuibeifasong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateOrderHalted)) {
            chinaName = ResourceUtils.getString(R.string.btrade_tingzhixiadan)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStatePreparingSendFeg)) {
            chinaName = ResourceUtils.getString(R.string.btrade_zhunbeizhong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCheckRejected)) {
            chinaName = ResourceUtils.getString(R.string.btrade_jianchafeidan)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStatePreOrder)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yumaidanyice)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateUnreported)) {
            chinaName = ResourceUtils.getString(R.string.btrade_weibao)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateToReport)) {
            chinaName = ResourceUtils.getString(R.string.btrade_daibao)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStatePartialWithdraw)) {
            chinaName = ResourceUtils.getString(R.string.btrade_buchengdaiche)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateAwaitingApproval)) {
            chinaName = ResourceUtils.getString(R.string.btrade_daishenhe)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateApprovalFailed)) {
            chinaName = ResourceUtils.getString(R.string.btrade_shenheshibai)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateSentOk)) {
            chinaName = ResourceUtils.getString(R.string.btrade_fasongchenggong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStatePartialModify)) {
            chinaName = ResourceUtils.getString(R.string.btrade_buchengdaigai)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateNotAllowed)) {
            chinaName = ResourceUtils.getString(R.string.btrade_buche)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCode38)) {
            chinaName = ResourceUtils.getString(R.string.btrade_pihe_jujue)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCode39)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yiguapai)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCode40)) {
            chinaName = ResourceUtils.getString(R.string.btrade_chuansongzhong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCode42)) {
            chinaName = ResourceUtils.getString(R.string.btrade_bucheng_yiche)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateQueuedDone)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yipaidui)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateEnteredMarket)) {
            chinaName = ResourceUtils.getString(R.string.btrade_yijinrushichang)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateManualCancel)) {
            chinaName = ResourceUtils.getString(R.string.btrade_shoushiquxiao)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateNotEffective)) {
            chinaName = ResourceUtils.getString(R.string.btrade_weishengxiao)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateWaitingReduce)) {
            chinaName = ResourceUtils.getString(R.string.btrade_daijianshaoshuliang)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateHeld)) {
            chinaName = ResourceUtils.getString(R.string.btrade_baoliu)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateExecuted)) {
            chinaName = ResourceUtils.getString(R.string.btrade_zhixingchenggong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateNewRejected)) {
            chinaName = ResourceUtils.getString(R.string.btrade_xindaijujue)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateRevokeCancel)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_revoke_cancel)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateUnregistered)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_unregistered)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateRegistering)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_registering)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStatePreFilled)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_pre_filled)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateWaitForCheck)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_wait_for_check)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCode60)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_60)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateAcked)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_ack)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCode64)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_fuxie)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCode65)) {
            chinaName = ResourceUtils.getString(R.string.btrade_xvyaoshenpishenpi)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCode66)) {
            chinaName = ResourceUtils.getString(R.string.btrade_shenpijujue)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCode67)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_fuxiezhong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCode68)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_fuxiechenggong)
        } else if (TextUtils.equals(chinaName, BrokerTradeConfig.delegationStateCode69)) {
            chinaName = ResourceUtils.getString(R.string.btrade_order_status_name_fuxieshibai)
        }
        // A null status that matched no branch becomes an empty string, which keeps the non-null
        // String return type. The smart cast after this check lets chinaName be returned as a
        // String.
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
        // Zero is returned for any status outside the groups below. For example,
        // delegationStateOverdue and delegationStateHeld belong to no group, so they yield 0, and
        // the caller receives no drawable id and has to handle that case.
        var image = 0
        // Statuses are matched in groups, and each group shares one drawable. The first group
        // whose test passes decides the icon, so a status listed in two groups would get the
        // earlier one.
        if (TextUtils.equals(BrokerTradeConfig.delegationStateQueued, orderStatus)
            || TextUtils.equals(BrokerTradeConfig.delegationStatePendingWithdraw, orderStatus) ||
            TextUtils.equals(BrokerTradeConfig.delegationStateWaiting, orderStatus) ||
            TextUtils.equals(BrokerTradeConfig.delegationStateWaitingModify, orderStatus) ||
            TextUtils.equals(BrokerTradeConfig.delegationStateSentOk, orderStatus) ||
            TextUtils.equals(BrokerTradeConfig.delegationStateSending, orderStatus)
        ) {
            image = R.drawable.tradequery_orderstatus_1
            // PendingWithdraw first takes this group's shared icon and is then overridden with
            // BrokerTradeConfig.tradeOrderStatusIcon. Moving it into its own branch must keep that
            // value.
            if (TextUtils.equals(BrokerTradeConfig.delegationStatePendingWithdraw, orderStatus)) {//待撤单前缀
                image = BrokerTradeConfig.tradeOrderStatusIcon
            }
        } else if (TextUtils.equals(
                BrokerTradeConfig.delegationStateCancelled,
                orderStatus
            )
            || TextUtils.equals(BrokerTradeConfig.delegationStateApproved, orderStatus)
            || TextUtils.equals(BrokerTradeConfig.delegationStatePreOrder, orderStatus)
            || TextUtils.equals(
                BrokerTradeConfig.delegationStateUnreported,
                orderStatus
            )
            || TextUtils.equals(BrokerTradeConfig.delegationStateToReport, orderStatus)
            || TextUtils.equals(
                BrokerTradeConfig.delegationStateAwaitingApproval,
                orderStatus
            )
        ) {
            // The skin flag is read on each call, so the same status yields the night or day
            // drawable depending on the skin in use at that moment. Only this group has a night
            // variant.
            image = if (BaseConfig.IS_NIGHT_SKIN) {
                R.drawable.tradequery_orderstatus_6_night
            } else {
                R.drawable.tradequery_orderstatus_6
            }
        } else if (TextUtils.equals(
                BrokerTradeConfig.delegationStatePartFilled,
                orderStatus
            )
            || TextUtils.equals(
                BrokerTradeConfig.delegationStatePartialWithdraw,
                orderStatus
            )
        ) {
            // Part-filled and partial-withdraw orders share one icon.
            image = R.drawable.tradequery_orderstatus_3
        } else if (TextUtils.equals(
                BrokerTradeConfig.delegationStateUnfilled,
                orderStatus
            ) ||
                TextUtils.equals(BrokerTradeConfig.delegationStateCode60, orderStatus)
        ) {
            // delegationStateCode60 shows the same icon as delegationStateUnfilled.
            image = R.drawable.tradequery_orderstatus_4
        } else if (TextUtils.equals(
                BrokerTradeConfig.delegationStateRejected,
                orderStatus
            )
            || TextUtils.equals(
                BrokerTradeConfig.delegationStateCheckRejected,
                orderStatus
            )
            || TextUtils.equals(
                BrokerTradeConfig.delegationStateApprovalFailed,
                orderStatus
            )
        ) {
            // Rejected, check-rejected and approval-failed orders share one icon.
            image = R.drawable.tradequery_orderstatus_2
        } else if (TextUtils.equals(
                BrokerTradeConfig.delegationStatePartialModify,
                orderStatus
            )
            || TextUtils.equals(
                BrokerTradeConfig.delegationStateNotAllowed,
                orderStatus
            )
        ) {
            // Partial-modify and not-allowed orders share the last icon. Any status not matched by
            // this point keeps image at 0.
            image = R.drawable.tradequery_orderstatus_5
        }
        return image
    }


    //判断是否是支持改单的市场（子类重写）
    open  override fun marketSupportModifyOrder(
        orderInfo: OrderInfoResp,
        fromPage: String
    ): BaseResult {
        // The result starts as allowed. Each refusal below sets result to false, sets the
        // not-supported message and returns at once, so only one message is ever reported.
        val result = BaseResult()
        result.result = true
        // Any market_code other than BrokerTradeConfig.marketHk is refused here, whatever the
        // order status or trade type.
        if (!TextUtils.equals(BrokerTradeConfig.marketHk, orderInfo.market_code)) {//除了港股市场都不支持改单
            result.result = false
            result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_gaidan)
            return result
        }
        // Only marketHk orders reach this check, so it refuses those whose trade_type is
        // BrokerTradeConfig.tradeTypeAp. The market comparison repeated here is already true at
        // this point.
        if (TextUtils.equals(orderInfo.trade_type, BrokerTradeConfig.tradeTypeAp) && TextUtils.equals(
                BrokerTradeConfig.marketHk,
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
        // A null order is never treated as pending trigger.
        if (orderInfo == null) {
            return false
        }
        // A trigger_status equal to statusCode1 decides the case on its own, whatever the market,
        // trade type or order status.
        if (TextUtils.equals(orderInfo.trigger_status, BrokerTradeConfig.statusCode1)) {
            return true
        }
        // Only orders that TradeTypeUtils.isNonHkConditionOrder accepts fall back to the order
        // status, where Waiting, PartFilled or Queued count as pending trigger. Every other order
        // returns false. isSupportCancelOrder relies on this result on the condition-order pages.
        if (TradeTypeUtils.isNonHkConditionOrder(orderInfo.market_code, orderInfo.trade_type)) {
            //待触发
            return TextUtils.equals(
                orderInfo.order_status,
                BrokerTradeConfig.delegationStateWaiting
            ) || TextUtils.equals(
                orderInfo.order_status,
                BrokerTradeConfig.delegationStatePartFilled
            ) || TextUtils.equals(
                orderInfo.order_status,
                BrokerTradeConfig.delegationStateQueued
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
        // Returns true only for statusCode2. Both isYiChuFa overloads use it, and so does
        // isSupportModifyOrderNoModifyPrice, which passes trigger_status to it directly.
        return if (TextUtils.equals(triggerStatus, BrokerTradeConfig.statusCode2)) {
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
        // The trigger status takes precedence. The market-specific fallback below runs only when
        // the trigger status is not the triggered code.
        if (isYiChuFa(orderInfo.trigger_status)) {
            return true
        }
        // For non-HK condition orders, an order status of delegationStateUnfilled also counts as
        // triggered. isSupportModifyOrder uses this to refuse modification on the condition-order
        // pages.
        if (TradeTypeUtils.isNonHkConditionOrder(orderInfo.market_code, orderInfo.trade_type)) {
            //已成属于已触发状态
            return TextUtils.equals(
                orderInfo.order_status,
                BrokerTradeConfig.delegationStateUnfilled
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
                BrokerTradeConfig.statusCode3
            )
        ) {
            // Either a trigger_status of statusCode3 or the overdue order status below is enough.
            return true
        }
        // Unlike the triggered and cancelled checks, this order-status fallback applies to every
        // market and trade type, not only to non-HK condition orders.
        return if (TextUtils.equals(
                orderInfo.order_status,
                BrokerTradeConfig.delegationStateOverdue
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
                BrokerTradeConfig.statusCode4
            )
        ) {
            // A trigger_status of statusCode4 counts as cancelled for any kind of order.
            return true
        }
        // For non-HK condition orders, a cancelled order status also counts. This calls the open
        // isCancelOrder, so a subclass override changes this result too. orderInfo is non-null
        // here, so the null branch of isCancelOrder is never reached from this path.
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
        // Only a trigger_status of statusCode5 makes this true. An order status of
        // delegationStateRejected alone does not, and a null order gives false.
        if (orderInfo == null) {
            return false
        }

        //订单触发状态为已拒绝就判断为已拒绝
        return TextUtils.equals(
            orderInfo.trigger_status,
            BrokerTradeConfig.statusCode5
        )

    }

    /**
     * 判断是否是已撤单
     *
     * @param orderInfo
     * @return
     */
    override  fun isCancelOrder(orderInfo: OrderInfoResp?): Boolean {
        // A null order counts as cancelled. Otherwise only the Cancelled and ManualCancel order
        // statuses do.
        return if (orderInfo == null) {
            true
        } else TextUtils.equals(
            orderInfo.order_status,
            BrokerTradeConfig.delegationStateCancelled
        ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.delegationStateManualCancel
                )
    }

    /**
     * 判断是否是待成交状态(显示在交易页面正在交易标签中的状态)
     *
     * @param orderInfo
     * @return
     */
    override   fun isWaitOrder(orderInfo: OrderInfoResp?): Boolean {
        // A null order counts as waiting. Otherwise eight order statuses qualify: Queued,
        // PartFilled, Approved, Waiting, WaitingModify, Code39, QueuedDone and EnteredMarket.
        return if (orderInfo == null) {
            true
        } else TextUtils.equals(
            orderInfo.order_status,
            BrokerTradeConfig.delegationStateQueued
        ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.delegationStatePartFilled
                ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.delegationStateApproved
                ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.delegationStateWaiting
                ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.delegationStateWaitingModify
                ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.delegationStateCode39
                ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.delegationStateQueuedDone
                ) ||
                TextUtils.equals(
                    orderInfo.order_status,
                    BrokerTradeConfig.delegationStateEnteredMarket
                )
    }

    /**
     * 判断是否是支持撤单的订单
     */
    override  fun isSupportCancelOrder(
        orderInfo: OrderInfoResp?,
        fromPage: String
    ): BaseResult {
        // The checks run in a fixed order: null order, status list, subclass hook, then the page
        // rules. The first refusal returns with the not-supported message.
        val result = BaseResult()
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
                    // This point is reached on a condition-order page for an order that is not
                    // multi-condition and that isDaiChuFa rejects. An example is an order whose
                    // trigger_status is not statusCode1 and that is not a non-HK condition order.
                    // Multi-condition orders skip this test.
                    result.result = false
                    result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_chedan) //不支持撤单
                    return result
                }
            }
            // On the two condition-order pages, which are matched by the exact literals
            // todayConditionOrderPage and HistroyConditionOrder, every order also needs a
            // non-empty order_id. Other fromPage values never reach this check.
            if (TextUtils.isEmpty(orderInfo.order_id)) {  // 如果原始订单id不存在
                result.result = false
                result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_chedan) //不支持撤单
                return result
            }
        }
        // Any fromPage other than the two condition-order pages arrives here directly after the
        // hook check.
        result.result = true
        return result
    }

    /**
     * Contains the same eight statuses as isNoSupportModifyOrderStatusList, but the two lists are
     * built separately, so editing one leaves the other as it is. A new mutable list is returned
     * on each call.
     */
    override  fun isNoSupportCancelOrderStatus(): List<String> {
        val list: MutableList<String> = ArrayList()
        list.add(BrokerTradeConfig.delegationStateRejected)
        list.add(BrokerTradeConfig.delegationStateUnfilled)
        list.add(BrokerTradeConfig.delegationStateCancelled)
        list.add(BrokerTradeConfig.delegationStateOverdue)
        list.add(BrokerTradeConfig.delegationStatePendingWithdraw)
        list.add(BrokerTradeConfig.delegationStateOrderHalted)
        list.add(BrokerTradeConfig.delegationStateCode42)
        list.add(BrokerTradeConfig.delegationStateCode60)
        return list
    }

    //子类重写
    open  fun checkOtherConditionForNoSupportCancelOrder(orderInfo: OrderInfoResp?): Boolean {
        // Subclass hook: returning true refuses cancellation with the common not-supported
        // message.
        return false
    }

    //判断是否是不支持修改的订单
    override  fun isSupportModifyOrderNoModifyPrice(orderInfo: OrderInfoResp?): BaseResult {
        // The checks run in this order: null order, single-dimension option, untriggered
        // multi-dimension order, multi-condition order, then a triggered general price-condition
        // order. The first failure returns.
        val result = BaseResult()
        if (orderInfo == null) {
            result.result = false
            result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_gaidan) //不支持改单
            return result
        }
        // 子订单过滤掉单维度期权
        if (TradeTypeUtils.isSingleDimensionOption(orderInfo.trade_type)) {
            // Single-dimension options are refused whatever their trigger or order status.
            result.result = false
            result.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_gaidan) //不支持改单
            return result
        }


        // 子订单过滤掉多维度期权和合并单
        if (TradeTypeUtils.isMultiDimensionOrder(orderInfo.trade_type)) {
            // 未触发时不支持改单
            if (!isYiChuFa(orderInfo.trigger_status)) {
                // This refusal and the multi-condition refusal below set no errMsg, so callers see
                // result false without a message. The other refusals in this method use the
                // not-supported text. A triggered multi-dimension order goes on to the later
                // checks.
                result.result = false
                return result
            }
        }
        if (TradeTypeUtils.isMultiConditionOrder(
                orderInfo.option_price,
                orderInfo.trade_condition,
                orderInfo.market_code,
                orderInfo.trade_type
            )
        ) {
            // Multi-condition classification uses option_price, trade_condition, market_code and
            // trade_type, the same call that isSupportCancelOrder makes.
            result.result = false
            return result
        }


        //价格条件单
        if (TextUtils.equals(orderInfo.trade_type, BrokerTradeConfig.tradeTypePriceCondition)) {
            // A price-condition order is refused only when its origin_trade_type is a general
            // condition order and it has already triggered. Untriggered orders, and orders with
            // other origins, pass.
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
        // Reached when no rule refused the order.
        result.result = true
        return result
    }


    override  fun isSupportModifyOrder(orderInfo: OrderInfoResp?, fromPage: String): BaseResult {
        // For a non-null order this initial true is not what gets returned. The BaseResult from
        // marketSupportModifyOrder is returned instead.
        val result = BaseResult()
        result.result = true
        if (orderInfo == null) {
            result.result = false
            // The null-order message is a literal string, unlike the other refusals in this class,
            // which read string resources.
            result.errMsg = "数据异常,重新加载数据"
            return result
        }
        //先判断市场是否支持改单
        val marketResult = marketSupportModifyOrder(orderInfo, fromPage)
        // When the market check refuses, the status and page checks are skipped and the market's
        // own message stands.
        if (marketResult.result) {
            //需要通过委托状态判断是否可以改单
            if (isNoSupportModifyOrderStatusList().contains(orderInfo.order_status)
                //判断其他条件是否能改单
                || checkOtherConditionForNoSupportModifyOrder(orderInfo)
            ) {
                // The order status is checked against isNoSupportModifyOrderStatusList before the
                // hook runs. Either refusal uses the same not-supported message.
                marketResult.result = false
                marketResult.errMsg = ResourceUtils.getString(com.fennoto.module.tradebase.R.string.btrade_buzhichi_gaidan) //不支持改单
                return marketResult
            }

            //如果是在当日条件单页面或者历史条件单页面，已触发则不支持改单
            if ((TextUtils.equals(fromPage, "todayConditionOrderPage") || TextUtils.equals(fromPage, "HistroyConditionOrder"))
                && isYiChuFa(orderInfo)
            ) {
                // There is no early return here; execution falls through to the same return with
                // result false. Triggered is judged by isYiChuFa(orderInfo), so for non-HK
                // condition orders an Unfilled status also blocks modification on these pages.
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
        // Subclass hook: returning true refuses modification with the common not-supported
        // message.
        return false
    }

    /**
     * Contains the same eight statuses as isNoSupportCancelOrderStatus. A new list is built on
     * each call.
     */
    override  fun isNoSupportModifyOrderStatusList(): List<String> {
        val list: MutableList<String> = ArrayList()
        list.add(BrokerTradeConfig.delegationStateRejected)
        list.add(BrokerTradeConfig.delegationStateUnfilled)
        list.add(BrokerTradeConfig.delegationStateCancelled)
        list.add(BrokerTradeConfig.delegationStateOverdue)
        list.add(BrokerTradeConfig.delegationStatePendingWithdraw)
        list.add(BrokerTradeConfig.delegationStateOrderHalted) //  停止下单
        list.add(BrokerTradeConfig.delegationStateCode42) //部成已撤
        list.add(BrokerTradeConfig.delegationStateCode60)
        return list
    }


    /**
     * A null order counts as traded. Otherwise the decision is delegated to the status-string
     * overload below.
     */
    override  fun isTradedOrder(orderInfo: OrderInfoResp?): Boolean {
        return if (orderInfo == null) {
            true
        } else isTradedOrder(orderInfo.order_status)
    }

    override  fun isTradedOrder(orderStatus: String?): Boolean {
        // Six codes count as traded: PartFilled, Unfilled, PartialWithdraw, PartialModify, Code42
        // and Code60. Any other status, including one of the waiting statuses, gives false.
        return TextUtils.equals(
            orderStatus,
            BrokerTradeConfig.delegationStatePartFilled
        ) ||
                TextUtils.equals(
                    orderStatus,
                    BrokerTradeConfig.delegationStateUnfilled
                ) ||
                TextUtils.equals(
                    orderStatus,
                    BrokerTradeConfig.delegationStatePartialWithdraw
                ) ||
                TextUtils.equals(
                    orderStatus,
                    BrokerTradeConfig.delegationStatePartialModify
                ) ||
                TextUtils.equals(
                    orderStatus,
                    BrokerTradeConfig.delegationStateCode42
                ) ||
                TextUtils.equals(
                    orderStatus,
                    BrokerTradeConfig.delegationStateCode60
                )
    }


    //条件单的触发状态
    override  fun getTriggerStatusChinaName(trigger_status: String?): String {
        // Compares against the literals "1" to "5", while the trigger checks above use
        // BrokerTradeConfig.statusCode1 to statusCode5. A code outside these values is returned
        // unchanged as its own label, and a null code becomes an empty string.
        var content = trigger_status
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
        return content ?: ""
    }

    /**
     * 判断是否订单条目的标题需要变灰
     */

    //需要子类去实现不同的判断
    open  override fun orderItemContentGrey(): List<String> {
        // Five statuses are greyed: Rejected, Cancelled, PendingWithdraw, OrderHalted and Code42.
        // Unlike the no-cancel and no-modify lists, this list leaves out Unfilled, Overdue and
        // Code60. A new list is built on each call.
        val greyStatusList: MutableList<String> = ArrayList()
        greyStatusList.add(BrokerTradeConfig.delegationStateRejected) //已拒绝
        greyStatusList.add(BrokerTradeConfig.delegationStateCancelled) //已撤单
        greyStatusList.add(
            BrokerTradeConfig.delegationStatePendingWithdraw
        ) //待撤单
        greyStatusList.add(
            BrokerTradeConfig.delegationStateOrderHalted
        ) // 停止下单
        greyStatusList.add(
            BrokerTradeConfig.delegationStateCode42
        ) //部成已撤
        return greyStatusList
    }

    //判断其他条件是否需要变灰需要子类去定
    open  override fun checkOtherConditionForItemContentGrey(orderInfo: OrderInfoResp?):Boolean {
        // Subclass hook: the default returns false, so in the base class only the status list
        // above decides greying.
        return false
    }
}
