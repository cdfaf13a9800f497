/*
 * Opens TradeDetailActivityNew for a Hong Kong stock without full tick, after a market-socket
 * log-in against MarketRdsStandInServer. The test checks which tabs the page offers, then switches
 * to the price split. It waits for the split's RecyclerView to hold one row per distinct price and
 * lays it out so cells can read each row's price and share text. The open helpers hold the stock
 * and four trades, log in, and route through MarketQuoteHelper.openTradeDetail with the requested
 * tab.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.TradeDetailFragment;
import com.ixnelia.quotes.quotes.fragment.TradeSplitPriceFragment;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * The trade detail page with its tabs (TradeDetailActivityNew), opened as the stock pages open it
 * (MarketQuoteHelper.openTradeDetail through the quotes route): a Hong Kong stock without full tick
 * shows its trades and its price split (each price's volume and share of the day's volume, highest
 * price first, from the market socket). One socket log-in per test JVM, so one test here.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailActivityNewTest {

    @Test
    public void tradesAndPriceSplitOfAHongKongStock() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            TradeDetailActivityNew page = open(rds);
            // Without full tick, rb_weituo's radio shows, the amend/cancel radio is gone and the
            // pager holds two pages, with trades first.
            assertEquals(View.VISIBLE, page.weituoRadio.getVisibility());
            assertEquals(View.GONE, page.gaicheRadio.getVisibility());
            assertEquals(2, page.pagerAdapter.getCount());
            assertTrue(page.pagerAdapter.getItem(0) instanceof TradeDetailFragment);

            // the price split: 88.0 (300 of 2,000 shares), 82.0 (1,200 + 100), 80.5 (400)
            page.fenjiaRadio.performClick();
            // Clicking the split radio moves the pager to page 1, the TradeSplitPriceFragment.
            assertEquals(1, page.viewPager.getCurrentItem());
            TradeSplitPriceFragment split = (TradeSplitPriceFragment) page.pagerAdapter.getItem(1);
            RecyclerView rows = split.recyclerView;
            // The adapter may still be null right after the switch, so the loop checks that before
            // counting rows.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (rows.getAdapter() == null || rows.getAdapter().getItemCount() < 3); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals(3, rows.getAdapter().getItemCount());
            rows.measure(0, 0);
            // Lays the rows out so they exist as child views for cells to read.
            rows.layout(0, 0, 1080, 1920);
            // Shares of the 2,000-share total: 300 / 2,000 = 15.00%, 1,300 / 2,000 = 65.00%, 400 /
            // 2,000 = 20.00%, with prices shown to three places.
            assertEquals(Arrays.asList("88.000 15.00%", "82.000 65.00%", "80.500 20.00%"), cells(rows));

        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    /**
     * Opens on tab 0, the trades tab.
     */
    private static TradeDetailActivityNew open(MarketRdsStandInServer rds) throws Exception {
        return open(rds, 0);
    }

    /** Logs in to the market socket and opens the page of E09988 (HK, grey 0) on a tab as the stock page does. */
    static TradeDetailActivityNew open(MarketRdsStandInServer rds, int tab) throws Exception {
        rds.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 80.0, 90.0, 79.0, 88.0, 1000L));
        rds.holdTrade("E09988", 93001, 80.5, 400, 1, "", 1234);
        rds.holdTrade("E09988", 100215, 82.0, 1200, 2, "", 0);
        // A second trade at 82.0 (100 shares), so the split has to add two trades into one row.
        rds.holdTrade("E09988", 110000, 82.0, 100, 0, "", 0);
        rds.holdTrade("E09988", 143000, 88.0, 300, 1, "", 5678);
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
        Robolectric.buildActivity(FlashADActivity.class).setup();
        MarketSocketService service = MarketSocketService.getInstance();
        // Waits for the socket log-in FlashADActivity's start sets off; the assertTrue after the
        // loop turns a timeout into a failure before routing.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !service.isLogined(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(service.isLogined());

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ItemBaseInfo info = new ItemBaseInfo();
        info.m_itemcode = "E09988";
        info.m_name = "Test Co";
        info.m_prevclose = 80f;
        info.m_zxj = 88f;
        ItemReport report = new ItemReport();
        report.m_lot = 100;
        // tab is passed straight through as the page to open on; the intent is started from from
        // and read from its shadow.
        MarketQuoteHelper.getInstance().openTradeDetail(from, info, report, 0, false, "E09988", null, tab);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(TradeDetailActivityNew.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TradeDetailActivityNew.class, next).setup().visible().get();
    }

    /** Each row's price and share. */
    private static List<String> cells(RecyclerView rows) {
        // Reads only rows that exist as laid-out children, so it depends on the caller laying the
        // list out first, and a row not placed is left out.
        List<String> cells = new ArrayList<>();
        for (int r = 0; r < rows.getChildCount(); r++) {
            View row = rows.getChildAt(r);
            cells.add(((TextView) row.findViewById(R.id.tv_jiage)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_baifenbi)).getText());
        }
        return cells;
    }
}
