package com.velverio.market.module.quotes.bean;

import java.util.ArrayList;

/**
 * A full-tick order-book push for one stock (posted on the EventBus by the teletext client): the
 * change's type ("ADD", "MODIFY", "DEL", "ALLADD", "ADDLevel0"), the first level it touches, the
 * number of levels (0xffff: to the end), the side (bitBidAsk 0 bid, 1 ask), the levels pushed, and
 * the depth of each side's book.
 */
public class BuySellPushBeanInfo {
    public String code;
    public String Type;
    public int nLevelBegin;
    public int sCount;
    public int bitBidAsk;
    public int buyAllsCount;
    public int sellAllCount;
    public ArrayList<BuySellLevelBean> listLevelElem;
}
