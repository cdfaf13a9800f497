/*
 * Follows a spot crypto ETF from its stock page to the fund tracking detail page under
 * Robolectric. The test primes the MarketStandInServer through CryptoETFMainActivityTest's
 * holdHkSpot and holdFundDays. It then has GetConfigDataWorker load the crypto ETF list and waits
 * for MarketSpreadCache.cryptoEtfList, so the list exists before the stock page opens, as at the
 * app's start. openAnalysisTab builds the stock pager from the router's intent and finds the
 * analysis tab by its title. Each wait loop calls idle and stops at Waits.deadline.
 */
package com.ixnelia.quotes.cryptoETF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.cryptoETF.activity.CryptoETFMainActivityTest;
import com.velverio.market.Waits;
import com.velverio.market.worker.GetConfigDataWorker;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.cryptoETF.activity.StockAnalysisCryptoETFDetailActivity;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.fragment.StockAnalysisFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.MarketQuoteHelper;
import unnamed.MarketSpreadCache;

/**
 * A spot crypto ETF's stock page (the ETF codes loaded as the app's start loads them), its analysis
 * tab's crypto ETF section: the detail mark opens the fund tracking detail page, which loads the
 * fund's days (newest first in the list, the net buying coloured and signed) and its cumulative
 * buying per span with the coin named in the head.
 */
@RunWith(RobolectricTestRunner.class)
public class StockAnalysisCryptoETFDetailActivityTest {

    @Test
    public void detailMarkOpensTheFundsDaysAndSpans() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            CryptoETFMainActivityTest.holdHkSpot(server);
            CryptoETFMainActivityTest.holdFundDays(server);
            // Starts the list request; the loop after it waits until the cache field is filled.
            GetConfigDataWorker.Companion.getCryptoETFListResponse();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && MarketSpreadCache.cryptoEtfList == null; ) {
                idle();
            }
            StockAnalysisFragment analysis = openAnalysisTab("E03042", "ChinaAMC Bitcoin ETF");
            // Waits until the analysis fragment has set its crypto ETF view holder. The request
            // log is the failure message, so it shows what was fetched.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && analysis.cryptoEtfViewHolder == null; ) {
                idle();
            }
            assertNotNull(server.requests().toString(), analysis.cryptoEtfViewHolder);
            analysis.jjzzLayout.findViewById(R.id.cetf_detail).performClick();
            // The intent may be recorded on the hosting activity or on the application, so both
            // shadows are checked.
            Intent started = shadowOf(analysis.requireActivity()).getNextStartedActivity();
            if (started == null) started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(started);

            StockAnalysisCryptoETFDetailActivity page = Robolectric.buildActivity(StockAnalysisCryptoETFDetailActivity.class, started)
                    .setup().visible().get();
            RecyclerView days = page.findViewById(R.id.cetf_detail_tracking_list);
            RecyclerView spans = page.findViewById(R.id.cetf_detail_total_list);
            // The wait needs laid-out rows in both lists, not just adapter items, because the
            // assertions read child views.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (days.getChildCount() == 0 || spans.getChildCount() == 0); ) {
                idle();
            }
            // Five days, with the first child being the newest; the net value carries a plus sign.
            assertEquals(5, days.getAdapter().getItemCount());
            assertEquals("2026/12/15", text(days.getChildAt(0), R.id.cetf_data_date));
            assertEquals("+1.01M", text(days.getChildAt(0), R.id.cetf_data_net));
            // The chart's empty view is gone once days are present.
            assertEquals(View.GONE, page.findViewById(R.id.cetf_detail_chart_empty).getVisibility());
            // The quantity column's head names the coin, BTC.
            assertEquals("Buy/sell quantity(BTC)", text(page.getWindow().getDecorView(), R.id.cetf_total_head_num));
            assertEquals(5, spans.getAdapter().getItemCount());
            // Child 1 is the second span row, whose quantity cell reads +50.00.
            assertEquals("+50.00", text(spans.getChildAt(1), R.id.cetf_total_num));
        } finally {
            server.stop();
        }
    }

    /**
     * Reads the text of the TextView with this id under view. A missing id leaves a null view, and
     * getText then throws NullPointerException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the stock's page as the app's lists do and turns it to its analysis tab. */
    private static StockAnalysisFragment openAnalysisTab(String code, String name) throws Exception {
        ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
        stocks.add(new ItemBaseInfo(code, name, ""));
        MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
        // Position 0 in a one-stock list opens the given stock.
        BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
        ViewPager pager = page.findViewById(R.id.vp_stockmain);
        int tab = -1;
        // The pager's adapter and titles may not be ready at first, so the loop polls until a page
        // title equals the string R.string.fen_xi.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && tab < 0; ) {
            idle();
            // The loop goes on after a match, so if several titles match, the last one wins.
            for (int t = 0; pager.getAdapter() != null && t < pager.getAdapter().getCount(); t++) {
                if (page.getString(R.string.fen_xi).contentEquals(pager.getAdapter().getPageTitle(t))) tab = t;
            }
        }
        assertTrue(tab >= 0);
        pager.setCurrentItem(tab);
        // The fragment is taken from the adapter at the found index and cast to
        // StockAnalysisFragment.
        return (StockAnalysisFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /**
     * Sleeps first so background work can post its results, then runs the main-looper tasks due
     * within the next 100 ms.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
