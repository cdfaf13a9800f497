package com.ixnelia.watchlist.group;

import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.click;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.openWatchlistTab;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.texts;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.viewTexts;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.watchlist.group.bottomdialog.WatchlistGroupBottomDialogFragment;
import com.ixnelia.watchlist.ui.adapter.MyStockListAdapter;
import com.ixnelia.watchlist.ui.fragment.MyStockListFragment;
import com.ixnelia.watchlist.ui.fragment.WatchListStockMainFragment;
import com.velverio.market.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * A watchlist row's long-press "group" opens the group sheet, which lists the user's own groups
 * (those holding the stock ticked); ticking another and confirming puts the stock into it at the
 * server, where it stays in the others.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistGroupBottomDialogFragmentTest {

    @Test
    public void theSheetPutsTheStockIntoATickedGroup() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            MainTabActivity main = openWatchlistTab(server, "30012");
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
            assertTrue(sheet instanceof WatchlistGroupBottomDialogFragment);
            View root = sheet.getDialog().getWindow().getDecorView();
            waitFor(() -> texts(root).toString(), () -> texts(root).contains("Banks"));
            assertTrue(texts(root).contains("Tech"));

            click(root, "Banks");
            click(root, RuntimeEnvironment.getApplication().getString(R.string.confirm));
            waitFor(() -> server.myStocks("30012", "Banks").toString(), () -> server.myStocks("30012", "Banks").contains("E00700"));
            assertTrue(server.myStocks("30012", "Tech").contains("E00700"));
        } finally {
            rds.stop();
            server.stop();
        }
    }
}
