/*
 * Declares, with abstract methods only, what order screens ask about an order: its status name and
 * icon, which state it is in, and whether it may be cancelled or modified. The support checks
 * return a BaseResult and take a fromPage string, while the state checks return booleans.
 */
package com.fennoto.module.tradebase.mvp.base;

import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.tradecomm.bean.local.BaseResult;

import java.util.List;

/**
 * What a broker module says about its order statuses: names, icons, and which orders may be
 * cancelled or changed (the common answers are CommOrderStatusPresenter's).
 */
public abstract class BaseOrderStatusPresenter {

    public abstract String getOrderStatusChinaName(String status);

    public abstract int getOrderStatusIcon(String orderStatus);

    public abstract BaseResult marketSupportModifyOrder(OrderInfoResp orderInfo, String fromPage);

    public abstract boolean isDaiChuFa(OrderInfoResp orderInfo);

    /**
     * Overloaded on a trigger status string or a whole order.
     */
    public abstract boolean isYiChuFa(String triggerStatus);

    public abstract boolean isYiChuFa(OrderInfoResp orderInfo);

    public abstract boolean isYiGuoQi(OrderInfoResp orderInfo);

    public abstract boolean isYiCheDan(OrderInfoResp orderInfo);

    public abstract boolean isYiJuJue(OrderInfoResp orderInfo);

    public abstract boolean isCancelOrder(OrderInfoResp orderInfo);

    public abstract boolean isWaitOrder(OrderInfoResp orderInfo);

    /**
     * Returns a BaseResult, not a boolean, and takes fromPage, so the answer may vary by calling
     * page.
     */
    public abstract BaseResult isSupportCancelOrder(OrderInfoResp orderInfo, String fromPage);

    /**
     * Returns a list of statuses despite its is prefix.
     */
    public abstract List<String> isNoSupportCancelOrderStatus();

    public abstract BaseResult isSupportModifyOrderNoModifyPrice(OrderInfoResp orderInfo);

    public abstract BaseResult isSupportModifyOrder(OrderInfoResp orderInfo, String fromPage);

    /**
     * Also a list of statuses, not a boolean.
     */
    public abstract List<String> isNoSupportModifyOrderStatusList();

    public abstract boolean isTradedOrder(OrderInfoResp orderInfo);

    /**
     * Status-string form of the order overload above.
     */
    public abstract boolean isTradedOrder(String orderStatus);

    public abstract String getTriggerStatusChinaName(String triggerStatus);

    public abstract List<String> orderItemContentGrey();

    public abstract boolean checkOtherConditionForItemContentGrey(OrderInfoResp orderInfo);
}
