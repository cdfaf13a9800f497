/*
 * The test opens the detail page the way the app's lists do: it logs in through FlashADActivity
 * and then starts StockDetailsViewPagerActivity from the intent that BaseRouteService queues on
 * the application. It finds the movement tab by its title and then, on each polling round, lays
 * out the tab's RecyclerView by hand and flattens every shown text into one string with collect().
 * The checks run on that string: the RDS server must have received RadarItemData, the list must
 * hold two rows, the times must appear in order and the other stock's name must be absent.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.fragment.StockYiDongViewPagerFragment;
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
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * An HK stock opened as the app's lists open one gets the movement tab; shown, it lists the stock's
 * own moves from the quote server (RDS RadarItemData), the newest first, and none of another
 * stock's.
 */
@RunWith(RobolectricTestRunner.class)
public class StockYiDongViewPagerFragmentTest {

    @Test
    public void movementTabListsTheStocksMoves() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // Two moves are held for E09988 and one for E00700 between them, so the list has to
            // filter by code. The times 93512 and 101030 are expected on screen as [09:35] and
            // [10:10].
            server.holdRadarMove("E09988", "Test Co", 5, 2, 80.5, 300_000L, 93512);
            server.holdRadarMove("E00700", "Other Co", 1, 1, 388.0, 200_000L, 100000);
            server.holdRadarMove("E09988", "Test Co", 1, 1, 79.9, 500_000L, 101030);
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                idle();
            }
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E09988", "Test Co", ""));
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            // The route helper starts the page from the application context, so the intent is
            // taken from the application's shadow and the activity is built from it by hand.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
            ViewPager pager = page.findViewById(R.id.vp_stockmain);
            int tab = -1;
            // Every title is compared and the last match wins. tab stays -1 when no title equals
            // market_yidong, and the assertion below then fails.
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                if (page.getString(R.string.market_yidong).contentEquals(pager.getAdapter().getPageTitle(i))) tab = i;
            }
            assertTrue(tab >= 0);
            pager.setCurrentItem(tab);
            Fragment movement = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            assertTrue(movement instanceof StockYiDongViewPagerFragment);
            String rows = "";
            RecyclerView list = null;
            // The loop waits for [10:10], the newer move. The fragment's view and list are looked
            // up again on every round because they may not exist yet.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !rows.contains("[10:10]"); ) {
                idle();
                list = movement.getView() == null ? null : movement.getView().findViewById(R.id.yidong_recycler_view);
                if (list != null && list.getAdapter() != null) {
                    // A RecyclerView creates and binds its rows only during layout, so a forced
                    // 1080 by 2000 layout is what puts the rows on screen to be read.
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 2000);
                    StringBuilder out = new StringBuilder();
                    collect(list, out);
                    rows = out.toString();
                }
            }
            assertTrue(server.quoteRequests().contains("RadarItemData"));
            // The row text is the failure message, so a wrong count shows what was on screen.
            assertEquals(rows, 2, list.getAdapter().getItemCount());
            // collect() walks children in index order, so a smaller index in the string means
            // higher on the list. newer < older therefore means newest first.
            int newer = rows.indexOf("[10:10]"), older = rows.indexOf("[09:35]");
            assertTrue(rows, newer >= 0 && newer < older && !rows.contains("Other Co"));
        } finally {
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /**
     * The walk is depth first. Each non-empty TextView's text is added in brackets before its
     * children are visited, and empty texts are skipped.
     */
    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void idle() throws InterruptedException {
        // This file advances the main looper first and sleeps after it, which is the reverse of
        // the idle() in the other files.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
