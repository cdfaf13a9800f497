/*
 * Both tests start the two servers, put US stocks under the "cnadr" index on the RDS server, store
 * a user name, and start the app through FlashADActivity. Every wait polls the main looper against
 * the Waits deadline. The first test goes splash, MainTabActivity, market tab, US page, then
 * checks the ranking order, the block and industry panels and the "more" button. The second waits
 * only for the socket login, then opens MarketUSMoreActivity through its start method. Each
 * finally closes the MarketSocketService singleton before stopping the servers, so no later test
 * inherits a live connection.
 */
package com.ixnelia.quotes.quotes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;


import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.quotes.activity.MarketUSMoreActivity;
import com.ixnelia.quotes.quotes.bean.MarketBlockItemBean;
import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketRdsStandInServer.Stock;
import standin.MarketStandInServer;

/**
 * The market tab's US page (MarketListUSFragment1): its first ranking (China concept stocks)
 * lists the market socket's stocks of that group, the biggest change first; the block panel shows
 * the stand-in's US concept blocks (blocks_rank), the industry chart the US industries; "more"
 * opens the rankings' more screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketListUSFragment1Test {

    @Test
    public void usPageListsRankingAndBlocks() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // Alibaba's 81.6 against 80.0 is +2.00% and PDD's 118.8 against 120.0 is -1.00%, the
            // two changes whose order the ranking is checked for.
            rds.hold(new Stock("NBABA", "Alibaba", "USD", 1, 80.0, 80.0, 82.0, 79.5, 81.6, 20_000_000L));
            rds.hold(new Stock("NPDD", "PDD Holdings", "USD", 1, 120.0, 120.0, 121.0, 117.0, 118.8, 9_000_000L));
            // Joins both stocks to "cnadr", the group the China concept ranking reads.
            rds.holdIndex("cnadr", Arrays.asList("NBABA", "NPDD"));
            // Stored before FlashADActivity is built, so start-up already sees a user name.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            // The package's launcher intent makes FlashADActivity start as it does on a normal app
            // launch.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            FlashADActivity splash = Robolectric.buildActivity(FlashADActivity.class, launch).setup().get();
            Intent next = null;
            // Each pass idles the looper for a second and accepts any showing alert dialog by its
            // positive button, so a dialog cannot hold up start-up. The loop ends once the splash
            // screen has started its next activity.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
                next = shadowOf(splash).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            assertNotNull(next);
            // Built from the intent the splash screen started, so MainTabActivity gets the same
            // extras as on a real launch.
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().visible().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // ll_market is the market entry; MarketFragment3 fills its tabs later, hence the wait
            // until tab.tabs is set.
            main.findViewById(R.id.ll_market).performClick();
            MarketFragment3 tab = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (tab == null || tab.tabs == null); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                tab = MarketFragment3Test.find(main.getSupportFragmentManager(), MarketFragment3.class);
            }
            // Selects, on the pager held in binding.h, the page whose market code is "mkt_us",
            // wherever that tab sits in the order.
            for (int i = 0; i < tab.tabs.size(); i++) {
                if ("mkt_us".equals(tab.tabs.get(i).marketCode)) tab.binding.h.setCurrentItem(i);
            }

            MarketListUSFragment1 page = null;
            String rows = "";
            // Waits for all three parts: ranking rows including PDD Holdings, three concept blocks
            // and three industries in the chart. rows stays empty until the page's recycler
            // exists, so the first clause is false while page is null and the && stops before page
            // is dereferenced.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(rows.contains("PDD Holdings") && page.sectorHelper.adapter.getItemCount() == 3
                    && page.industryHolder != null && page.industryHolder.binding.chart.getList().size() == 3); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                page = MarketFragment3Test.find(main.getSupportFragmentManager(), MarketListUSFragment1.class);
                if (page != null && page.tabFragment0 != null && page.tabFragment0.recyclerView != null) {
                    rows = MarketFragment3Test.texts(page.tabFragment0.recyclerView);
                }
            }
            assertNotNull("the market tab has the US page", page);
            System.out.println("US rows: " + rows);
            // Alibaba +2.00% before PDD -1.00%
            int alibaba = rows.indexOf("[Alibaba]"), pdd = rows.indexOf("[PDD Holdings]");
            // rows is the failure message, so the whole text is printed. alibaba >= 0 rules out a
            // missing Alibaba row, where indexOf gives -1, which would be less than any found PDD
            // index.
            assertTrue(rows, alibaba >= 0 && alibaba < pdd);
            // concept blocks by their mean change: Semiconductors +3.50% first
            assertEquals("Semiconductors", ((MarketBlockItemBean) page.sectorHelper.adapter.items.get(0)).blockName);
            assertEquals(3, page.industryHolder.binding.chart.getList().size());

            // binding.m is the ranking's "more" control; the intent is read from the main
            // activity's shadow because the page runs inside it.
            page.binding.m.performClick();
            Intent more = shadowOf(main).getNextStartedActivity();
            assertEquals(MarketUSMoreActivity.class.getName(), more.getComponent().getClassName());
        } finally {
            // The socket service is a singleton that outlives the test, so it is closed before the
            // servers it talks to are stopped.
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    @Test
    public void morePageListsTheWholeRanking() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            java.util.List<String> codes = new java.util.ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                // i / 10.0 is a double division, so the last prices run from 10.1 for i=1 to 11.2
                // for i=12, and no two stocks share a change.
                rds.hold(new Stock("NT" + i, "Stock " + i, "USD", 1, 10.0, 10.0, 11.0, 9.5, 10.0 + i / 10.0, 1_000_000L));
                codes.add("NT" + i);
            }
            // Twelve members in "cnadr" make the ranking longer than a first page.
            rds.holdIndex("cnadr", codes);
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            // Only the splash screen is built; the loop below waits for the socket login instead
            // of for a next activity.
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            // start only records an intent on the shadow of from; that intent is then used to
            // build the screen.
            MarketUSMoreActivity.start(from, 0, "mkt_us", true);
            MarketUSMoreActivity screen = Robolectric.buildActivity(MarketUSMoreActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
            androidx.viewpager.widget.ViewPager pager = screen.findViewById(com.ixnelia.quotes.R.id.us_more_view_pager);
            // The loop polls first.recyclerView, which stays null until the fragment's view
            // exists, and it ends once the last stock's row shows.
            MarketUSPublicFragment first = (MarketUSPublicFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
            String rows = "";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !rows.contains("[Stock 12]"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                if (first.recyclerView != null) rows = MarketFragment3Test.texts(first.recyclerView);
            }
            assertTrue(rows, rows.contains("[Stock 12]"));
            // the full list has a row for each of the ranking's 12 stocks, not only the first page's 10
            assertEquals(12, first.recyclerView.getAdapter().getItemCount());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }
}
