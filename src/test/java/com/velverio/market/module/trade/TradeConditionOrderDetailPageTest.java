/*
 * Opens a waiting stop-loss sale's detail page from its condition-order row and checks what the
 * page shows. The shared helper places the order; a row click and its details action start
 * CommConditionOrderDetailActivity, whose intent Robolectric only records. The test builds the
 * activity from that intent. It counts history_order requests before the page exists, so it can
 * prove the page made its own request. It waits for the order number and then checks each shown
 * field by substring.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeConditionOrderPageTest.placeStopLossSale;
import static com.velverio.market.module.trade.TradeConditionOrderPageTest.showsPart;
import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.CommConditionOrderDetailActivity;
import com.fennoto.module.tradeorder.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The condition order's detail page ("/tradeOrderManage/CommConditionOrderDetailActivity"): a
 * condition-order row's "details" opens it on the waiting stop-loss sale; it asks the trade server for
 * the order (history_order) and shows its status, stock, trigger, quantity, price and number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TradeConditionOrderDetailPageTest {

    @Test
    public void aConditionOrderRowsDetailsShowTheOrder() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            RecyclerView list = placeStopLossSale(trade).binding.recyclerView;
            list.getChildAt(0).findViewById(R.id.itemMain).performClick();
            idle(0.5);
            list.getChildAt(0).findViewById(R.id.tv_orderDetail).performClick();
            idle(0.5);
            // Under Robolectric, startActivity only records the intent; taking it here both
            // asserts the launch and provides the extras the page is built with.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the detail page is started", started);
            assertEquals(CommConditionOrderDetailActivity.class.getName(), started.getComponent().getClassName());
            // Snapshot of earlier history_order requests, so the later check can tell a request
            // from the detail page apart from any made before it was built.
            int asked = (int) trade.requests().stream().filter(r -> r.startsWith("history_order")).count();
            CommConditionOrderDetailActivity page = Robolectric.buildActivity(CommConditionOrderDetailActivity.class, started).setup().visible().get();

            RecyclerView rows = page.binding.itemListView;
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && !showsPart(rows, "C0001")) idle(0.2);
            // The count must grow past the snapshot; a request made only by the list would not
            // pass.
            assertTrue("the page asked the trade server for the order",
                    trade.requests().stream().filter(r -> r.startsWith("history_order")).count() > asked);
            assertTrue("its number", showsPart(rows, "C0001"));
            assertTrue("its status", showsPart(rows, "Waiting for trigger"));
            assertTrue("its stock", showsPart(rows, "TENCENT"));
            assertTrue("its trigger", showsPart(rows, "Falls to 340"));
            assertTrue("its quantity", showsPart(rows, "100"));
            // 100 shares at 339.000 gives 33,900, shown with a thousands separator; showsPart
            // matches substrings, so trailing decimals after it also pass.
            assertTrue("its amount: 100 at 339.000", showsPart(rows, "33,900"));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
