package com.velverio.market.module.base.event;

/**
 * Notice shown before block trading of one stock.
 */
public class BlockTradingAnteriorDiscBean {
    public String title;
    public String content;
    public String stockCode;
}
