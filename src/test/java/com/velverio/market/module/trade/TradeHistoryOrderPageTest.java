package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fennoto.module.tradeorder.CommHistroyOrderFragment;
import com.fennoto.module.tradeorder.CommHistroyOrderRecordActivity;
import com.fennoto.module.tradeorder.CommTodayOrderFragment;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.ItemHolder;

/**
 * The order records page ("/tradeOrderManage/CommHistoryOrderRecordActivity"), opened from the
 * today-order page's history button: its history-order tab asks the trade server for the orders of
 * the last week (history_order) and lists them; "Last month" widens the span to an order filled 10
 * days ago, not to the one 45 days ago.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeHistoryOrderPageTest {

    @Test
    public void theHistoryTabListsThePastOrdersInTheSpan() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommTodayOrderFragment today = TradeTodayOrderPageTest.openTodayOrderPage();
            today.binding.orderHeader.firstTitleIcon.performClick();
            idle(0.5);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (started != null && !CommHistroyOrderRecordActivity.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertNotNull("the history button starts the order records page", started);
            CommHistroyOrderRecordActivity page = Robolectric.buildActivity(CommHistroyOrderRecordActivity.class, started).setup().visible().get();
            idle(1);
            CommHistroyOrderFragment history = null;
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommHistroyOrderFragment) history = (CommHistroyOrderFragment) f;
            }
            assertNotNull("its first tab is the history orders", history);

            assertEquals("the last week's orders: today's, not those filled 10 and 45 days ago",
                    List.of("O1001", "O1002", "O1003"), waitForOrders(history, 3));
            assertTrue(trade.requests().stream().anyMatch(r -> r.startsWith("history_order")));

            history.binding.layoutChooseTime.lastMonth.performClick();
            assertEquals("the order filled 10 days ago comes in", List.of("O1001", "O1002", "O1003", "H001"), waitForOrders(history, 4));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /** The listed orders' numbers once there are as many as awaited (the rows wait for the quotes' 10 s time-out). */
    static List<String> waitForOrders(CommHistroyOrderFragment page, int count) throws Exception {
        long end = Waits.deadline();
        while (System.currentTimeMillis() < end && (page.adapter.getItems() == null || page.adapter.getItems().size() != count)) idle(0.2);
        List<String> ids = new ArrayList<>();
        if (page.adapter.getItems() == null) return ids;
        for (ItemHolder row : page.adapter.getItems()) ids.add(row.tradeInfo.orderInfo.order_id);
        return ids;
    }
}
