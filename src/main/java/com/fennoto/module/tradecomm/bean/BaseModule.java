package com.fennoto.module.tradecomm.bean;

import org.simpleframework.xml.Attribute;

/**
 * What every trade-server answer carries: the result code ("1" is success), the error message,
 * the msgnum of the request it answers, and the broker it came from (set by the client).
 */
public class BaseModule {
    @Attribute(required = false)
    public String result;

    @Attribute(required = false)
    public String errMsg;

    @Attribute(required = false)
    public String msgnum;

    public String brokerKey;

    @Attribute(required = false)
    public String begin;

    @Attribute(required = false)
    public String str_begin;

    @Attribute(required = false)
    public String count;

    @Attribute(required = false)
    public String sum_page;

    @Attribute(required = false)
    public String all_count;

    public boolean showResultMsg;
}
