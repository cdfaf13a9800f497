/*
 * Checks that the CSS broker's condition-order detail shows the order row with its live quote
 * while the order is still queued. The market quote socket must be logged in first, so the test
 * stores a user name, runs FlashADActivity and polls MarketSocketService until it reports logged
 * in or the deadline passes. It then places a stop-loss sale through TradeConditionOrderPageTest,
 * expands the first row, taps its detail link and builds the detail page. It polls the order list
 * until the last price "388.00" appears, then checks the section's visibility, the stock code, the
 * "Queued" status and the price.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeConditionOrderPageTest.placeStopLossSale;
import static com.velverio.market.module.trade.TradeConditionOrderPageTest.showsPart;
import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.CommConditionOrderDetailActivity;
import com.fennoto.module.tradeorder.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.evdevan.comm.utils.shareprefe.JYB_User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The CSS broker's condition order detail (OrderStatusHandler, the CSS query provider's presenter for
 * the page): a condition order still queued, not yet triggered, shows its order row with the stock's
 * quote under the details (the common presenter shows that row only once the order has triggered).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CssConditionOrderDetailQuoteTest {

    /**
     * The screen qualifier w400dp-h1600dp on the class applies to this test's layout.
     */
    @Test
    public void aQueuedConditionOrderShowsItsRowWithTheQuote() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // the quote socket logged in (quotes come over it), as CssOrderSpreadCheckTest does
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            // Running FlashADActivity's setup is what the following wait relies on to get the
            // quote socket logged in; without it the price never arrives.
            Robolectric.buildActivity(FlashADActivity.class).setup();
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && !MarketSocketService.getInstance().isLogined()) idle(0.1);
            // The first row of the condition list is the order just placed; clicking itemMain
            // expands it so tv_orderDetail can be clicked.
            RecyclerView list = placeStopLossSale(trade).binding.recyclerView;
            list.getChildAt(0).findViewById(R.id.itemMain).performClick();
            idle(0.5);
            list.getChildAt(0).findViewById(R.id.tv_orderDetail).performClick();
            idle(0.5);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The detail page is built from the Intent the detail link recorded.
            CommConditionOrderDetailActivity page = Robolectric.buildActivity(CommConditionOrderDetailActivity.class, started).setup().visible().get();

            RecyclerView row = page.binding.weituoItemListView;
            // The quote arrives after the page is built, so the loop waits for "388.00" or the
            // deadline instead of asserting at once.
            end = Waits.deadline();
            while (System.currentTimeMillis() < end && !showsPart(row, "388.00")) idle(0.2);
            assertEquals("the order's section is shown", View.VISIBLE, page.binding.headContainer.getVisibility());
            assertTrue("its row: the stock", showsPart(row, "00700.HK"));
            assertTrue("its row: the order's status", showsPart(row, "Queued"));
            assertTrue("its row: the stock's last price from the quote", showsPart(row, "388.00"));
        } finally {
            trade.stop();
            rds.stop();
            market.stop();
        }
    }
}
