/*
 * Checks the condition-order type filter for the CSS broker after one stop-loss sale is placed
 * through TradeConditionOrderPageTest. Clicking the header's order-type view opens a popup. The
 * test finds the first ListView in the popup's view tree and reads each adapter item's
 * PopWindowsBean name. It expects exactly four names in this order, each carrying its count: one
 * order in all and pending, none filled or cancelled.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;
import android.widget.PopupWindow;

import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.CommTodayConditionOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The CSS broker's condition-order rows (CSS_ConditionOrderItemPresenter, the helper
 * OrderQueryPresenterFactory gives the condition-order pages): the condition tab's type filter offers the
 * broker's four kinds (all, pending, filled, cancelled), with their counts; no "expired" or
 * "rejected".
 */
@RunWith(RobolectricTestRunner.class)
public class CssConditionOrderFilterTest {

    @Test
    public void theConditionTabsFilterOffersTheBrokersKinds() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            CommTodayConditionOrderFragment conditions = TradeConditionOrderPageTest.placeStopLossSale(trade);
            conditions.binding.orderHeader.tvSeletOrderType.performClick();
            idle(0.5);
            // The filter is a PopupWindow, so it is read from the application's latest popup
            // rather than from the fragment's views.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull("the type filter opens", popup);
            ListView kinds = TradeTodayOrderPageTest.find(popup.getContentView(), ListView.class);
            List<String> names = new ArrayList<>();
            // Reads the names from the adapter, not from child views, so every entry counts
            // whether or not it is laid out.
            for (int i = 0; i < kinds.getAdapter().getCount(); i++) {
                names.add(((PopWindowsBean) kinds.getAdapter().getItem(i)).name);
            }
            // List.of with equals checks order and size too, so an extra kind such as expired or
            // rejected fails the test.
            assertEquals(List.of("All orders(1)", "Pending(1)", "Filled(0)", "Order cancelled(0)"), names);
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
