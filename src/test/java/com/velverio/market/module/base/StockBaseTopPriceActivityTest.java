package com.velverio.market.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.velverio.market.module.quotes.view.StockTopPriceView;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;

/**
 * A stock page's top price row with no price yet asks the market socket for the stock's quote and
 * shows its last price, change and change in percent.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBaseTopPriceActivityTest {

    @Test
    public void topPriceRowShowsTheQuoteFromTheMarketSocket() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // The expected figures below come from 88.0 against 80.0: a change of 88.0 − 80.0 =
            // +8.000, and 8.0 / 80.0 = +10.00%.
            server.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 80.0, 90.0, 79.0, 88.0, 1000L));
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            MarketSocketService service = MarketSocketService.getInstance();
            // Polls the main looper until the socket reports it is logged in. Without this, the
            // quote request could go out before any connection exists.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !service.isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertTrue(service.isLogined());

            StockBaseTopPriceActivity page = Robolectric.buildActivity(StockBaseTopPriceActivity.class).setup().get();
            // The row is built here and made the page's content view, so that initTopPriceView
            // fills a view the page shows.
            StockTopPriceView row = new StockTopPriceView(page, null);
            page.setContentView(row);
            ItemBaseInfo info = new ItemBaseInfo();
            info.m_itemcode = "E09988";
            info.m_name = "Test Co";
            page.initTopPriceView(row, info);
            // "--" is the last price shown while no quote has arrived. The loop waits until it
            // changes.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && "--".equals(row.tv_xj.getText().toString()); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals("Test Co", row.tv_name.getText().toString());
            assertEquals("88.000", row.tv_xj.getText().toString());
            assertEquals("+8.000", row.tv_zde.getText().toString());
            assertEquals("+10.00%", row.tv_zdp.getText().toString());
        } finally {
            // The socket is closed before the server stops, even when an assertion has failed.
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }
}
