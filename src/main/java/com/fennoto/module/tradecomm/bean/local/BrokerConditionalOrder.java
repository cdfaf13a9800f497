package com.fennoto.module.tradecomm.bean.local;

/**
 * An order's condition: none (BASIC), trigger on a rise (UT) or a fall (DT), stop-loss (SL), or a
 * price condition. UT, DT and SL are the orders' trade_condition values (their names).
 */
public enum BrokerConditionalOrder {
    BASIC, UT, DT, SL, PRICE_CONDITION
}
