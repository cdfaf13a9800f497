/*
 * Exercises the watchlist's group sheet from two entry points and reads the results at the server.
 * The first two tests find the stock's row in the watchlist RecyclerView, long-press it, close the
 * popup and call onGroup directly. They then tick rows in the sheet's Compose tree with click and
 * confirm. The third opens the search page against the same server, adds a found stock, and posts
 * the show-group-dialog event itself with the JSON the fragment would send.
 */
package com.ixnelia.watchlist.group;

import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.click;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.openWatchlistTab;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.texts;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.viewTexts;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.Collections;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.response.ResponseLogin;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.search.activity.NewMainSearchActivity;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.google.gson.Gson;
import com.velverio.market.eventbusevent.OnShowWatchListGroupDialogIntentEventKt;
import com.ixnelia.watchlist.group.bottomdialog.WatchlistGroupBottomDialogFragment;
import com.ixnelia.watchlist.ui.adapter.MyStockListAdapter;
import com.ixnelia.watchlist.ui.fragment.MyStockListFragment;
import com.ixnelia.watchlist.ui.fragment.WatchListStockMainFragment;
import com.velverio.market.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * A watchlist row's long-press "group" opens the group sheet, which lists the user's own groups
 * (those holding the stock ticked); ticking another and confirming puts the stock into it at the
 * server, where it stays in the others. The search page's add does the same through its popup's
 * "Edit groups", which hands on the added stocks as JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistGroupBottomDialogFragmentTest {

    @Test
    public void theSheetPutsTheStockIntoATickedGroup() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            MainTabActivity main = openWatchlistTab(server, "30012");
            // The list fragment is reached through two nested tags, "mystock" in the activity and
            // "tag_StockMain" in that fragment's child manager; if either tag changes,
            // findFragmentByTag returns null here.
            WatchListStockMainFragment stockMain = (WatchListStockMainFragment) main.getSupportFragmentManager().findFragmentByTag("mystock")
                    .getChildFragmentManager().findFragmentByTag("tag_StockMain");
            MyStockListFragment list = stockMain.getCurrentChildFragment();
            RecyclerView recycler = list.requireView().findViewById(R.id.recyclerView);
            View row = null;
            // Rows are matched by their classic-view texts, and if several hold 00700 the last one
            // is kept. The list shows "00700" while the server holds the code as "E00700".
            for (int i = 0; i < recycler.getChildCount(); i++) {
                if (viewTexts(recycler.getChildAt(i)).toString().contains("00700")) row = recycler.getChildAt(i);
            }
            // The long-press needs the row's adapter position as well as its view; the popup it
            // opens is closed and its group action is called directly through onGroup.
            list.onItemLongClick(recycler.getChildAdapterPosition(row), row);
            ((MyStockListAdapter) recycler.getAdapter()).closeLongPressPop();
            list.onGroup();
            // The sheet is polled for in the list fragment's child manager because showing a
            // DialogFragment commits its transaction later rather than at once.
            waitFor(() -> "", () -> list.getChildFragmentManager().findFragmentByTag("GroupBottomDialog") != null);
            DialogFragment sheet = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("GroupBottomDialog");
            assertTrue(sheet instanceof WatchlistGroupBottomDialogFragment);
            // The sheet has its own window, so its Compose texts are read from the dialog's decor
            // view rather than the activity's.
            View root = sheet.getDialog().getWindow().getDecorView();
            waitFor(() -> texts(root).toString(), () -> texts(root).contains("Banks"));
            assertTrue(texts(root).contains("Tech"));

            // Tapping only Banks adds it while Tech, which already holds the stock, stays ticked,
            // so after confirm the stock must be in both groups.
            click(root, "Banks");
            click(root, RuntimeEnvironment.getApplication().getString(R.string.confirm));
            waitFor(() -> server.myStocks("30012", "Banks").toString(), () -> server.myStocks("30012", "Banks").contains("E00700"));
            assertTrue(server.myStocks("30012", "Tech").contains("E00700"));
        } finally {
            rds.stop();
            server.stop();
        }
    }

    /**
     * User 30016 starts with the same holdings, but here Tech is unticked and Banks ticked, so the
     * stock moves and the sheet must then close itself.
     */
    @Test
    public void theSheetClosesOnceTheStockIsMovedToAnotherGroup() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            MainTabActivity main = openWatchlistTab(server, "30016");
            WatchListStockMainFragment stockMain = (WatchListStockMainFragment) main.getSupportFragmentManager().findFragmentByTag("mystock")
                    .getChildFragmentManager().findFragmentByTag("tag_StockMain");
            MyStockListFragment list = stockMain.getCurrentChildFragment();
            RecyclerView recycler = list.requireView().findViewById(R.id.recyclerView);
            View row = null;
            for (int i = 0; i < recycler.getChildCount(); i++) {
                if (viewTexts(recycler.getChildAt(i)).toString().contains("00700")) row = recycler.getChildAt(i);
            }
            list.onItemLongClick(recycler.getChildAdapterPosition(row), row);
            ((MyStockListAdapter) recycler.getAdapter()).closeLongPressPop();
            list.onGroup();
            waitFor(() -> "", () -> list.getChildFragmentManager().findFragmentByTag("GroupBottomDialog") != null);
            DialogFragment sheet = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("GroupBottomDialog");
            View root = sheet.getDialog().getWindow().getDecorView();
            waitFor(() -> texts(root).toString(), () -> texts(root).contains("Banks") && texts(root).contains("Tech"));

            // Tech holds the stock and so starts ticked; this tap unticks it before Banks is
            // ticked.
            click(root, "Tech");
            click(root, "Banks");
            click(root, RuntimeEnvironment.getApplication().getString(R.string.confirm));
            // Tech is checked once Banks holds the stock, and the sheet's closing is then polled
            // until its tag is gone from the child manager.
            waitFor(() -> server.myStocks("30016", "Banks").toString(), () -> server.myStocks("30016", "Banks").contains("E00700"));
            assertFalse(server.myStocks("30016", "Tech").contains("E00700"));
            waitFor(() -> "the sheet stays open: " + texts(root), () -> list.getChildFragmentManager().findFragmentByTag("GroupBottomDialog") == null);
        } finally {
            rds.stop();
            server.stop();
        }
    }

    /**
     * This test logs in without openWatchlistTab and needs only the market server; user 30014
     * holds E00700 in GS0001 and has an empty Banks.
     */
    @Test
    public void theSearchPagesAddPutsTheFoundStockIntoATickedGroup() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            ResponseLogin login = new ResponseLogin();
            login.m_userId = "30014";
            login.m_session = "s-30014";
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(login);
            server.holdMyStocks("30014", "GS0001", "E00700");
            server.holdMyStocks("30014", "Banks");
            // The server is given one search hit, E00005, which the search page finds when 00005
            // is typed.
            server.holdSearchStock("E00005", "HSBC Holdings", "2");
            // price_server is pointed at the MarketStandInServer's port on this machine so the
            // search page's requests reach it.
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            BaseRouteService.MainSearchActivityStartActivity1(RuntimeEnvironment.getApplication(), 0, 2);
            // The route helper starts the search page from the application context, so the intent
            // is taken from the application's shadow, not an activity's.
            Intent open = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            NewMainSearchActivity page = Robolectric.buildActivity(NewMainSearchActivity.class, open).setup().visible().get();
            page.binding.etSearch.setText("00005");
            // A one-slot array lets the wait's lambda store the fragment it found, since Java
            // lambdas cannot assign local variables.
            androidx.fragment.app.Fragment[] search = new androidx.fragment.app.Fragment[1];
            // The wait holds until the search fragment exists, has its view, and its result list
            // shows at least one row.
            waitFor(() -> "", () -> (search[0] = page.getSearchStockFragment().getChildFragmentManager().findFragmentByTag("search")) != null
                    && search[0].getView() != null && ((RecyclerView) search[0].getView().findViewById(R.id.recycleview)).getChildCount() > 0);
            ((RecyclerView) search[0].getView().findViewById(R.id.recycleview)).getChildAt(0).findViewById(R.id.ib_add).performClick();
            // The row's add button puts the found stock into GS0001 at the server before the group
            // sheet is opened.
            waitFor(() -> "", () -> server.myStocks("30014", "GS0001").contains("E00005"));

            // the popup's "Edit groups" hands on the added stocks as the fragment sent them (JSON of its StockInList)
            OnShowWatchListGroupDialogIntentEventKt.postShowBottomGroupDialogEvent(
                    new Gson().toJson(Collections.singletonList(new StockInList("E00005", "HSBC Holdings"))));
            // The event opens the sheet under the search fragment's child manager with the tag
            // WatchListGroupDialog, not GroupBottomDialog.
            waitFor(() -> "", () -> search[0].getChildFragmentManager().findFragmentByTag("WatchListGroupDialog") != null);
            View root = ((DialogFragment) search[0].getChildFragmentManager().findFragmentByTag("WatchListGroupDialog")).getDialog().getWindow().getDecorView();
            waitFor(() -> texts(root).toString(), () -> texts(root).contains("Banks"));
            click(root, "Banks");
            click(root, RuntimeEnvironment.getApplication().getString(R.string.confirm));
            waitFor(() -> server.myStocks("30014", "Banks").toString(), () -> server.myStocks("30014", "Banks").contains("E00005"));
            // Banks must hold only E00005: the stock already in GS0001 was not in the JSON and
            // must stay out of Banks.
            assertTrue(server.myStocks("30014", "Banks").toString(), server.myStocks("30014", "Banks").size() == 1);
        } finally {
            server.stop();
        }
    }
}
