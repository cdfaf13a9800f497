/*
 * Tests the new search page that BaseRouteService.MainSearchActivityStartActivity1 starts; the
 * stock test opens it with first argument 0 and the news tests with 1. Each test points
 * price_server at the local server, builds the activity visible and idles it. It then finds nested
 * fragments by tag ("history", "search") and reads RecyclerView rows through data binding. The
 * tests cover the HK hot card's ranking, a typed code's stock row, news results, announcement
 * order and the PDF opened from a row, and a load-more that comes back empty. The waitFor lambdas
 * store what they find in one-element arrays, because a lambda cannot assign a local variable.
 */
package com.ixnelia.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.module_search.R;
import com.ixnelia.module_search.databinding.FragmentNewsSearchBinding;
import com.ixnelia.module_search.databinding.FragmentSearchNewsItemBinding;
import com.ixnelia.module_search.databinding.SearchHotFragmentItemBinding;
import com.ixnelia.search.fragment.SearchHotFragment;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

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

import standin.MarketStandInServer;

/**
 * The new search page (BaseRouteService.MainSearchActivityStartActivity1): with nothing typed its
 * HK hot card ranks the stand-in's most searched HK stocks; a typed code lists the matching stock,
 * whose row opens the stock's page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMainSearchActivityTest {

    @Test
    public void hotCardRanksAndTypedCodeListsTheStock() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            // Four searched stocks are held with counts. Only the three E codes show on the HK
            // card, ranked by count: E00700 (5210), E00005 (3120), E02800 (860). The N code stays
            // off the card even though its 3900 would rank second.
            server.search.holdSearched("E00700", "Tencent Holdings", 5210);
            server.search.holdSearched("E02800", "Tracker Fund", 860);
            server.search.holdSearched("E00005", "HSBC Holdings", 3120);
            server.search.holdSearched("NAAPL", "Apple Inc", 3900);
            // This held search result lets the typed code "00700" find E00700 later on.
            server.holdSearchStock("E00700", "Tencent Holdings", "2");
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            BaseRouteService.MainSearchActivityStartActivity1(RuntimeEnvironment.getApplication(), 0, 2);
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(NewMainSearchActivity.class.getName(), open.getComponent().getClassName());
            NewMainSearchActivity page = Robolectric.buildActivity(NewMainSearchActivity.class, open).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();

            // the HK card (searched 5210, 3120, 860 times); its prices wait for the quote socket, absent here
            RecyclerView[] hot = new RecyclerView[1];
            waitFor(() -> {
                // The card is reached through three levels of child fragment managers: the stock
                // fragment's "history" fragment, its boards, then each board's cards. The HK card
                // is the SearchHotFragment of type 1 whose view exists.
                Fragment history = page.getSearchStockFragment().getChildFragmentManager().findFragmentByTag("history");
                for (Fragment board : history.getChildFragmentManager().getFragments()) {
                    for (Fragment card : board.getChildFragmentManager().getFragments()) {
                        if (card instanceof SearchHotFragment && ((SearchHotFragment) card).getType() == 1 && card.getView() != null) {
                            hot[0] = card.getView().findViewById(R.id.recyclerView);
                        }
                    }
                }
                // Exactly three children are waited for: the three HK stocks, with no fourth row.
                return hot[0] != null && hot[0].getChildCount() == 3;
            });
            List<String> ranked = new ArrayList<>();
            for (int r = 0; r < hot[0].getChildCount(); r++) {
                // Rows are data-bound, so their text views are reached through the binding that
                // DataBindingUtil.getBinding returns for each child.
                SearchHotFragmentItemBinding row = DataBindingUtil.getBinding(hot[0].getChildAt(r));
                ranked.add(row.tvRank.getText() + " " + row.tvInfo.getText());
            }
            assertEquals(Arrays.asList("1 Tencent Holdings", "2 HSBC Holdings", "3 Tracker Fund"), ranked);

            // Typing makes the stock fragment show its "search" child, which the next wait looks
            // up.
            page.binding.etSearch.setText("00700");
            RecyclerView[] found = new RecyclerView[1];
            waitFor(() -> {
                Fragment search = page.getSearchStockFragment().getChildFragmentManager().findFragmentByTag("search");
                // The lookup returns false until the search fragment is attached and its view is
                // inflated.
                if (search == null || search.getView() == null) return false;
                found[0] = search.getView().findViewById(R.id.recycleview);
                return found[0].getChildCount() > 0;
            });
            View row = found[0].getChildAt(0);
            // The code query matches only the one held stock.
            assertEquals(1, found[0].getChildCount());
            assertEquals("Tencent Holdings", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            // The code shows without its leading letter and with ".HK" added: "E00700" becomes
            // "00700.HK".
            assertEquals("00700.HK", ((TextView) row.findViewById(R.id.tv_code)).getText().toString());
            row.performClick();
            Intent detail = shadowOf(page).getNextStartedActivity();
            assertEquals(StockDetailsViewPagerActivity.class.getName(), detail.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void newsTabListsTheMatchingNews() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            // The first argument here is 1, as in every news test, and the page is read through
            // getSearchNewsFragment.
            BaseRouteService.MainSearchActivityStartActivity1(RuntimeEnvironment.getApplication(), 1, 2);
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            NewMainSearchActivity page = Robolectric.buildActivity(NewMainSearchActivity.class, open).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();

            // The test holds no news, so the expected title comes from the server's own news data.
            page.binding.etSearch.setText("Tencent");
            RecyclerView[] found = new RecyclerView[1];
            waitFor(() -> {
                Fragment search = page.getSearchNewsFragment().getChildFragmentManager().findFragmentByTag("search");
                if (search == null || search.getView() == null) return false;
                found[0] = search.getView().findViewById(R.id.recycleview);
                return found[0].getChildCount() > 0;
            });
            FragmentSearchNewsItemBinding row = DataBindingUtil.getBinding(found[0].getChildAt(0));
            assertEquals("Tencent buys back shares for the tenth day", row.title.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void announcementRowOpensItsPdf() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            BaseRouteService.MainSearchActivityStartActivity1(RuntimeEnvironment.getApplication(), 1, 2);
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            NewMainSearchActivity page = Robolectric.buildActivity(NewMainSearchActivity.class, open).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();

            // The three announcements are held after the page opens but before the query is typed,
            // so the search sees them. Two are for E00700. an1 has the later time of those two, so
            // it must come first, and the E00005 entry must not fill the second row.
            server.search.holdAnnouncement("an1", "2026-12-14 18:30:00", "E00700", "Tencent Holdings", "Tencent Holdings: Next Day Disclosure Return");
            server.search.holdAnnouncement("an2", "2026-12-12 17:00:00", "E00700", "Tencent Holdings", "Tencent Holdings: Monthly Return of Equity Issuer");
            server.search.holdAnnouncement("an3", "2026-12-13 12:15:00", "E00005", "HSBC Holdings", "HSBC Holdings: Notice of Interim Dividend");
            page.binding.etSearch.setText("tencent");
            Fragment[] search = new Fragment[1];
            waitFor(() -> (search[0] = page.getSearchNewsFragment().getChildFragmentManager().findFragmentByTag("search")) != null
                    && search[0].getView() != null);
            // The announcement tab is clicked only after the search fragment has a view to hold
            // it.
            search[0].getView().findViewById(R.id.search_announcement_tab).performClick();
            RecyclerView rows = search[0].getView().findViewById(R.id.recycleview);
            // newest first: the 14th's return, then the 12th's
            waitFor(() -> rows.getChildCount() > 0 && DataBindingUtil.getBinding(rows.getChildAt(0)) instanceof FragmentSearchNewsItemBinding
                    && ((FragmentSearchNewsItemBinding) DataBindingUtil.getBinding(rows.getChildAt(0))).title.getText().toString().contains("Disclosure"));
            FragmentSearchNewsItemBinding first = DataBindingUtil.getBinding(rows.getChildAt(0));
            assertEquals("Tencent Holdings: Next Day Disclosure Return", first.title.getText().toString());
            FragmentSearchNewsItemBinding second = DataBindingUtil.getBinding(rows.getChildAt(1));
            assertEquals("Tencent Holdings: Monthly Return of Equity Issuer", second.title.getText().toString());

            // Earlier starts are cleared so the next started activity is the one the row click
            // starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            first.getRoot().performClick();
            Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The PDF activity is compared by class name string, since the test does not import
            // it.
            assertEquals("com.evdevan.pdf.ui.PDFDownActivity", pdf.getComponent().getClassName());
            // The attachment URL carries the held id an1 in its file name.
            assertEquals("http://127.0.0.1:8080/announcement/an1.pdf",
                    ((NoticeInList) pdf.getSerializableExtra("stock")).m_atta_url);
        } finally {
            server.stop();
        }
    }

    @Test
    public void announcementsFillingAWholePageStayAfterLoadingMore() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            BaseRouteService.MainSearchActivityStartActivity1(RuntimeEnvironment.getApplication(), 1, 2);
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            NewMainSearchActivity page = Robolectric.buildActivity(NewMainSearchActivity.class, open).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();

            // exactly one page (20) of announcements: the second page comes back empty
            for (int i = 10; i < 30; i++) {
                server.search.holdAnnouncement("an" + i, "2026-11-" + i + " 18:30:00", "E00700", "Tencent Holdings", "Tencent Holdings: Return " + i);
            }
            page.binding.etSearch.setText("tencent");
            Fragment[] search = new Fragment[1];
            waitFor(() -> (search[0] = page.getSearchNewsFragment().getChildFragmentManager().findFragmentByTag("search")) != null
                    && search[0].getView() != null);
            search[0].getView().findViewById(R.id.search_announcement_tab).performClick();
            FragmentNewsSearchBinding binding = DataBindingUtil.getBinding(search[0].getView());
            RecyclerView rows = search[0].getView().findViewById(R.id.recycleview);
            // The wait requires exactly 20 items with the state layout hidden, so loading more
            // starts from a full first page.
            waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20 && binding.stateLayout.getVisibility() != View.VISIBLE);

            // autoLoadMore asks for the second page, which comes back empty.
            binding.refreshLayout.autoLoadMore();
            // The wait ends on either outcome: the state layout showing, or more than 20 items.
            waitFor(() -> binding.stateLayout.getVisibility() == View.VISIBLE || rows.getAdapter().getItemCount() > 20);
            // The message describes the failing outcome: an empty second page showing the state
            // layout over rows already loaded.
            assertTrue("the empty state covers the loaded announcements", binding.stateLayout.getVisibility() != View.VISIBLE);
            assertEquals(View.VISIBLE, rows.getVisibility());
            FragmentSearchNewsItemBinding first = DataBindingUtil.getBinding(rows.getChildAt(0));
            // Newest first: i = 29 carries the latest day, so "Return 29" heads the list.
            assertEquals("Tencent Holdings: Return 29", first.title.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Each pass sleeps 50 ms of real time, then runs the main looper's work due within 250 ms. The
     * final assertion fails with "timed out" if the condition never held.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
