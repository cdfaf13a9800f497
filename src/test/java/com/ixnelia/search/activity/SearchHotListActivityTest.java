/*
 * Checks that the hot list page's first tab lists held search counts from highest to lowest. The
 * test seeds four searched stocks on the market HTTP server, starts the RDS server, logs a user in
 * through the splash activity and polls until the market socket reports login. It then calls
 * intentMe, picks the matching started intent with next, and builds the page from it. Finally it
 * reads each visible row through row until three are shown. The finally block closes the socket
 * and both servers.
 */
package com.ixnelia.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.module_search.R;
import com.ixnelia.module_search.databinding.SearchHotlistFirstcolumItemBinding;
import com.velverio.market.Waits;
import com.velverio.market.databinding.BaseWithheaderRecycleviewItemBinding;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView;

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

/**
 * The hot lists (SearchHotListActivity, as the search page's hot card opens it): the HK page lists
 * the stand-in's most searched HK stocks, most searched first (rank, name, code).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHotListActivityTest {

    @Test
    public void hkPageListsTheMostSearchedFirst() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        // Held in an order unlike the expected ranking, so the assertion tests sorting by count
        // rather than insertion order. The NTSLA entry is held too but is not among the three rows
        // expected on this page.
        http.search.holdSearched("E00700", "Tencent Holdings", 5210);
        http.search.holdSearched("E02800", "Tracker Fund", 860);
        http.search.holdSearched("E00005", "HSBC Holdings", 3120);
        http.search.holdSearched("NTSLA", "Tesla Inc", 4400);
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // Waits for socket login before the page opens. On timeout the loop just ends, and the
            // later waits and assertions fail instead.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }

            SearchHotListActivity.Companion.intentMe(RuntimeEnvironment.getApplication(), true, 1);
            // Robolectric only records the start, so next drains recorded intents until the one
            // for SearchHotListActivity, passing over any queued by the splash activity.
            Intent open = next(SearchHotListActivity.class);
            SearchHotListActivity page = Robolectric.buildActivity(SearchHotListActivity.class, open).setup().visible().get();
            ViewPager pager = page.findViewById(R.id.viewPager);
            assertEquals(0, pager.getCurrentItem());
            // instantiateItem hands back the adapter's fragment for position 0. Its view exists
            // only after the main looper has run, hence the wait below.
            Fragment hk = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && hk.getView() == null; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            BaseWithHeaderRefreshRecycleView table = hk.getView().findViewById(R.id.baseRecycleHSView);
            RecyclerView rows = table.mBaseRefreshRecycleView.mRecycleView;

            // searched 5210, 3120, 860 times
            List<String> shown = new ArrayList<>();
            // Every pass clears the list and rereads all laid-out rows, stopping once exactly
            // three are shown. If the deadline passes first, assertEquals reports whatever was
            // last read.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && shown.size() != 3; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                shown.clear();
                for (int r = 0; r < rows.getChildCount(); r++) {
                    shown.add(row(rows.getChildAt(r)));
                }
            }
            assertEquals(Arrays.asList(
                    "1 Tencent Holdings 00700.HK",
                    "2 HSBC Holdings 00005.HK",
                    "3 Tracker Fund 02800.HK"), shown);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /** Rank, name and code as the row shows them. */
    private static String row(View view) {
        // The row's first column holds several child views. The loop keeps the first child that
        // has a data binding, taken as the hot-list first-column item. If no child has one, first
        // stays null and the return line throws. The text is joined as topIndex, fristitem2,
        // fristitem1, giving "1 Tencent Holdings 00700.HK", so fristitem2 carries the name and
        // fristitem1 the code.
        BaseWithheaderRecycleviewItemBinding row = DataBindingUtil.getBinding(view);
        SearchHotlistFirstcolumItemBinding first = null;
        for (int c = 0; first == null && c < row.firstColumnContainer.getChildCount(); c++) {
            first = DataBindingUtil.getBinding(row.firstColumnContainer.getChildAt(c));
        }
        return first.topIndex.getText() + " " + first.fristitem2.getText() + " " + first.fristitem1.getText();
    }

    /**
     * Takes recorded started intents from the application shadow in order until one names the
     * given class. It returns null when none left matches.
     */
    private static Intent next(Class<?> type) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !type.getName().equals(next.getComponent().getClassName()));
        return next;
    }
}
