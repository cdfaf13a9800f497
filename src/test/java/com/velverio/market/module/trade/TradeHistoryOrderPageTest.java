package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.ACache;
import com.fennoto.module.tradecomm.bean.local.StockSearchItem;
import com.fennoto.module.tradeorder.CommHistroyOrderFragment;
import com.fennoto.module.tradeorder.CommHistroyOrderRecordActivity;
import com.fennoto.module.tradeorder.CommTodayOrderFragment;
import com.fennoto.module.tradeorder.R;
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
import unnamed.OrderPageConfig;
import unnamed.ItemHolder;

/**
 * The order records page ("/tradeOrderManage/CommHistoryOrderRecordActivity"), opened from the
 * today-order page's history button: its history-order tab asks the trade server for the orders of
 * the last week (history_order) and lists them; "Last month" widens the span to an order filled 10
 * days ago, not to the one 45 days ago. Its search box's stock search shows the results for a
 * code typed with a space after it, and shows the history again once the box is cleared.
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

    @Test
    public void aCodeTypedWithASpaceAfterItGetsItsSearchResults() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            View search = openStockSearch();
            ListView list = search.findViewById(R.id.historyList);
            assertEquals("the history", 1, waitForRows(list, 1));

            ((EditText) search.findViewById(R.id.et_search)).setText("00700 ");
            assertEquals("the search's results (none) replace the history", 0, waitForRows(list, 0));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void clearingTheSearchBoxShowsTheHistoryAgain() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            View search = openStockSearch();
            ListView list = search.findViewById(R.id.historyList);
            EditText input = search.findViewById(R.id.et_search);
            input.setText("00700");
            assertEquals("the search's results (none)", 0, waitForRows(list, 0));

            input.setText("");
            assertEquals("the history", 1, waitForRows(list, 1));
            assertEquals(View.VISIBLE, search.findViewById(R.id.titile_histroy).getVisibility());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * The stock search of the history tab's search box, opened on the order records page with one
     * HK stock in its history.
     */
    static View openStockSearch() throws Exception {
        CommTodayOrderFragment today = TradeTodayOrderPageTest.openTodayOrderPage();
        StockSearchItem tencent = new StockSearchItem();
        tencent.stockName = "Tencent Holdings";
        tencent.stockCode_cms = "00700";
        tencent.marketCode = "HK";
        ACache.get(BaseApplication.context_language).put("trade_stock_search_history_HistroyOrder", new ArrayList<>(List.of(tencent)));
        today.binding.orderHeader.firstTitleIcon.performClick();
        idle(0.5);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && !CommHistroyOrderRecordActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // a broker whose order lists load more on pull-up, so that the search box opens the stock search
        OrderPageConfig.getInstance().loadMoreEnabled = true;
        CommHistroyOrderRecordActivity page;
        try {
            page = Robolectric.buildActivity(CommHistroyOrderRecordActivity.class, started).setup().visible().get();
            idle(1);
        } finally {
            OrderPageConfig.getInstance().loadMoreEnabled = false;
        }
        CommHistroyOrderFragment history = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommHistroyOrderFragment) history = (CommHistroyOrderFragment) f;
        }
        assertNotNull(history);
        history.binding.etSearch.performClick();
        idle(1);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The search list's rows once there are as many as awaited, or when the wait ends. */
    static int waitForRows(ListView list, int count) throws Exception {
        long end = Waits.deadline();
        idle(0.7);
        while (System.currentTimeMillis() < end && list.getAdapter().getCount() != count) idle(0.2);
        return list.getAdapter().getCount();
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
