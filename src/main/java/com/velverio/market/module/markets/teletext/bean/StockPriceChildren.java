/*
 * Keeps one stock's snapshot as flat public fields, one per value and level, with no checks and
 * Java's zeros until written. Its only behaviour is the merge in copyBidAsk5Ext: a push is parsed
 * into its own instance, then its time and bid/ask levels are copied onto the cached instance,
 * while date, name, the day's prices and the other figures keep whatever was last written to them
 * directly.
 */
package com.velverio.market.module.markets.teletext.bean;

/**
 * One stock's teletext snapshot (the 15007 five-level / 15079 ten-level reply and the pushes that
 * update it): the day's prices and totals, the bid/ask levels (price, volume and broker count of
 * levels 1 to 10; the first level carries no number) and the snapshot's extra figures.
 */
public class StockPriceChildren extends BasePriceModel {
    /**
     * Of this class's own fields above the levels, only time is refreshed by copyBidAsk5Ext.
     */
    public int date;
    public int time;
    public String name;
    public int neiPan;
    public int waiPan;
    public int tickCount;
    public char itemType;
    public int lotSize;
    public float pe;
    public float liangBi;
    public float week52_up;
    public float week52_down;

    /**
     * Bid level 1 has no suffix and level n has suffix n; every push refreshes levels 1 to 5, but
     * levels 6 to 10 change only on ten-level pushes, so after five-level pushes alone they hold
     * older values, or 0 if never written.
     */
    public float buyPrice;
    public float buyPrice2;
    public float buyPrice3;
    public float buyPrice4;
    public float buyPrice5;
    public float buyPrice6;
    public float buyPrice7;
    public float buyPrice8;
    public float buyPrice9;
    public float buyPrice10;
    /**
     * A new level field needs its own line in copyBidAsk5Ext, in the five-level part or the
     * ten-level branch, or pushes will never update it.
     */
    public float buyVolume;
    public float buyVolume2;
    public float buyVolume3;
    public float buyVolume4;
    public float buyVolume5;
    public float buyVolume6;
    public float buyVolume7;
    public float buyVolume8;
    public float buyVolume9;
    public float buyVolume10;
    public int buyBrokers;
    public int buyBrokers2;
    public int buyBrokers3;
    public int buyBrokers4;
    public int buyBrokers5;
    public int buyBrokers6;
    public int buyBrokers7;
    public int buyBrokers8;
    public int buyBrokers9;
    public int buyBrokers10;
    /**
     * The ask side mirrors the bid side field for field, and copyBidAsk5Ext copies both sides of a
     * level from the same push.
     */
    public float sellPrice;
    public float sellPrice2;
    public float sellPrice3;
    public float sellPrice4;
    public float sellPrice5;
    public float sellPrice6;
    public float sellPrice7;
    public float sellPrice8;
    public float sellPrice9;
    public float sellPrice10;
    public float sellVolume;
    public float sellVolume2;
    public float sellVolume3;
    public float sellVolume4;
    public float sellVolume5;
    public float sellVolume6;
    public float sellVolume7;
    public float sellVolume8;
    public float sellVolume9;
    public float sellVolume10;
    public int sellBrokers;
    public int sellBrokers2;
    public int sellBrokers3;
    public int sellBrokers4;
    public int sellBrokers5;
    public int sellBrokers6;
    public int sellBrokers7;
    public int sellBrokers8;
    public int sellBrokers9;
    public int sellBrokers10;

    /**
     * Copies a bid/ask push's levels (prices, volumes, broker counts) and its time onto the cached
     * snapshot: the first five levels, and levels 6 to 10 too when the push is a ten-level one.
     */
    public static void copyBidAsk5Ext(StockPriceChildren target, StockPriceChildren source, boolean isTenPrice) {
        // The time comes from the push, so the snapshot's time follows its latest bid/ask update,
        // even though the day's prices inherited from BasePriceModel are not copied here.
        target.time = source.time;
        target.buyPrice = source.buyPrice;
        target.buyPrice2 = source.buyPrice2;
        target.buyPrice3 = source.buyPrice3;
        target.buyPrice4 = source.buyPrice4;
        target.buyPrice5 = source.buyPrice5;
        target.buyVolume = source.buyVolume;
        target.buyVolume2 = source.buyVolume2;
        target.buyVolume3 = source.buyVolume3;
        target.buyVolume4 = source.buyVolume4;
        target.buyVolume5 = source.buyVolume5;
        target.buyBrokers = source.buyBrokers;
        target.buyBrokers2 = source.buyBrokers2;
        target.buyBrokers3 = source.buyBrokers3;
        target.buyBrokers4 = source.buyBrokers4;
        target.buyBrokers5 = source.buyBrokers5;
        target.sellPrice = source.sellPrice;
        target.sellPrice2 = source.sellPrice2;
        target.sellPrice3 = source.sellPrice3;
        target.sellPrice4 = source.sellPrice4;
        target.sellPrice5 = source.sellPrice5;
        target.sellVolume = source.sellVolume;
        target.sellVolume2 = source.sellVolume2;
        target.sellVolume3 = source.sellVolume3;
        target.sellVolume4 = source.sellVolume4;
        target.sellVolume5 = source.sellVolume5;
        target.sellBrokers = source.sellBrokers;
        target.sellBrokers2 = source.sellBrokers2;
        target.sellBrokers3 = source.sellBrokers3;
        target.sellBrokers4 = source.sellBrokers4;
        target.sellBrokers5 = source.sellBrokers5;
        // With isTenPrice false, the deeper levels of target stay as they were instead of taking
        // whatever the five-level source holds there: if a ten-level reply set buyPrice6 to 3.2, a
        // later five-level push leaves 3.2 in place.
        if (isTenPrice) {
            target.buyPrice6 = source.buyPrice6;
            target.buyPrice7 = source.buyPrice7;
            target.buyPrice8 = source.buyPrice8;
            target.buyPrice9 = source.buyPrice9;
            target.buyPrice10 = source.buyPrice10;
            target.buyVolume6 = source.buyVolume6;
            target.buyVolume7 = source.buyVolume7;
            target.buyVolume8 = source.buyVolume8;
            target.buyVolume9 = source.buyVolume9;
            target.buyVolume10 = source.buyVolume10;
            target.buyBrokers6 = source.buyBrokers6;
            target.buyBrokers7 = source.buyBrokers7;
            target.buyBrokers8 = source.buyBrokers8;
            target.buyBrokers9 = source.buyBrokers9;
            target.buyBrokers10 = source.buyBrokers10;
            // The ask levels 6 to 10 sit in the same branch as the bid ones, so depth on both
            // sides changes together.
            target.sellPrice6 = source.sellPrice6;
            target.sellPrice7 = source.sellPrice7;
            target.sellPrice8 = source.sellPrice8;
            target.sellPrice9 = source.sellPrice9;
            target.sellPrice10 = source.sellPrice10;
            target.sellVolume6 = source.sellVolume6;
            target.sellVolume7 = source.sellVolume7;
            target.sellVolume8 = source.sellVolume8;
            target.sellVolume9 = source.sellVolume9;
            target.sellVolume10 = source.sellVolume10;
            target.sellBrokers6 = source.sellBrokers6;
            target.sellBrokers7 = source.sellBrokers7;
            target.sellBrokers8 = source.sellBrokers8;
            target.sellBrokers9 = source.sellBrokers9;
            target.sellBrokers10 = source.sellBrokers10;
        }
    }
}
