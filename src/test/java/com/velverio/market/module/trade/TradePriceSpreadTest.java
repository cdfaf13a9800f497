package com.velverio.market.module.trade;

import static org.junit.Assert.assertEquals;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.tradebase.mvp.BasePriceSpreadPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BrokerTradeConfig;
import unnamed.TradeBasePresenterFactory;

/**
 * The price steps a quick price change and the order checks rest on (CommPriceSpreadPresenter,
 * what TradeBasePresenterFactory hands out): at a band's edge a step up takes the upper band's step and a
 * step down the lower band's, and the result keeps the market's decimals.
 */
@RunWith(RobolectricTestRunner.class)
public class TradePriceSpreadTest {

    @Test
    public void aStepFromABandsEdgeTakesTheBandItMovesInto() {
        BasePriceSpreadPresenter steps = TradeBasePresenterFactory.createPriceSpreadPresenter();
        StockQuotationInfo quote = new StockQuotationInfo();

        // HK (no spread table: the exchange's bands): 0.20 from 200 up, 0.10 below it
        assertEquals("200.20", steps.addPrice("200.000", BrokerTradeConfig.marketHk, quote));
        assertEquals("199.90", steps.subPrice("200.000", BrokerTradeConfig.marketHk, quote));
        // US stocks: 0.01 from 1 up, 0.0001 below it (four decimals)
        assertEquals("1.010", steps.addPrice("1", BrokerTradeConfig.marketUsa, quote));
        assertEquals("0.9999", steps.subPrice("1", BrokerTradeConfig.marketUsa, quote));
        // US options: 0.05 from 3 up, 0.01 below it
        assertEquals("3.05", steps.addPrice("3", BrokerTradeConfig.marketUsaOption, quote));
        assertEquals("2.99", steps.subPrice("3", BrokerTradeConfig.marketUsaOption, quote));
    }
}
