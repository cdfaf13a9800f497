/*
 * Drives the US analysis section from start to finish under Robolectric. It logs the account and
 * the market socket in, then opens the main activity through the home-icon router. It polls the
 * section's view model until the table has rows, then checks the names, the load-more flag, the
 * pie's last slice, the update label and the request sent. It then triggers load-more through the
 * table listener and follows the captured intent into the detail activity, where all rows must
 * show. Each wait idles the main looper in short steps until its condition holds or
 * Waits.deadline() passes.
 */
package com.ixnelia.quotes.cryptoETF.ui.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity;
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.cryptoETF.activity.CryptoETFMainActivity;
import com.ixnelia.quotes.cryptoETF.activity.CryptoETFMainActivityTest;
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisItem;
import com.ixnelia.quotes.cryptoETF.ui.listener.TableViewListenerKt;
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
import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The US spot crypto ETF page's analysis section (CryptoSpotETFFragment's CryptoETFAnalysisFragment)
 * as the home icon "cryptocurrencyETFUS" opens it: the six US spot ETFs held, by turnover, the
 * table showing the first five with "more", the pie five ETFs and the others. "More" (the table
 * listener's onLoadMoreClick) opens the detail page, which lists all six without the title row.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoETFAnalysisFragmentTest {

    /**
     * The main page's table is compared with the first five names and the detail page's table with
     * all six, in this order.
     */
    static final List<String> BY_TURNOVER = Arrays.asList("iShares Bitcoin Trust", "Fidelity Wise Origin Bitcoin Fund",
            "iShares Ethereum Trust", "ARK 21Shares Bitcoin ETF", "Bitwise Bitcoin ETF", "Grayscale Ethereum Trust");

    @Test
    public void usSpotAnalysisByTurnover() throws Exception {
        // Both servers start before the try block, so its finally can stop them whatever fails
        // later. holdUsSpot gets the HTTP server before the page opens, so what it holds is there
        // for the page's first request.
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            CryptoETFMainActivityTest.holdUsSpot(http);
            CryptoETFMainActivity screen = open("cryptocurrencyETFUS");
            CryptoETFAnalysisFragment page = waitForPage(screen);
            // The view model is looked up with the fragment as owner, and the waits below read its
            // LiveData values directly.
            CryptoETFAnalysisViewModel model = new ViewModelProvider(page).get(CryptoETFAnalysisViewModel.class);
            TableViewDataSet table = waitForRows(model, 5);
            assertEquals(BY_TURNOVER.subList(0, 5), names(table));
            assertTrue(table.isShowLoadMore());
            // The pie has six slices while the table has five rows. Index 5 is the Others slice,
            // so the pie shows five named ETFs plus one grouped remainder, whose value is compared
            // as formatted text.
            List<CryptoETFAnalysisItem> pie = model.getPieChartResultState().getValue().getCryptoETFAnalysisItems();
            assertEquals(6, pie.size());
            assertEquals("Others", pie.get(5).getName());
            assertEquals("2.37%", pie.get(5).getValue());
            // The label joins the word and the date with no space, and the whole string is
            // compared.
            assertEquals("Updated2026/12/16", ((TextView) page.getView().findViewById(R.id.crypto_etf_analysis_time)).getText().toString());
            assertTrue(http.requests().toString(), http.requests().contains("POST /cryptocurrency/usEtfAnalysis"));

            // From Java, the Kotlin function parameter needs a lambda that returns
            // kotlin.Unit.INSTANCE. onLoadMoreClick starts an activity that Robolectric records,
            // so the next line reads it from the application's started-activity queue.
            TableViewListenerKt.onTableViewAnalysisListener(model, screen.getApplicationContext(), () -> kotlin.Unit.INSTANCE).onLoadMoreClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CryptoETFAnalysisDetailActivity.class.getName(), next.getComponent().getClassName());
            // Building the detail activity from the captured intent passes it whatever extras
            // load-more put on it.
            CryptoETFAnalysisDetailActivity detail = Robolectric.buildActivity(CryptoETFAnalysisDetailActivity.class, next).setup().visible().get();
            CryptoETFAnalysisFragment all = waitForPage(detail);
            TableViewDataSet rows = waitForRows(new ViewModelProvider(all).get(CryptoETFAnalysisViewModel.class), 6);
            assertEquals(BY_TURNOVER, names(rows));
            // With all six rows shown, the flag is false here, while it was true on the main page.
            assertFalse(rows.isShowLoadMore());
            assertEquals(View.GONE, all.getView().findViewById(R.id.crypto_etf_analysis_title_row).getVisibility());
        } finally {
            // The socket service is a singleton that outlives the test. It is closed first, then
            // the servers are stopped in reverse order of starting.
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /**
     * Collects each row's first column in display order so the result can be compared with
     * BY_TURNOVER.
     */
    private static List<String> names(TableViewDataSet set) {
        List<String> names = new ArrayList<>();
        for (TabViewItemsEntity item : set.getItems()) names.add(item.getFirstColumName());
        return names;
    }

    /** The table once it has [count] rows (or after 10 s). */
    private static TableViewDataSet waitForRows(CryptoETFAnalysisViewModel model, int count) throws InterruptedException {
        // A table that is already full returns at once. Polling continues while the value is null,
        // has no items or has fewer than count. On the deadline it returns a short list, which the
        // caller's equality check then fails.
        TableViewDataSet set = model.getAnalysisTableDataState().getValue();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (set == null || set.getItems() == null || set.getItems().size() < count); ) {
            // Each round runs main-looper tasks due within the next 100 ms, then sleeps 25 ms of
            // real time so other threads can post their results.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            set = model.getAnalysisTableDataState().getValue();
        }
        assertNotNull(set);
        assertNotNull(set.getItems());
        return set;
    }

    private static CryptoETFAnalysisFragment waitForPage(FragmentActivity screen) throws InterruptedException {
        CryptoETFAnalysisFragment page = null;
        // The search repeats until a fragment with a view is found or the deadline passes, because
        // fragments can be added after the activity's setup returns.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && page == null; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            page = find(screen.getSupportFragmentManager());
        }
        assertNotNull("the analysis section", page);
        return page;
    }

    /**
     * Searches depth first through each fragment manager below the activity and returns the first
     * analysis fragment that has a view. Fragments without a view are skipped, so callers can use
     * getView() on the result.
     */
    private static CryptoETFAnalysisFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof CryptoETFAnalysisFragment && f.getView() != null) return (CryptoETFAnalysisFragment) f;
            // The search only descends into added fragments, because getChildFragmentManager
            // throws for a fragment that is not attached to a host.
            if (f.isAdded()) {
                CryptoETFAnalysisFragment found = find(f.getChildFragmentManager());
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs in (the account and the market socket), then opens the home icon's page. */
    private static CryptoETFMainActivity open(String icon) throws Exception {
        // The account fields are written before any activity is built, so screens created
        // afterwards read a logged-in US user.
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setString("key_UserName", "demo01");
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        user.setString("session", "s-1001");
        // The loop polls the socket's log-in flag and does not fail on timeout, so a socket that
        // never logs in shows up later as data that never arrives.
        Robolectric.buildActivity(FlashADActivity.class).setup();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeIconRouter.handleHomeIconClick(from, icon, "", "ETF", "");
        Intent next;
        // Started intents that are not the crypto ETF page's are drained and dropped until its
        // intent appears or the queue is empty.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !CryptoETFMainActivity.class.getName().equals(next.getComponent().getClassName()));
        // If the application's queue gave no matching intent, the starting activity's own queue is
        // tried.
        if (next == null) next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the home icon starts the crypto ETF page", next);
        return Robolectric.buildActivity(CryptoETFMainActivity.class, next).setup().visible().get();
    }
}
