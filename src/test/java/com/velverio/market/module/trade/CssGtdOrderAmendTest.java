/*
 * Checks that a Hong Kong order held with an expiry date cannot be amended from the today-order
 * list. The trade server gets an expiry five days ahead for O1001, the today-order page is opened,
 * and the first row's edit entry is tapped. The test then expects the CSS "no amendment" toast and
 * no started activity. Both servers are started before anything else and stopped in the finally
 * block, so a failed assertion still closes them.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTodayOrderPageTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeorder.CommTodayOrderFragment;
import com.fennoto.module.tradeorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

/**
 * The CSS broker's order-status rules (CSS_OrderStatusPresenter, what the order pages get from
 * TradeBasePresenterFactory): a Hong Kong order with a validity date (good till date) cannot be amended. Its
 * today-order row's edit tells why and opens no edit page.
 */
@RunWith(RobolectricTestRunner.class)
public class CssGtdOrderAmendTest {

    @Test
    public void aHongKongGoodTillDateOrderIsNotAmended() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // The expiry is always five days after the day the test runs, so it is never in the
            // past, and it is written with slashes in the yyyy/MM/dd form.
            trade.holdOrderExpiry("O1001", java.time.LocalDate.now().plusDays(5)
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")));
            CommTodayOrderFragment orders = TradeTodayOrderPageTest.openTodayOrderPage();
            RecyclerView list = orders.recyclerView;
            // The taps below all go to child 0, so this guards that the row under them is the
            // TENCENT order.
            assertTrue("the pending TENCENT order first", shows(list.getChildAt(0), "TENCENT"));
            // The tap on the row's main area comes first so that its menu entries, such as the
            // edit entry, are there to find and tap after the pause.
            list.getChildAt(0).findViewById(R.id.itemMain).performClick();
            idle(0.5);
            list.getChildAt(0).findViewById(R.id.tv_menu_editorder).performClick();
            idle(0.5);
            assertEquals(RuntimeEnvironment.getApplication().getString(com.fennoto.css.R.string.css_amendment_gtd_no),
                    ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity is null when nothing was started, so null here means the edit
            // tap opened no page.
            assertNull("no edit page", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
