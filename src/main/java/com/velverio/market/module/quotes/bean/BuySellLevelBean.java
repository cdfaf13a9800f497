package com.velverio.market.module.quotes.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of a stock's order book: price, volume and the number of brokers (orders) at it.
 * As an element of a full-tick push (BuySellPushBeanInfo.listLevelElem) it carries the pushed
 * side (bidAskType 0 bid, 1 ask) and that side's price, volume and count.
 */
public class BuySellLevelBean {
    public float Price;
    public float Vol;
    public int Count;

    public int bidAskType;
    public float buyPrice;
    public float buyVol;
    public int buyCount;
    public float sellPrice;
    public float sellVol;
    public int sellCount;

    /** A copy of each level's price, volume and count, so the copy's rows don't change with the pushes. */
    public static List<BuySellLevelBean> depCopy2(List<BuySellLevelBean> levels) {
        List<BuySellLevelBean> copy = new ArrayList<>();
        if (levels == null) {
            return copy;
        }
        for (BuySellLevelBean level : levels) {
            BuySellLevelBean bean = new BuySellLevelBean();
            if (level != null) {
                bean.Price = level.Price;
                bean.Vol = level.Vol;
                bean.Count = level.Count;
            }
            copy.add(bean);
        }
        return copy;
    }
}
