/*
 * Drives the fund income share page through an H5 business page's script bridge. The test opens
 * the account-analysis H5 page through the function menu and waits for its WebView to load a URL.
 * It then takes the JavaScript interface object registered under the presenter's name and calls
 * its shareDataToApp by reflection with the JSON in SHARE. A JSON with another BusinessType must
 * start no share page, while the xjb one must start CommXJBShareActivity. That page's three-card
 * pager is checked on the first card and, after the daily tab is tapped, on the third.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fennoto.module.tradeassets.CommXJBShareActivity;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradefunction.activity.CommH5BusinessActivity;
import com.fennoto.module.tradefunction.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * The cash-fund income share page (/tradeAssets/TradeXJBShareActivity): an H5 business page (the
 * account analysis, whose page gets the app's script object) shares a fund's income through it
 * (shareDataToApp, BusinessType "xjb");
 * the share page shows it on three cards (latest, total, daily average with the 7-day rate),
 * chosen by its tabs. Other business types open nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class XJBSharePageTest {

    /**
     * The expected strings below are formatted from these fields. todayIncome "12.5" shows as
     * "12.50", sevenDayAnnualization "3.51234" as "3.5123%", earningUpdateDate on the first card,
     * and earningEndDate on the third.
     */
    private static final String SHARE = "{\"BusinessType\":\"xjb\",\"title\":\"HKD Cash Fund\",\"sevenDayAnnualization\":\"3.51234\","
            + "\"todayIncome\":\"12.5\",\"dailyAverageIncome\":\"0.96\",\"totalIncome\":\"1234.567\",\"currency\":\"HKD\","
            + "\"earningEndDate\":\"2026/12/15\",\"earningDuration\":\"2026/01/01-2026/12/15\",\"earningUpdateDate\":\"2026/12/16\"}";

    @Test
    public void theH5PageSharesTheFundIncome() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toH5AssetsAnalyse; // an H5 page with the app's script object
            menu.url = "https://h5.example.com/business/analysis";
            menu.title = "Account analysis";
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            // logIn cleared the earlier started intents, so the oldest one pending now is the H5
            // page's.
            CommH5BusinessActivity h5 = Robolectric.buildActivity(CommH5BusinessActivity.class, nextStarted()).setup().get();
            WebView web = h5.findViewById(R.id.webview);
            // The interface object is read only after the WebView reports a loaded URL.
            waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
            Object js = shadowOf(web).getJavascriptInterface(h5.presenter.getInnerJavaScriptObjectName());
            // getMethod finds public methods only. setAccessible lets invoke call it even when the
            // declaring class itself is not public.
            Method share = js.getClass().getMethod("shareDataToApp", String.class);
            share.setAccessible(true);

            // Drops whatever the H5 page started so far, so shareStarted only sees intents from
            // the calls below.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // The replace changes only the quoted value "xjb" to "fund", so the JSON differs from
            // SHARE in its BusinessType alone.
            share.invoke(js, SHARE.replace("\"xjb\"", "\"fund\""));
            // shareStarted drains the queue of started intents while it searches, so the next call
            // starts from an empty queue.
            assertNull("another business shares nothing here", shareStarted());

            share.invoke(js, SHARE);
            Intent started = shareStarted();
            assertNotNull("the share page is started", started);
            CommXJBShareActivity page = Robolectric.buildActivity(CommXJBShareActivity.class, started).setup().visible().get();
            idle(0.5);
            ViewPager2 cards = page.findViewById(com.fennoto.module.tradeassets.R.id.vp_share);
            // Child 0 of the ViewPager2 is its internal RecyclerView. The cards are read through
            // its view holders by adapter position.
            RecyclerView pages = (RecyclerView) cards.getChildAt(0);
            assertEquals(3, pages.getAdapter().getItemCount());
            assertEquals("HKD Cash Fund", text(pages, 0, com.fennoto.module.tradeassets.R.id.tv_title));
            assertEquals("Latest income", text(pages, 0, com.fennoto.module.tradeassets.R.id.share_value_title));
            assertEquals("12.50", text(pages, 0, com.fennoto.module.tradeassets.R.id.share_value));
            assertEquals("Income updated 2026/12/16", text(pages, 0, com.fennoto.module.tradeassets.R.id.tvUpdateTime));

            // the third tab: the daily average and the 7-day rate
            page.findViewById(com.fennoto.module.tradeassets.R.id.tv_tab_daily).performClick();
            idle(1);
            // Tapping the daily tab moves the pager to index 2, the third card.
            assertEquals(2, cards.getCurrentItem());
            assertTrue(page.findViewById(com.fennoto.module.tradeassets.R.id.share_indicator) instanceof android.view.ViewGroup);
            // The indicator's third child (index 2) must be the selected one, in step with the
            // pager.
            assertTrue(((android.view.ViewGroup) page.findViewById(com.fennoto.module.tradeassets.R.id.share_indicator)).getChildAt(2).isSelected());
            assertEquals("0.96", text(pages, 2, com.fennoto.module.tradeassets.R.id.share_value));
            assertEquals("3.5123%", text(pages, 2, com.fennoto.module.tradeassets.R.id.tvSevenDay));
            assertEquals("Data up to 2026/12/15", text(pages, 2, com.fennoto.module.tradeassets.R.id.tvUpdateTime));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Returns the text of the view with the given id on the card at that adapter position. When
     * that card has no laid-out holder, the test fails with "card N is laid out".
     */
    private static String text(RecyclerView pages, int position, int id) {
        RecyclerView.ViewHolder card = pages.findViewHolderForAdapterPosition(position);
        assertNotNull("card " + position + " is laid out", card);
        return ((TextView) card.itemView.findViewById(id)).getText().toString();
    }

    /** The share page's intent among the pages started since (the H5 page may also start others). */
    private static Intent shareStarted() {
        // Takes started intents until the queue is empty and returns the first one for
        // CommXJBShareActivity. Intents before it are discarded and any after it stay queued; null
        // means no share page was started.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (CommXJBShareActivity.class.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /**
     * Takes the oldest pending started intent and fails with "a page is started" when there is
     * none.
     */
    private static Intent nextStarted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a page is started", started);
        return started;
    }
}
