/*
 * Checks MoneyFlowActivity2, the money-flow page, as reached through the "FundsFlow" home icon
 * against the HTTP server. Each test drains started intents until the money-flow page appears,
 * builds it and clicks a radio button to show either the stocks or the industries fragment. That
 * fragment is then found through the activity's tag fields. Rows come from asking the ListView's
 * adapter directly for the first data row, so no layout pass is needed. await polls a fragment's
 * backing list until it reaches an exact count, then asserts that count.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MoneyFlowIndustryFragment;
import com.ixnelia.quotes.quotes.fragment.MoneyFlowOptionalFragment;
import com.velverio.market.service.newstockService.response.ResponseStockFm;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The money-flow page as the home menu "Fund flows" (FundsFlow) opens it: the stocks tab lists the
 * stand-in's HK flows by net inflow, a header tap sorts by retail inflow, and the industries tab
 * lists the industries by main inflow; a stock row opens the stock, an industry row its block page.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyFlowActivity2Test {

    @Test
    public void listsStockAndIndustryFlowsAndSorts() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            HomeIconRouter.handleHomeIconClick(from, "FundsFlow", "", "Fund flows", "");
            Intent next;
            do {
                next = started();
            } while (next != null && !MoneyFlowActivity2.class.getName().equals(next.getComponent().getClassName()));
            assertNotNull("the menu starts the money-flow page", next);
            MoneyFlowActivity2 screen = Robolectric.buildActivity(MoneyFlowActivity2.class, next).setup().visible().get();

            // rb_trade_query shows the stocks fragment; the idle runs the fragment transaction so
            // findFragmentByTag finds it.
            screen.findViewById(R.id.rb_trade_query).performClick();
            ShadowLooper.idleMainLooper();
            MoneyFlowOptionalFragment stocks = (MoneyFlowOptionalFragment) screen.fragmentManager.findFragmentByTag(screen.stockTag);
            await(stocks.dataList, 8);
            assertEquals("Tencent", name(stocks.listView.getRefreshableView(), R.id.money_flow_optional_codeName_child));
            // Clearing the list first makes the next await wait for the re-sorted reply, instead
            // of passing at once on the eight rows already there.
            stocks.dataList.clear();
            // sanhuLayout is the column header whose click re-sorts the stocks by retail inflow.
            stocks.sanhuLayout.performClick();
            await(stocks.dataList, 8);
            assertEquals("Alibaba", name(stocks.listView.getRefreshableView(), R.id.money_flow_optional_codeName_child));
            // The row view comes straight from the adapter and is not attached to the list, so the
            // click goes to its title view's own listener rather than through the ListView.
            row(stocks.listView.getRefreshableView()).findViewById(R.id.money_flow_optional_tittle).performClick();
            assertNotNull("a stock row opens the stock's page", started());

            // rb_trade_delegation shows the industries fragment.
            screen.findViewById(R.id.rb_trade_delegation).performClick();
            ShadowLooper.idleMainLooper();
            MoneyFlowIndustryFragment industries = (MoneyFlowIndustryFragment) screen.fragmentManager.findFragmentByTag(screen.industryTag);
            await(industries.dataRows, 6);
            assertEquals("Internet", name(industries.listView.getRefreshableView(), R.id.money_flow_industry_codeName_child));
            row(industries.listView.getRefreshableView()).findViewById(R.id.money_flow_industry_tittle).performClick();
            Intent block = started();
            assertEquals(BlockDetailActivity.class.getName(), block.getComponent().getClassName());
            // The block page gets the tapped industry's name as its "title" extra.
            assertEquals("Internet", block.getStringExtra("title"));
        } finally {
            http.stop();
        }
    }

    /**
     * A stock whose retail and main inflows are missing from the server's data, bound onto a row
     * that showed another stock: the row binds, and the retail cell shows "--" instead of keeping
     * the other stock's figure.
     */
    @Test
    public void missingInflowsShowAsDashesOnAReusedRow() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            HomeIconRouter.handleHomeIconClick(from, "FundsFlow", "", "Fund flows", "");
            Intent next;
            do {
                next = started();
            } while (next != null && !MoneyFlowActivity2.class.getName().equals(next.getComponent().getClassName()));
            MoneyFlowActivity2 screen = Robolectric.buildActivity(MoneyFlowActivity2.class, next).setup().visible().get();

            screen.findViewById(R.id.rb_trade_query).performClick();
            ShadowLooper.idleMainLooper();
            MoneyFlowOptionalFragment stocks = (MoneyFlowOptionalFragment) screen.fragmentManager.findFragmentByTag(screen.stockTag);
            await(stocks.dataList, 8);
            ListView list = stocks.listView.getRefreshableView();
            View shown = row(list);
            // The first check makes sure the cell shows a real figure before the data changes, so
            // the later "--" proves the rebind overwrote it.
            assertNotEquals("--", ((TextView) shown.findViewById(R.id.item3)).getText().toString());

            // Each dataList entry is a map whose values are ListBean objects; both inflows are set
            // to null on every value of the first entry, which is the first row's data.
            for (Object cell : ((Map<?, ?>) stocks.dataList.get(0)).values()) {
                ((ResponseStockFm.DataBean.ListBean) cell).setRetailNetinflow(null);
                ((ResponseStockFm.DataBean.ListBean) cell).setMainNetinflow(null);
            }
            // Passing the earlier row view as convertView makes the adapter reuse it, as ListView
            // does when scrolling. The retail cell must then be rewritten rather than keep its old
            // text.
            View reused = list.getAdapter().getView(list.getHeaderViewsCount(), shown, list);
            assertEquals("--", ((TextView) reused.findViewById(R.id.item3)).getText().toString());
        } finally {
            http.stop();
        }
    }

    /**
     * The final assertEquals fails when the count differs at the deadline, including when more
     * rows than expected have arrived.
     */
    private static void await(List<?> rows, int count) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && rows.size() < count; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertEquals(count, rows.size());
    }

    private static View row(ListView list) {
        // When the ListView has headers, its adapter's positions count the header views first, so
        // position getHeaderViewsCount is the first data row. A null convertView inflates a fresh
        // row on every call.
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    private static String name(ListView list, int id) {
        return ((TextView) row(list).findViewById(id)).getText().toString();
    }

    /**
     * Returns null when no activity has been started since the last call, which is what ends the
     * draining loops.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
