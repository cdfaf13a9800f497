package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.HKFullTickActivity;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.adaptermain.TenLevelBaoJiaAdapter;
import com.ixnelia.quotes.stock.fragment.StockMainViewPagerFragment;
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
import standin.MarketStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * The quote tab's order-book block (TenLevelBaoJiaAdapter with BuySellPanHolder), made and fed as
 * StockMainFragment does on the stock page (a quote push's report with the levels): for a user
 * with real-time HK quotes who chose all levels, both sides list every level (the stand-in's
 * book best first) with the sides' totals and ratio; "view all" opens the full-depth page
 * (HKFullTickActivity), which takes the stock's full report from the quote server; the level pop-up's 5 cuts both
 * sides to five levels and keeps the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTenLevelBookTest {

    @Test
    public void theBookShowsTheLevelsOpensTheFullDepthAndKeepsTheChosenLevel() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Test Tencent", "HKD", 100, 380.0, 382.0, 390.0, 379.0, 387.9, 100000L));
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setString("key_UserName", "demo01");
            user.setInt("user_hk_powerType", 1);
            JPreferences.getInstance(RuntimeEnvironment.getApplication()).setInt("flag_prefer_pl_hk", 40);
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (int i = 0; i < 100 && !MarketSocketService.getInstance().isLogined(); i++) idle();
            assertTrue(MarketSocketService.getInstance().isLogined());

            ItemBaseInfo item = new ItemBaseInfo("E00700", "Test Tencent", "");
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(item);
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            idle();
            Fragment host = null;
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof StockMainViewPagerFragment) host = f;
            }
            assertNotNull(host);

            // the quote tab's block, in its list
            TenLevelBaoJiaAdapter book = new TenLevelBaoJiaAdapter(host, page, item);
            RecyclerView list = new RecyclerView(page);
            list.setLayoutManager(new LinearLayoutManager(page));
            list.setAdapter(book);
            page.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            idle();
            // a quote push's report for the stock (the fragment's onReportUpdated hands it on): its five
            // best levels a side, [price, volume, orders]
            ItemReport pushed = new ItemReport();
            pushed.stockCode = "E00700";
            double[][] bidLevels = {{387.8, 12000, 8}, {387.6, 30500, 15}, {387.4, 8200, 4}, {387.2, 41000, 22}, {387.0, 96000, 40}};
            double[][] askLevels = {{388.0, 5400, 3}, {388.2, 22000, 11}, {388.4, 17300, 9}, {388.6, 6100, 2}, {388.8, 53000, 19}};
            for (int i = 0; i < 5; i++) {
                pushed.m_buyPrice[i] = (float) bidLevels[i][0];
                pushed.m_buyVol[i] = (int) bidLevels[i][1];
                pushed.m_buyBrokersCount[i] = (int) bidLevels[i][2];
                pushed.m_sellPrice[i] = (float) askLevels[i][0];
                pushed.m_sellVol[i] = (int) askLevels[i][1];
                pushed.m_sellBrokersCount[i] = (int) askLevels[i][2];
            }
            book.setReport(pushed, true);

            RecyclerView bids = list.findViewById(R.id.buyList);
            RecyclerView asks = list.findViewById(R.id.sellList);
            for (int i = 0; i < 50 && (bids.getChildCount() == 0 || !rowText(bids, 0).startsWith("1 387.8")); i++) idle();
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
            Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(HKFullTickActivity.class.getName(), full.getComponent().getClassName());
            HKFullTickActivity fullPage = Robolectric.buildActivity(HKFullTickActivity.class, full).setup().get();
            for (int i = 0; i < 100 && fullPage.reportAndOL.m_report.m_prevclose == 0; i++) idle();
            assertEquals(380f, fullPage.reportAndOL.m_report.m_prevclose, 0.001f);
            assertEquals("Test Tencent", text(fullPage.binding.titleBar.getRoot(), R.id.tv_title_stock_name));
            assertNotNull(fullPage.findViewById(R.id.buyList));

            // the level pop-up: 5 levels a side, kept for the next book
            list.findViewById(R.id.llbaojiaLevel).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull(popup);
            popup.getContentView().findViewById(R.id.fiveLevel).performClick();
            for (int i = 0; i < 50 && bids.getAdapter().getItemCount() != 5; i++) idle();
            assertEquals(5, bids.getAdapter().getItemCount());
            assertEquals(5, asks.getAdapter().getItemCount());
            assertEquals("5", text(list, R.id.text_baojia_level));
            assertEquals(View.GONE, viewAll.getVisibility());
            assertEquals(5, JPreferences.getInstance(page).getInt("flag_prefer_pl_hk", 0));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    private static String rowText(RecyclerView side, int row) {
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
