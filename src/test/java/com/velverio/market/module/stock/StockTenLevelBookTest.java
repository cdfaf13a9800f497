package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.HKFullTickActivity;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.StockMainFragment;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * The quote tab's order-book block (TenLevelBaoJiaAdapter with BuySellPanHolder) on an HK stock's
 * page opened from the app's start: for a user with real-time HK quotes who chose all levels, both
 * sides list every level of the book the quote stand-in holds (its standing orders, best first)
 * with the sides' totals and ratio, as the tab takes them from the quote server's pushes after it
 * subscribes (no pull to refresh);
 * "view all" opens the full-depth page (HKFullTickActivity), which takes the stock's full report
 * from the quote server; the level pop-up's 5 cuts both sides to five levels and keeps the choice; a new
 * order on the quote server reaches the open book with the server's next push. A full-tick user's book fills
 * from the quote server's full-tick book pushes (channel 200: the best levels, then each row's volume, a tick
 * of the HK spread table a row), on the tab and on the full-depth page.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTenLevelBookTest {

    @Test
    public void theBookShowsTheLevelsOpensTheFullDepthAndKeepsTheChosenLevel() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Test Tencent", "HKD", 100, 380.0, 382.0, 390.0, 379.0, 387.9, 100000L));
            // the stock's book as the quote server holds it: one standing order a level, [price, volume]
            double[][] bidLevels = {{387.8, 12000}, {387.6, 30500}, {387.4, 8200}, {387.2, 41000}, {387.0, 96000}};
            double[][] askLevels = {{388.0, 5400}, {388.2, 22000}, {388.4, 17300}, {388.6, 6100}, {388.8, 53000}};
            for (int i = 0; i < 5; i++) {
                rds.holdOrder("E00700", "1", 100 + i, bidLevels[i][0], (long) bidLevels[i][1], 0, 0, i, 0, 93000);
                rds.holdOrder("E00700", "1", 200 + i, askLevels[i][0], (long) askLevels[i][1], 0, 1, i, 0, 93000);
            }
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setString("key_UserName", "demo01");
            user.setInt("user_hk_powerType", 1);
            JPreferences.getInstance(RuntimeEnvironment.getApplication()).setInt("flag_prefer_pl_hk", 40);
            logIn();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext

            // the stock's page, on its quote tab, whose book the tab fills from the quote server
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E00700", "Test Tencent", ""));
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
            StockMainFragment tab = find(page.getSupportFragmentManager().getFragments());
            assertNotNull(tab);
            // the book's row, third on the tab, scrolled to at once. A quote-server user's row starts
            // empty when made; the quote server's report and ten-level pushes that follow the tab's
            // subscription fill it, with no pull to refresh
            ((LinearLayoutManager) tab.recyclerView.getLayoutManager()).scrollToPositionWithOffset(2, 0);
            RecyclerView bids = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !rowText(bids, 0).startsWith("1 387.8"); ) {
                idle();
                bids = tab.recyclerView.findViewById(R.id.buyList);
            }
            assertNotNull(bids);
            View list = tab.recyclerView;
            RecyclerView asks = list.findViewById(R.id.sellList);
            System.out.println("bid 0: " + rowText(bids, 0) + " | ask 0: " + rowText(asks, 0) + " | bid 5: " + rowText(bids, 5));
            System.out.println("totals: " + text(list, R.id.weiMaiTotla) + " / " + text(list, R.id.weiSellTotal) + ", " + text(list, R.id.tv_buy_percent));
            assertEquals(40, bids.getAdapter().getItemCount());
            assertEquals(40, asks.getAdapter().getItemCount());
            assertTrue(rowText(bids, 0), rowText(bids, 0).startsWith("1 387.8"));
            assertTrue(rowText(asks, 0), rowText(asks, 0).startsWith("1 388.0"));
            assertTrue(rowText(asks, 4), rowText(asks, 4).startsWith("5 388.8"));
            assertTrue(rowText(bids, 5), rowText(bids, 5).startsWith("6 --"));
            assertTrue(text(list, R.id.tv_buy_percent), text(list, R.id.tv_buy_percent).startsWith("64.39%"));
            assertEquals("ALL", text(list, R.id.text_baojia_level));

            // "view all" opens the full-depth page for the stock
            View viewAll = list.findViewById(R.id.rlViewAllLevel);
            assertEquals(View.VISIBLE, viewAll.getVisibility());
            viewAll.performClick();
            Intent full = shadowOf(page).getNextStartedActivity();
            if (full == null) full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(HKFullTickActivity.class.getName(), full.getComponent().getClassName());
            HKFullTickActivity fullPage = Robolectric.buildActivity(HKFullTickActivity.class, full).setup().get();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && fullPage.reportAndOL.m_report.m_prevclose == 0; ) idle();
            assertEquals(380f, fullPage.reportAndOL.m_report.m_prevclose, 0.001f);
            assertEquals("Test Tencent", text(fullPage.binding.titleBar.getRoot(), R.id.tv_title_stock_name));
            assertNotNull(fullPage.findViewById(R.id.buyList));

            // the level pop-up: 5 levels a side, kept for the next book
            list.findViewById(R.id.llbaojiaLevel).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull(popup);
            popup.getContentView().findViewById(R.id.fiveLevel).performClick();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && bids.getAdapter().getItemCount() != 5; ) idle();
            assertEquals(5, bids.getAdapter().getItemCount());
            assertEquals(5, asks.getAdapter().getItemCount());
            assertEquals("5", text(list, R.id.text_baojia_level));
            assertEquals(View.GONE, viewAll.getVisibility());
            assertEquals(5, JPreferences.getInstance(page).getInt("flag_prefer_pl_hk", 0));

            // a new best bid on the quote server reaches the open book with its next push
            rds.holdOrder("E00700", "1", 105, 387.9, 3000, 0, 0, 0, 0, 93100);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !rowText(bids, 0).startsWith("1 387.9"); ) idle();
            assertTrue(rowText(bids, 0), rowText(bids, 0).startsWith("1 387.9"));
            assertTrue(rowText(bids, 1), rowText(bids, 1).startsWith("2 387.8"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    @Test
    public void aFullTickUsersBookFillsFromTheFullTickPushes() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Test Tencent", "HKD", 100, 380.0, 382.0, 390.0, 379.0, 387.9, 100000L));
            // two bid levels a tick apart from 387.8 with none at 387.6 between, two asks at 388.0 and 388.4
            rds.holdOrder("E00700", "1", 100, 387.8, 12000, 0, 0, 0, 0, 93000);
            rds.holdOrder("E00700", "1", 101, 387.8, 3000, 0, 0, 1, 0, 93000);
            rds.holdOrder("E00700", "1", 102, 387.4, 8200, 0, 0, 0, 0, 93000);
            rds.holdOrder("E00700", "1", 200, 388.0, 5400, 0, 1, 0, 0, 93000);
            rds.holdOrder("E00700", "1", 201, 388.4, 17300, 0, 1, 0, 0, 93000);
            rds.holdFullTickAccount("demo01"); // the user's full-tick right, as the quote server knows it
            rds.holdSpreadType("E00700", "01"); // the HK exchange's spread table
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setString("key_UserName", "demo01");
            user.setInt("user_hk_powerType", 1);
            user.setBoolean("openFullTickMarket" + AccountUtils.getUserId(RuntimeEnvironment.getApplication()), true);
            logIn();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext

            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E00700", "Test Tencent", ""));
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
            StockMainFragment tab = find(page.getSupportFragmentManager().getFragments());
            assertNotNull(tab);
            ((LinearLayoutManager) tab.recyclerView.getLayoutManager()).scrollToPositionWithOffset(2, 0);
            RecyclerView bids = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !rowText(bids, 2).startsWith("3 387.4"); ) {
                idle();
                bids = tab.recyclerView.findViewById(R.id.buyList);
            }
            RecyclerView asks = tab.recyclerView.findViewById(R.id.sellList);
            System.out.println("full tick bids: " + rowText(bids, 0) + " | " + rowText(bids, 1) + " | " + rowText(bids, 2)
                    + "; asks: " + rowText(asks, 0) + " | " + rowText(asks, 2));
            assertTrue(rowText(bids, 0), rowText(bids, 0).startsWith("1 387.8"));
            assertTrue(rowText(bids, 1), rowText(bids, 1).startsWith("2 387.6"));
            assertTrue(rowText(bids, 2), rowText(bids, 2).startsWith("3 387.4"));
            assertTrue(rowText(asks, 2), rowText(asks, 2).startsWith("3 388.4"));

            // the full-depth page takes the same pushes into its own book
            HKFullTickActivity.start(page, stocks.get(0));
            Intent full = shadowOf(page).getNextStartedActivity();
            HKFullTickActivity fullPage = Robolectric.buildActivity(HKFullTickActivity.class, full).setup().visible().get();
            RecyclerView fullBids = fullPage.findViewById(R.id.buyList);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !rowText(fullBids, 2).startsWith("3 387.4"); ) {
                idle();
            }
            assertTrue(rowText(fullBids, 0), rowText(fullBids, 0).startsWith("1 387.8"));
            assertTrue(rowText(fullBids, 2), rowText(fullBids, 2).startsWith("3 387.4"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    @Test
    public void aFullTickBookFillsForAStockWithNoSpreadTableHeld() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // no spread table held for the stock: its book steps by the HK exchange's table all the same
            rds.hold(new MarketRdsStandInServer.Stock("E00388", "Test HKEX", "HKD", 100, 380.0, 382.0, 390.0, 379.0, 387.9, 100000L));
            rds.holdOrder("E00388", "1", 100, 387.8, 12000, 0, 0, 0, 0, 93000);
            rds.holdOrder("E00388", "1", 102, 387.4, 8200, 0, 0, 0, 0, 93000);
            rds.holdOrder("E00388", "1", 200, 388.0, 5400, 0, 1, 0, 0, 93000);
            rds.holdFullTickAccount("demo01");
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setString("key_UserName", "demo01");
            user.setInt("user_hk_powerType", 1);
            user.setBoolean("openFullTickMarket" + AccountUtils.getUserId(RuntimeEnvironment.getApplication()), true);
            logIn();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1);

            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E00388", "Test HKEX", ""));
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
            StockMainFragment tab = find(page.getSupportFragmentManager().getFragments());
            ((LinearLayoutManager) tab.recyclerView.getLayoutManager()).scrollToPositionWithOffset(2, 0);
            RecyclerView bids = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !rowText(bids, 2).startsWith("3 387.4"); ) {
                idle();
                bids = tab.recyclerView.findViewById(R.id.buyList);
            }
            assertTrue(rowText(bids, 0), rowText(bids, 0).startsWith("1 387.8"));
            assertTrue(rowText(bids, 1), rowText(bids, 1).startsWith("2 387.6"));
            assertTrue(rowText(bids, 2), rowText(bids, 2).startsWith("3 387.4"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    @Test
    public void theFullDepthPageClosesBeforeTheStocksDataArrives() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            HKFullTickActivity.start(stock, new ItemBaseInfo("E00700", "Tencent", ""));
            ActivityController<HKFullTickActivity> page = Robolectric.buildActivity(HKFullTickActivity.class, shadowOf(stock).getNextStartedActivity()).setup();
            page.pause().stop().destroy(); // left before the quote server answered
            assertTrue(page.get().isDestroyed());
        } finally {
            market.stop();
        }
    }

    /**
     * Starts the app and waits for its market socket's log-in. The app opens the socket once a process
     * (SocketConnectionManager.start, at the address it saves): after an earlier test in the process it is
     * opened again here, at that address.
     */
    private static void logIn() throws InterruptedException {
        Robolectric.buildActivity(FlashADActivity.class).setup();
        ServerManager.setRdsRealOrDelayAddress(RuntimeEnvironment.getApplication(),
                ServerManager.getInstance(RuntimeEnvironment.getApplication()).getRdsLocalServeraddress());
        MarketSocketService.getInstance().connect();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle();
        assertTrue(MarketSocketService.getInstance().isLogined());
    }

    private static StockMainFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof StockMainFragment && f.isAdded()) return (StockMainFragment) f;
            if (f.isAdded()) {
                StockMainFragment inner = find(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private static String rowText(RecyclerView side, int row) {
        if (side == null) return "";
        RecyclerView.ViewHolder holder = side.findViewHolderForAdapterPosition(row);
        if (holder == null) return "";
        View v = holder.itemView;
        return text(v, R.id.tv_level_index) + " " + text(v, R.id.tv_level_price) + " " + text(v, R.id.tv_level_volume);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
