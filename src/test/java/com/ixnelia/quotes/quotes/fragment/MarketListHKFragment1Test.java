package com.ixnelia.quotes.quotes.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.quotes.bean.MarketBlockItemBean;
import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketRdsStandInServer.Stock;
import standin.MarketStandInServer;

/**
 * The market tab's first page is now the Hong Kong page (MarketListHKFragment1): its main-board
 * tab lists the market socket's Hong Kong stocks, the biggest change first with its change in
 * percent, its CBBC turnover tab the held CBBCs, the biggest turnover first (the list's sort code 8), and its hot panel
 * shows the HTTP stand-in's three strongest featured sectors (blocks_rank, type 1) and asks for
 * the earnings calendar; its index panel shows the Hang Seng Index (market sort 18013); its A/H tab lists the A/H pairs.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketListHKFragment1Test {

    @Test
    public void hongKongPageListsStocksAndFeaturedSectors() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // ten rows on the main-board tab: seven more Hong Kong stocks beside the stand-in's three (its index is no stock)
            String[][] more = {{"E00941", "China Mobile"}, {"E00883", "CNOOC"}, {"E00388", "HKEX"},
                    {"E01299", "AIA"}, {"E00027", "Galaxy Entertainment"}, {"E03690", "Meituan"}};
            for (int i = 0; i < more.length; i++) {
                rds.hold(new Stock(more[i][0], more[i][1], "HKD", 100, 20.0, 20.0, 20.5, 19.5, 20.0 + 0.02 * i, 1_000_000L));
            }
            // the biggest turnover (about 8bn) and the smallest change (-2.44%)
            rds.hold(new Stock("E09988", "Test Alibaba", "HKD", 100, 82.0, 81.0, 81.5, 79.0, 80.0, 100_000_000L));
            // two CBBCs (type N), the second the bigger turnover
            rds.hold(new Stock("E55001", "HSI Bull A", "HKD", 10000, 0.3, 0.3, 0.32, 0.29, 0.31, 20_000_000L, "N"));
            rds.hold(new Stock("E56002", "HSI Bear B", "HKD", 10000, 0.25, 0.25, 0.26, 0.22, 0.23, 90_000_000L, "N"));
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setInt("user_hk_powerType", 1); // HK real-time: the HSI shown
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            FlashADActivity splash = Robolectric.buildActivity(FlashADActivity.class, launch).setup().get();
            Intent next = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
                next = shadowOf(splash).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            assertNotNull(next);
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().visible().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            main.findViewById(R.id.ll_market).performClick();

            MarketListHKFragment1 page = null;
            String rows = "";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(rows.contains("Tencent Holdings") && page.hotBlockPanel.featuredAdapter.getItemCount() == 3); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                page = MarketFragment3Test.find(main.getSupportFragmentManager(), MarketListHKFragment1.class);
                if (page != null && page.tabFragment0 != null && page.tabFragment0.recyclerView != null) {
                    rows = texts(page.tabFragment0.recyclerView);
                }
            }
            assertNotNull("the market tab's first page is the Hong Kong page", page);
            System.out.println("Hong Kong rows: " + rows);
            // Tencent +2.11% first ... HSBC -1.09% last
            int tencent = rows.indexOf("[Tencent Holdings]"), hsbc = rows.indexOf("[HSBC Holdings]");
            assertTrue(rows, tencent >= 0 && tencent < hsbc);
            assertTrue(rows, rows.contains("[+2.11%]")); // Tencent's change, as the list reads it (zdfString)
            assertTrue(rds.quoteRequests().contains("Rank"));
            assertEquals(10, page.tabFragment0.adapter.getItemCount());
            // featured sectors by their mean change: Hang Seng Tech +2.40%, Red chips +1.75%, Dividend stocks +0.80%
            assertEquals("Hang Seng Tech", ((MarketBlockItemBean) page.hotBlockPanel.featuredAdapter.items.get(0)).blockName);
            assertEquals("Meituan", ((MarketBlockItemBean) page.hotBlockPanel.featuredAdapter.items.get(0)).stockName);
            assertEquals("Dividend stocks", ((MarketBlockItemBean) page.hotBlockPanel.featuredAdapter.items.get(2)).blockName);
            assertTrue(http.requests().toString(), http.requests().stream().anyMatch(r -> r.startsWith("GET /jybapp/price/blocks_rank")));
            // the index panel (market sort 18013): the stand-in's Hang Seng Index, 17500 -> 17640
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !page.indexPanel.index1ChangeRatio.getText().toString().contains("0.80%"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            System.out.println("Index panel: " + page.indexPanel.index1Name.getText() + " " + page.indexPanel.index1Value.getText()
                    + " " + page.indexPanel.index1Change.getText() + " " + page.indexPanel.index1ChangeRatio.getText());
            assertTrue(page.indexPanel.index1ChangeRatio.getText().toString(), page.indexPanel.index1ChangeRatio.getText().toString().contains("0.80%"));
            assertEquals("17640.00", page.indexPanel.index1Value.getText().toString());
            // the earnings calendar asks for the Hong Kong companies that report soon
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !http.requests().toString().contains("earningForecastHint"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            assertTrue(http.requests().toString(), http.requests().toString().contains("GET /jybapp/f10/earningForecastHint"));

            // the CBBC turnover tab (sort code 8): the CBBCs alone, the biggest turnover first
            page.binding.l.setCurrentItem(3);
            String byTurnover = "";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !byTurnover.contains("HSI Bull A"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                byTurnover = page.tabFragment3.recyclerView == null ? "" : texts(page.tabFragment3.recyclerView);
            }
            assertTrue(byTurnover, byTurnover.indexOf("[HSI Bear B]") >= 0
                    && byTurnover.indexOf("[HSI Bear B]") < byTurnover.indexOf("[HSI Bull A]") && !byTurnover.contains("Tencent"));

            // the A/H tab (MarketAHFragment): the stand-in's A/H pairs, the lowest A-share premium first
            page.binding.l.setCurrentItem(2);
            String ah = "";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !ah.contains("China Construction Bank"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                ah = page.ahFragment.getView() == null ? "" : texts(page.ahFragment.getView());
            }
            int cmb = ah.indexOf("China Merchants Bank"), pingAn = ah.indexOf("Ping An Insurance");
            assertTrue(ah, cmb >= 0 && cmb < pingAn && pingAn < ah.indexOf("China Construction Bank"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    private static String texts(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        StringBuilder out = new StringBuilder();
        collect(list, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
