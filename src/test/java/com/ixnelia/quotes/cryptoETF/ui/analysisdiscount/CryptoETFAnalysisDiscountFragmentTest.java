/*
 * Exercises the HK premium/discount section under Robolectric in the Hong Kong time zone, with the
 * HTTP, quote and crypto servers running. The first test fills the servers with three ETFs'
 * quotes, daily closes, coin holdings and two coins' closes, then opens the page through the
 * home-icon router. It checks the table rows, the intraday lines and, after the daily radio button
 * is clicked, the daily lines. The second test counts table requests across a pause and resume and
 * checks that posting RDSLoginSuccessEvent on the default EventBus causes another one. Waits poll
 * the view model's LiveData, idling the main looper until Waits.deadline().
 */
package com.ixnelia.quotes.cryptoETF.ui.analysisdiscount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.event.RDSLoginSuccessEvent;
import com.evdevan.comm.utils.StockUnitUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.compose.ui.canvas.data.DataPoint;
import com.ixnelia.compose.ui.canvas.data.LineDataSet;
import com.ixnelia.compose.ui.canvas.data.LinePointData;
import com.ixnelia.compose.ui.canvas.data.LineType;
import com.ixnelia.compose.ui.state.BaseViewModelUiState;
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity;
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.cryptoETF.activity.CryptoETFMainActivity;
import com.ixnelia.quotes.cryptoETF.activity.CryptoETFMainActivityTest;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import standin.CryptoCdsStandInServer;
import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The HK spot crypto ETF page's premium/discount section (CryptoSpotETFFragment's
 * CryptoETFAnalysisDiscountFragment) as the home icon "cryptocurrencyETFHK" opens it: the BTC spot
 * ETFs' table with the market socket's price and change (biggest change first) and the server's
 * premium and NAV; the intraday line, one line per ETF over the day's minutes; the daily switch
 * shows each ETF's premium by day from the server's trend. A market log-in after the user left the
 * page and came back refreshes the table.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoETFAnalysisDiscountFragmentTest {

    @Test
    public void hkSpotDiscountTableAndLines() throws Exception {
        // Setting the default zone makes formatted times read as Hong Kong local time, which the
        // 09:30 check on the first intraday point relies on. The setting stays for the rest of the
        // process.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Hong_Kong"));
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        try {
            // the HK spot ETFs' quotes (the market socket), closes by day, coins held, and the coins' closes
            String[] dates = {"2026-12-11", "2026-12-14", "2026-12-15", "2026-12-16"};
            // Each row holds the code, the name, the closes for the four dates, three prices
            // passed straight to Stock, a volume used for the quote and for every daily close, and
            // the coin amount held on 12-15. The casts below unpack the row by position, so
            // reordering a row breaks them.
            Object[][] etfs = {{"E03042", "ChinaAMC Bitcoin ETF", new double[]{3.10, 3.02, 3.00, 3.05}, 3.01, 3.08, 2.99, 3_900_000L, 1050d},
                    {"E03439", "Harvest Bitcoin Spot ETF", new double[]{2.95, 2.99, 2.97, 2.94}, 2.96, 2.99, 2.92, 1_100_000L, 360d},
                    {"E03046", "ChinaAMC Ether ETF", new double[]{1.00, 1.02, 1.01, 1.03}, 1.01, 1.04, 1.00, 2_400_000L, 2300d}};
            CryptoETFMainActivityTest.holdHkSpot(http);
            for (Object[] e : etfs) {
                double[] closes = (double[]) e[2];
                // closes[3] (3.05 for E03042) is the price the first cell is compared with, and
                // closes[2] fits the asserted change. For E03042, (3.05 − 3.00) / 3.00 ≈ +1.67%,
                // and for E03439, (2.94 − 2.97) / 2.97 ≈ −1.01%.
                rds.hold(new MarketRdsStandInServer.Stock((String) e[0], (String) e[1], "HKD", 100, closes[2], (double) e[3],
                        (double) e[4], (double) e[5], closes[3], (long) e[6]));
                for (int d = 0; d < dates.length; d++) http.cryptoEtfs.holdClose((String) e[0], dates[d], closes[d], (long) e[6]);
                http.cryptoEtfs.holdCoins((String) e[0], "2026-12-15", (double) e[7], 0, 0);
            }
            // Closes for two coins over the same four dates, stored under coin numbers 1 and 2
            // because c + 1 shifts the zero-based loop index.
            double[][] coins = {{44000, 43100, 43000, 43245}, {2250, 2300, 2270, 2290.2}};
            for (int c = 0; c < 2; c++) {
                for (int d = 0; d < dates.length; d++) http.cryptoEtfs.holdCoinClose(c + 1, dates[d], coins[c][d]);
            }
            // get() takes the activity from the returned controller, since this test never drives
            // pause or resume.
            CryptoETFMainActivity screen = open("cryptocurrencyETFHK").get();
            CryptoETFAnalysisDiscountFragment page = waitForPage(screen);
            CryptoETFAnalysisDiscountViewModel model = new ViewModelProvider(page).get(CryptoETFAnalysisDiscountViewModel.class);

            List<TabViewItemsEntity> rows = waitForRows(model);
            // ChinaAMC (+1.67%) comes before Harvest (−1.01%). The Ether ETF is not expected in
            // the table, even though its close moved from 1.01 to 1.03.
            assertEquals(Arrays.asList("ChinaAMC Bitcoin ETF", "Harvest Bitcoin Spot ETF"), names(rows));
            // price, change (the market socket's), premium, NAV (the server's)
            assertEquals(Arrays.asList(StockUnitUtils.INSTANCE.getStockPriceUnit("E03042", 3.05f), "+1.67%", "+0.67%", "3.0296"),
                    cells(rows.get(0)).subList(0, 4));
            // Cells 1 and 2 of the second row are its change and premium; its price and NAV are
            // not checked.
            assertEquals(Arrays.asList("-1.01%", "-0.82%"), cells(rows.get(1)).subList(1, 3));
            assertTrue(http.requests().toString(), http.requests().contains("POST /cryptocurrency/hkPriceChangeList"));

            LineDataSet intraday = waitForLine(model, LineType.OL);
            assertEquals(Arrays.asList("ChinaAMC Bitcoin ETF", "Harvest Bitcoin Spot ETF"), legends(intraday));
            List<DataPoint> first = intraday.getLinesData().get(0).getLinePoints();
            // The size check only sets a lower bound, and the actual size is the failure message.
            assertTrue(String.valueOf(first.size()), first.size() > 300);
            assertTrue(first.get(0).getTime(), first.get(0).getTime().endsWith(" 09:30"));

            // Clicking the daily radio button changes the line state. waitForLine keeps polling
            // past any OL set still published until DAY lines with points arrive.
            page.getView().findViewById(R.id.rb_rk).performClick();
            LineDataSet daily = waitForLine(model, LineType.DAY);
            assertEquals(Arrays.asList("ChinaAMC Bitcoin ETF", "Harvest Bitcoin Spot ETF"), legends(daily));
            List<DataPoint> days = daily.getLinesData().get(0).getLinePoints();
            // newest first: 12/16, 12/15, 12/14, 12/11
            assertEquals("2026-12-16", days.get(0).getTime());
            assertEquals(4, days.size());
            // The comparison allows 0.001, so 0.67 for 12-16 matches the +0.67% premium in the
            // table.
            assertEquals(0.67f, days.get(0).getValue(), 0.001f);
            assertEquals(-0.41f, days.get(1).getValue(), 0.001f);
        } finally {
            MarketSocketService.getInstance().close();
            cds.stop();
            rds.stop();
            http.stop();
        }
    }

    /**
     * Counts the table requests made after a pause and resume, then checks that a later market
     * log-in event produces at least one more.
     */
    @Test
    public void aMarketLogInAfterLeavingAndComingBackRefreshesTheTable() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Hong_Kong"));
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        try {
            CryptoETFMainActivityTest.holdHkSpot(http);
            ActivityController<CryptoETFMainActivity> controller = open("cryptocurrencyETFHK");
            waitForPage(controller.get());
            String table = "POST /cryptocurrency/hkPriceChangeList";
            // The first table request has to arrive before the pause, so that the count taken
            // afterwards includes it.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !http.requests().contains(table); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            controller.pause().resume(); // the user leaves the page and comes back
            // One second of looper time lets anything queued by the resume run, so requests caused
            // by resuming are counted in asked and not credited to the event.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            int asked = Collections.frequency(http.requests(), table);
            assertTrue(http.requests().toString(), asked > 0);
            // Posting on the default bus reaches whichever subscriber the section has registered,
            // with no real socket log-in.
            EventBus.getDefault().post(new RDSLoginSuccessEvent()); // as the market socket posts it on log-in
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && Collections.frequency(http.requests(), table) == asked; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            // Counts are compared rather than checking presence, because the table request was
            // already made before the event.
            assertTrue(http.requests().toString(), Collections.frequency(http.requests(), table) > asked);
        } finally {
            MarketSocketService.getInstance().close();
            cds.stop();
            rds.stop();
            http.stop();
        }
    }

    private static List<String> names(List<TabViewItemsEntity> rows) {
        List<String> names = new ArrayList<>();
        for (TabViewItemsEntity row : rows) names.add(row.getFirstColumName());
        return names;
    }

    private static List<String> cells(TabViewItemsEntity row) {
        List<String> cells = new ArrayList<>();
        row.getChildItems().forEach(c -> cells.add(c.getValue()));
        return cells;
    }

    private static List<String> legends(LineDataSet set) {
        List<String> names = new ArrayList<>();
        for (LinePointData line : set.getLinesData()) names.add(line.getLegendName());
        return names;
    }

    /** The table's rows once the market socket's prices are in (or after 20 s). */
    private static List<TabViewItemsEntity> waitForRows(CryptoETFAnalysisDiscountViewModel model) throws InterruptedException {
        // Returns as soon as the table has any rows. On the deadline it fails only when the set or
        // its item list is null.
        TableViewDataSet set = model.getDiscountAnalysisTableDataState().getValue();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (set == null || set.getItems() == null || set.getItems().isEmpty()); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            set = model.getDiscountAnalysisTableDataState().getValue();
        }
        assertNotNull(set);
        assertNotNull("the discount table's rows", set.getItems());
        return set.getItems();
    }

    /** The chart's lines of the type once they have points (or after 20 s). */
    private static LineDataSet waitForLine(CryptoETFAnalysisDiscountViewModel model, LineType type) throws InterruptedException {
        // set keeps the last LineDataSet seen even when its type or points don't match. On timeout
        // the type assertion below then reports the type found instead of a bare null.
        LineDataSet set = null;
        for (long until = Waits.deadline(); System.currentTimeMillis() < until; ) {
            BaseViewModelUiState state = model.getUiLineState().getValue();
            // Only a Success state that carries a LineDataSet is read; any other state leaves set
            // as it was, and polling continues.
            if (state instanceof BaseViewModelUiState.Success && ((BaseViewModelUiState.Success<?>) state).getData() instanceof LineDataSet) {
                set = (LineDataSet) ((BaseViewModelUiState.Success<?>) state).getData();
                // Stopping requires the requested type and at least one point in the first line,
                // so a set published empty before data arrives is passed over.
                if (set.getLineType() == type && !set.getLinesData().isEmpty() && !set.getLinesData().get(0).getLinePoints().isEmpty()) break;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertNotNull("the premium line", set);
        assertEquals(type, set.getLineType());
        return set;
    }

    private static CryptoETFAnalysisDiscountFragment waitForPage(FragmentActivity screen) throws InterruptedException {
        CryptoETFAnalysisDiscountFragment page = null;
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && page == null; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            page = find(screen.getSupportFragmentManager());
        }
        assertNotNull("the discount section", page);
        return page;
    }

    /**
     * Depth-first search for the first discount fragment with a view. It only descends into added
     * fragments, because getChildFragmentManager throws for a fragment that is not attached.
     */
    private static CryptoETFAnalysisDiscountFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof CryptoETFAnalysisDiscountFragment && f.getView() != null) return (CryptoETFAnalysisDiscountFragment) f;
            if (f.isAdded()) {
                CryptoETFAnalysisDiscountFragment found = find(f.getChildFragmentManager());
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs in (the account and the market socket), then opens the home icon's page. */
    private static ActivityController<CryptoETFMainActivity> open(String icon) throws Exception {
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setString("key_UserName", "demo01");
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        user.setString("session", "s-1001");
        Robolectric.buildActivity(FlashADActivity.class).setup();
        // This loop does not fail if the socket never logs in; the table waits later show it as
        // missing data.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeIconRouter.handleHomeIconClick(from, icon, "", "ETF", "");
        Intent next;
        // Intents for other activities are drained and dropped until the crypto ETF page's intent
        // or the end of the queue; the starting activity's queue is the fallback.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !CryptoETFMainActivity.class.getName().equals(next.getComponent().getClassName()));
        if (next == null) next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the home icon starts the crypto ETF page", next);
        return Robolectric.buildActivity(CryptoETFMainActivity.class, next).setup().visible();
    }
}
