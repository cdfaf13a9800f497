/*
 * Checks the brokers listed on a stock's sweep and dump rank pages, with the rows arriving over
 * the market socket from MarketRdsStandInServer. The rank fragments fetch over that socket, so the
 * test first logs it in by running the splash activity and polling until MarketSocketService
 * reports a login. It then starts the rank screen from a bare activity through the companion
 * intentMe and takes the two pages from the pager adapter. names waits on each page's row list.
 * The finally block closes the shared socket service and stops the server, so the next test starts
 * with no connection.
 */
package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem;
import com.ixnelia.quotes.quotes.fragment.MarketSHZPRankStockFragment;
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

/**
 * A stock's sweep and dump ranks, as the stock page's sweep card opens them (MarketSHZPRankActivity
 * for the stock, MarketSHZPRankStockFragment): the brokers sweeping the stock by amount, from the
 * market socket's RankItemSHZP; the dump button shows the brokers dumping it.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSHZPRankStockTest {

    @Test
    public void stockSweepAndDumpRanksListTheBrokers() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // The splash activity logs the socket in with this user name; without it the loop
            // below would only end at the deadline.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // Login happens asynchronously. Each pass idles the main looper to deliver socket
            // callbacks, then sleeps so background threads can run. The loop ends at login or at
            // the deadline and does not fail itself; a missed login shows up later as empty rank
            // lists.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // as StockSHZPRankAdapter's "more" opens it for the stock shown
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            // The started intent is recorded on the bare activity's shadow, which is why
            // getNextStartedActivity is read from it and not from the application.
            MarketSHZPRankActivity.Companion.intentMe(stock, true, "E00700", "Tencent Holdings", 1);
            Intent next = shadowOf(stock).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(MarketSHZPRankActivity.class, next).setup().visible().get();
            ViewPager pager = screen.findViewById(R.id.viewPager);
            FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();

            // Page 0 is the sweep rank; two brokers are expected, in order of amount.
            MarketSHZPRankStockFragment sweep = (MarketSHZPRankStockFragment) pages.getItem(0);
            assertEquals(Arrays.asList("Harbour Securities", "Kowloon Brokerage"), names(sweep, 2));
            // quoteRequests holds the request names the server received, which shows that the rows
            // came from a RankItemSHZP request.
            assertTrue(rds.quoteRequests().contains("RankItemSHZP"));

            // Clicking the dump radio button switches the screen to page 1, whose rank has a
            // single broker.
            screen.findViewById(R.id.rb_zapanbang).performClick();
            MarketSHZPRankStockFragment dump = (MarketSHZPRankStockFragment) pages.getItem(1);
            assertEquals(Arrays.asList("Kowloon Brokerage"), names(dump, 1));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    /** The rank's broker names once it has [count] rows (or after 10 s). */
    private static List<String> names(MarketSHZPRankStockFragment page, int count) throws Exception {
        // Polls until the page holds at least count rows or the deadline passes, and never fails
        // on timeout. A short list surfaces as a mismatch in the caller's assertEquals.
        // getShzpListItems is read again on every pass.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && page.getShzpListItems().size() < count; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        List<String> names = new ArrayList<>();
        for (Object row : page.getShzpListItems()) {
            // Rows come back as Object and are cast to MarketSHZPRankItem; a row of any other type
            // throws ClassCastException.
            names.add(((MarketSHZPRankItem) row).getName());
        }
        return names;
    }
}
