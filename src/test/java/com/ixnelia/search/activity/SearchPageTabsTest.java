/*
 * Two tests drive NewMainSearchActivity through its stock and news fragments against servers
 * started in each test. Both point price_server at the local MarketStandInServer port, clear
 * flag_is_app_restart, open the page through BaseRouteService.MainSearchActivityStartActivity1 and
 * build it from the recorded intent. The sweep test first logs the market socket in and walks
 * nested child fragment managers to reach the two SearchSHZPListFragment cards, whose rows names
 * reads. waitFor is the shared poll that idles the main looper and fails on timeout.
 */
package com.ixnelia.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.module_search.R;
import com.ixnelia.module_search.databinding.FragmentSearchNewsHistoryBinding;
import com.ixnelia.module_search.databinding.FragmentSearchNewsItemBinding;
import com.ixnelia.module_search.databinding.ItemSearchShzpListBinding;
import com.ixnelia.module_search.databinding.SearchHistoryItemBinding;
import com.ixnelia.search.fragment.SearchSHZPListFragment;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;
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

/**
 * The new search page (BaseRouteService.MainSearchActivityStartActivity1) with nothing typed: on the
 * stock tab, the boards' second tab's sweep and dump cards (SearchSHZPListFragment) list the market
 * socket's top stocks of each rank, a card's header opens the whole rank; on the news tab, the
 * history (NewSearchNewsHistoryFragment) holds a word whose result was opened, and a tap on it
 * searches it again.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPageTabsTest {

    @Test
    public void sweepAndDumpCardsListTheRanks() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // Sends price requests to the server started above rather than to a configured host.
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // The class comment says the sweep and dump ranks come from the market socket, so the
            // page is opened only after login.
            waitFor(() -> MarketSocketService.getInstance().isLogined());
            MarketApplication.flag_is_app_restart = 0; // the splash screen has run
            // The second argument is 0 here, where the stock fragment is used, and 1 in the news
            // test, where the news fragment is used.
            BaseRouteService.MainSearchActivityStartActivity1(RuntimeEnvironment.getApplication(), 0, 2);
            Intent open;
            // Skips intents recorded by the splash activity until the one for
            // NewMainSearchActivity.
            do {
                open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (open != null && !NewMainSearchActivity.class.getName().equals(open.getComponent().getClassName()));
            NewMainSearchActivity page = Robolectric.buildActivity(NewMainSearchActivity.class, open).setup().visible().get();
            // Runs queued main-looper work so fragments added during creation are attached before
            // they are looked up.
            shadowOf(Looper.getMainLooper()).idle();

            // A one-slot array lets the lambda keep the fragment it finds, since a lambda cannot
            // assign a local variable. The wait needs both the tagged fragment and its view.
            Fragment[] history = new Fragment[1];
            waitFor(() -> (history[0] = page.getSearchStockFragment().getChildFragmentManager().findFragmentByTag("history")) != null
                    && history[0].getView() != null);
            ((ViewPager) history[0].getView().findViewById(R.id.viewpager)).setCurrentItem(1); // the sweep/dump tab
            List<SearchSHZPListFragment> cards = new ArrayList<>();
            // Each pass rebuilds the list by walking two levels of child fragments, board then
            // card, keeping only cards that have views. It stops once exactly two cards each show
            // at least one name.
            waitFor(() -> {
                cards.clear();
                for (Fragment board : history[0].getChildFragmentManager().getFragments()) {
                    for (Fragment card : board.getChildFragmentManager().getFragments()) {
                        if (card instanceof SearchSHZPListFragment && card.getView() != null) cards.add((SearchSHZPListFragment) card);
                    }
                }
                return cards.size() == 2 && !names(cards.get(0)).isEmpty() && !names(cards.get(1)).isEmpty();
            });
            // sweep: Tencent 2.3M shares, HSBC 2.0M; dump: HSBC 4.3M, Tencent 0.6M
            assertEquals(Arrays.asList("Tencent Holdings", "HSBC Holdings"), names(cards.get(0)));
            assertEquals(Arrays.asList("HSBC Holdings", "Tencent Holdings"), names(cards.get(1)));

            // The second card is the dump card. Its header click should record a start whose class
            // name ends in MarketSHZPRankActivity. The loop discards other recorded starts, and a
            // null result means none matched.
            cards.get(1).getView().findViewById(R.id.ll_header).performClick();
            Intent rank;
            do {
                rank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (rank != null && !rank.getComponent().getClassName().endsWith("MarketSHZPRankActivity"));
            assertTrue("the header opens the rank", rank != null);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            server.stop();
        }
    }

    @Test
    public void newsHistoryKeepsAnOpenedSearch() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        // Unlike the sweep test, this one starts no RDS server and does no socket login.
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            BaseRouteService.MainSearchActivityStartActivity1(RuntimeEnvironment.getApplication(), 1, 2);
            // The first recorded intent is taken unfiltered because no splash activity ran in this
            // test to queue others.
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            NewMainSearchActivity page = Robolectric.buildActivity(NewMainSearchActivity.class, open).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();

            // The wait accepts the result list only once its first child is bound as a news item
            // row, not merely once any child exists.
            page.binding.etSearch.setText("Tencent");
            RecyclerView[] found = new RecyclerView[1];
            waitFor(() -> {
                Fragment search = page.getSearchNewsFragment().getChildFragmentManager().findFragmentByTag("search");
                if (search == null || search.getView() == null) return false;
                found[0] = search.getView().findViewById(R.id.recycleview);
                return found[0].getChildCount() > 0 && DataBindingUtil.getBinding(found[0].getChildAt(0)) instanceof FragmentSearchNewsItemBinding;
            });
            found[0].getChildAt(0).performClick(); // opens the news, keeps the word

            // Clearing the text should bring the history back. The wait needs its layout visible
            // with at least one row, and the first row should be the word whose result was opened.
            page.binding.etSearch.setText("");
            Fragment history = page.getSearchNewsFragment().getChildFragmentManager().findFragmentByTag("history");
            FragmentSearchNewsHistoryBinding view = DataBindingUtil.getBinding(history.getView());
            waitFor(() -> view.historyLayout.getVisibility() == View.VISIBLE && view.rvHistory.getChildCount() > 0);
            SearchHistoryItemBinding word = DataBindingUtil.getBinding(view.rvHistory.getChildAt(0));
            assertEquals("Tencent", word.tvName.getText().toString());
            // Tapping the history word should put it back into the search box, as checked right
            // after.
            word.getRoot().performClick();
            assertEquals("Tencent", page.binding.etSearch.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Reads the name text, binding field b, of each laid-out row in order, so the list follows
     * on-screen ranking. Rows not laid out are not counted.
     */
    private static List<String> names(Fragment card) {
        List<String> names = new ArrayList<>();
        RecyclerView rows = card.getView().findViewById(R.id.recyclerView);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ItemSearchShzpListBinding row = DataBindingUtil.getBinding(rows.getChildAt(r));
            names.add(row.b.getText().toString());
        }
        return names;
    }

    /**
     * Alternates a 50 ms sleep with idling the main looper for 250 ms, so server replies and
     * posted UI work both advance. After Waits.deadline it checks once more and fails with "timed
     * out".
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
