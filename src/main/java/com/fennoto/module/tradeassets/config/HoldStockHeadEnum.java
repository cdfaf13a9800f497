package com.fennoto.module.tradeassets.config;

/**
 * The columns of the holdings list, by the keys HoldStockPresenter stores (name()): market value
 * and quantity, price and cost, average holding cost, profit and loss, currency, today's profit,
 * holding ratio, and the eye that hides a row's values.
 */
public enum HoldStockHeadEnum {
    MarketValue,
    Price,
    KeepCostPrice,
    PL,
    CCY,
    TodayPL,
    HoldRatio,
    OpenEyes
}
