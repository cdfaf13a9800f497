/*
 * Opens the old search screen through BaseRouteService with arguments 0 and 2, then drives it
 * through its exposed fields: the search box, the stock and news fragments' lists, the view pager,
 * the recognizer and the accent button. The first test points price_server at the local server,
 * types a query on each pager page, waits for rows and checks that a stock row opens the stock
 * page. It then runs the recognizer with no input and expects the no-voice toast. The second test
 * shows the chosen accent survives destroying the activity and building a new one from the same
 * intent.
 */
package com.ixnelia.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.module_search.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.MarketStandInServer;

/**
 * The search screen as the quotes/home search icons open it (BaseRouteService.MainSearchActivityStartActivity):
 * typed text lists the stand-in's matching stocks, a row opens the stock's page; on the news page
 * it lists the matching channels and tags; the voice button (no speech engine here) hears nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MainSearchActivityTest {

    @Test
    public void searchesStocksChannelsAndVoice() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            server.holdSearchStock("E00700", "Tencent Holdings", "2");
            // The price server is set before the search activity starts, so its queries go to the
            // local port.
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            BaseRouteService.MainSearchActivityStartActivity(RuntimeEnvironment.getApplication(), 0, 2);
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainSearchActivity.class.getName(), open.getComponent().getClassName());
            MainSearchActivity page = Robolectric.buildActivity(MainSearchActivity.class, open).setup().get();
            // Idling lets the startup work posted by setup run before any text is typed.
            shadowOf(Looper.getMainLooper()).idle();

            page.searchEdit.setText("tenc");
            ListView stocks = page.stockFragment.stockListView;
            waitFor(() -> stocks.getAdapter().getCount() > 1); // the row and the footer
            View row = stocks.getAdapter().getView(0, null, stocks);
            assertEquals("Tencent Holdings", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            // The stock page is started from the search activity, so its intent is read from that
            // activity's shadow.
            row.performClick();
            Intent detail = shadowOf(page).getNextStartedActivity();
            assertEquals(StockDetailsViewPagerActivity.class.getName(), detail.getComponent().getClassName());

            // The pager moves to page 1 before the text changes, so the new query fills the news
            // fragment's list.
            page.viewPager.setCurrentItem(1);
            page.searchEdit.setText("tech");
            ListView channels = page.newsFragment.newsListView;
            waitFor(() -> channels.getAdapter().getCount() > 1);
            View tag = channels.getAdapter().getView(0, null, channels);
            assertEquals("Tech", ((TextView) tag.findViewById(R.id.tv_title)).getText().toString());

            // The listener starts, touchUp is set as if the user had released the button, and
            // listening stops. After idling, the latest toast must be the no-voice string.
            page.recognizer.startListening(page.recognizerListener);
            page.touchUp = true;
            page.recognizer.stopListening();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page.getString(R.string.wei_jian_ce_dao_yuyin), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theChosenCantoneseAccentIsKeptOnReopening() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        BaseRouteService.MainSearchActivityStartActivity(RuntimeEnvironment.getApplication(), 0, 2);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainSearchActivity> first = Robolectric.buildActivity(MainSearchActivity.class, open).setup();
        // One click on the accent button switches it to Cantonese.
        first.get().voicebtnAccent.performClick();
        assertEquals(first.get().getString(R.string.base_cantonese), first.get().voicebtnAccent.getText().toString());
        // The first instance is fully destroyed before the second is built. The accent can then
        // only come from stored state.
        first.pause().stop().destroy();

        MainSearchActivity again = Robolectric.buildActivity(MainSearchActivity.class, open).setup().get();
        assertEquals(again.getString(R.string.base_cantonese), again.voicebtnAccent.getText().toString());
        // The stored choice also reaches the recognizer as its "accent" parameter, not just the
        // button label.
        assertEquals("cantonese", again.recognizer.getParameter("accent"));
    }

    /**
     * Each pass sleeps 50 ms of real time, then runs the main looper's work due within 250 ms. The
     * condition is checked once more after the deadline.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
