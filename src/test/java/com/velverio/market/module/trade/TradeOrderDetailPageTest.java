/*
 * Opens the today-order list and taps the second row, the filled HSBC sale, then its details
 * entry. It builds CommOrderDetailActivity from the intent Robolectric captured. The test waits
 * first for a history_order request at the trade server, then for the detail list to fill. It
 * checks the order's fields, its single trade and its eight fee rows with their total. The
 * package-visible contains helper searches a whole view tree for a piece of text.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTodayOrderPageTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.CommOrderDetailActivity;
import com.fennoto.module.tradeorder.CommTodayOrderFragment;
import com.fennoto.module.tradeorder.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The order detail page ("/tradeOrderManage/CommOrderDetailActivity"): a today-order row's
 * "details" opens it on the filled HSBC sale; it asks the trade server for the order
 * (history_order) and shows its fields, its trade and its fees.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeOrderDetailPageTest {

    @Test
    public void aFilledOrderShowsItsFieldsTradeAndFees() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommTodayOrderFragment orders = TradeTodayOrderPageTest.openTodayOrderPage();
            RecyclerView list = orders.recyclerView;
            assertTrue("the filled HSBC order second", shows(list.getChildAt(1), "HSBC HOLDINGS"));
            // The row's main area is tapped before its details entry, with an idle after each
            // click so the UI updates in between.
            list.getChildAt(1).findViewById(R.id.itemMain).performClick();
            idle(0.5);
            list.getChildAt(1).findViewById(R.id.tv_menu_detail).performClick();
            idle(0.5);
            // Robolectric records a started activity instead of launching it, so the intent is
            // read back and the page is built from it.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the detail page is started", started);
            assertEquals(CommOrderDetailActivity.class.getName(), started.getComponent().getClassName());
            CommOrderDetailActivity page = Robolectric.buildActivity(CommOrderDetailActivity.class, started).setup().visible().get();

            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && trade.requests().stream().noneMatch(r -> r.startsWith("history_order"))) idle(0.2);
            end = Waits.deadline();
            while (System.currentTimeMillis() < end && page.binding.holdingList.getAdapter().getItemCount() == 0) idle(0.2);
            // The extra second gives the trade and fee lists time to fill after the main list has.
            idle(1);
            RecyclerView rows = page.binding.holdingList;
            assertTrue("the order's rows", rows.getAdapter().getItemCount() > 5);
            assertTrue("its number", contains(rows, "O1002"));
            assertTrue("its stock", contains(rows, "HSBC HOLDINGS"));
            // 26,000.00 is 400 shares at 65.000.
            assertTrue("its filled amount: 400 at 65.000", contains(rows, "26,000.00"));

            RecyclerView trades = page.findViewById(R.id.rv_order_deal_detail_value);
            assertEquals("one trade", 1, trades.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, page.binding.contentView.getVisibility());
            RecyclerView fees = page.findViewById(R.id.rv_order_cost);
            // The HK fee breakdown is expected to have eight rows.
            assertEquals("the HK fee rows", 8, fees.getAdapter().getItemCount());
            // The seven amounts in the message add up to 38.51. The total is searched for anywhere
            // in the fee list's text.
            assertTrue("their total: 7.80 + 26 + 0.70 + 1.47 + 0.04 + 2 + 0.5", contains(fees, "38.51"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * A depth-first search that is true if this view or any descendant is a TextView containing
     * the string. It is a substring match, so "38.51" would also match "138.51".
     */
    static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
