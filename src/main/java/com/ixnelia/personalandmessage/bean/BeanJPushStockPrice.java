package com.ixnelia.personalandmessage.bean;

import java.io.Serializable;

/**
 * One stock price alert push, as the price notice page (PersonalStockPriceNoticeActivity) reads the
 * cached list of them (ACache "beanJPushStockPriceArrayList", oldest first): the stock's code, the
 * alert as "name,text" and the time it came.
 */
public class BeanJPushStockPrice implements Serializable {
    public String code;
    public String detail;
    public String time;
}
