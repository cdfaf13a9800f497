/*
 * Launches the app from its launcher intent, opens the market tab, turns to the "mkt_hs" page and
 * checks its ranked stock rows and industry chart. It then follows a block into
 * BlockDetailActivity and "more" into HotBlockActivity and its list fragment. Each step polls the
 * main looper until the awaited data appears or the Waits deadline passes, then asserts, so a
 * timeout surfaces as a failed assertion. The helpers find and texts are package-visible and are
 * reused by the other market tests to locate nested fragments and to read a list's visible text in
 * order.
 */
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.HotBlockRow;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.ark.view.ChartColorBlock2;
import com.ixnelia.quotes.quotes.activity.BlockDetailActivity;
import com.ixnelia.quotes.quotes.activity.HotBlockActivity;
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
 * The app starts as AppStartTest starts it; the market tab's A-share page (MarketFragment3's tab
 * after the Hong Kong page) lists the market
 * socket's A shares, the biggest change first, and charts the HTTP stand-in's industry blocks,
 * the biggest move first; a block opens its detail with the block's stocks, "more" the hot blocks
 * (grid, and as a list by change).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketFragment3Test {

    @Test
    public void marketTabShowsTheASharePageAndABlocksStocks() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // the A-share page lists ten rows: eight more A shares beside the stand-in's two
            String[][] more = {{"A000858", "Wuliangye"}, {"B600036", "China Merchants Bank"}, {"B601398", "ICBC"},
                    {"B601899", "Zijin Mining"}, {"B600547", "Shandong Gold"}, {"B688981", "SMIC"},
                    {"B603501", "Will Semiconductor"}, {"A002594", "BYD"}};
            for (int i = 0; i < more.length; i++) {
                // The ninth argument steps by 0.02 from 20.0, so BYD, the eighth, ends at 20.14;
                // the ordering check below reads this as +0.70%, which places these rows between
                // the two rows already present.
                rds.hold(new Stock(more[i][0], more[i][1], "CNY", 100, 20.0, 20.0, 20.5, 19.5, 20.0 + 0.02 * i, 1_000_000L));
            }
            // The app is launched with a user name already stored under key_UserName.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            FlashADActivity splash = Robolectric.buildActivity(FlashADActivity.class, launch).setup().get();
            Intent next = null;
            // The loop accepts any dialog that is showing by pressing its positive button, then
            // checks whether the splash has started the next activity, and sleeps only while it
            // has not.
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
            // Building from the captured intent passes on whatever extras the splash put in it.
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().visible().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            main.findViewById(R.id.ll_market).performClick();
            // the Hong Kong page comes first: turn to the A-share tab
            MarketFragment3 tab = null;
            // The wait ends only once tabs is filled, because the loop below walks it to find the
            // page's index.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (tab == null || tab.tabs == null); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                tab = find(main.getSupportFragmentManager(), MarketFragment3.class);
            }
            for (int i = 0; i < tab.tabs.size(); i++) {
                // If no tab has the code "mkt_hs", the current item is left as it was.
                if ("mkt_hs".equals(tab.tabs.get(i).marketCode)) tab.binding.h.setCurrentItem(i);
            }

            MarketListHSFragment1 page = null;
            String rows = "";
            // Short-circuiting keeps this from dereferencing page too early: rows is only set
            // after page is found, so the Moutai check fails first while page is still null.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(rows.contains("Kweichow Moutai") && page.industryViewHolder != null && page.industryViewHolder.binding.chart.getList().size() == 5); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                page = find(main.getSupportFragmentManager(), MarketListHSFragment1.class);
                // Rows are only read once stockAdapter exists; before that the RecyclerView has
                // nothing bound.
                if (page != null && page.stockAdapter != null) {
                    rows = texts(page.binding.rankRecyclerView);
                }
            }
            assertNotNull("the market tab's first page is the A-share page", page);
            System.out.println("A-share rows: " + rows);
            // The count is the two rows already present plus the eight added above.
            assertEquals(10, page.stockAdapter.getItemCount());
            // Kweichow Moutai +1.06% first, then BYD +0.70% ... Ping An Bank -1.52% last
            int moutai = rows.indexOf("[Kweichow Moutai]"), byd = rows.indexOf("[BYD]"), pingAn = rows.indexOf("[Ping An Bank]");
            assertTrue(rows, moutai >= 0 && moutai < byd && byd < pingAn);
            assertTrue(rds.quoteRequests().contains("Rank"));
            // industry blocks by the size of their move: Liquor +2.58%, Semiconductors -2.10%, ...
            assertEquals("Liquor", page.industryViewHolder.binding.chart.getList().get(0).name);
            assertEquals("Semiconductors", page.industryViewHolder.binding.chart.getList().get(1).name);

            // a block opens its detail: the block's stocks from the stand-in, the biggest change first
            page.industryViewHolder.onItemListener(0, page.industryViewHolder.binding.chart.getList().get(0));
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(BlockDetailActivity.class.getName(), detail.getComponent().getClassName());
            BlockDetailActivity screen = Robolectric.buildActivity(BlockDetailActivity.class, detail).setup().visible().get();
            // This ID comes from the com.ixnelia.quotes R class, not the com.velverio.market one
            // imported above.
            RecyclerView list = screen.findViewById(com.ixnelia.quotes.R.id.listview);
            String stocks = "";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !stocks.contains("Kweichow Moutai"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                stocks = texts(list);
            }
            System.out.println("Block rows: " + stocks);
            assertEquals(2, list.getAdapter().getItemCount());
            // Wuliangye must come before Kweichow Moutai, and both must be present.
            assertTrue(stocks, stocks.indexOf("[Wuliangye]") >= 0 && stocks.indexOf("[Wuliangye]") < stocks.indexOf("[Kweichow Moutai]"));
            assertTrue(http.requests().contains("GET /jybapp/price/mkt_hs/industry"));

            // "more" opens the hot blocks: the same five blocks on the grid
            page.industryViewHolder.binding.moreButton.performClick();
            Intent hotBlocks = shadowOf(main).getNextStartedActivity();
            HotBlockActivity hot = Robolectric.buildActivity(HotBlockActivity.class, hotBlocks).setup().visible().get();
            ChartColorBlock2 grid = null;
            // findViewById is repeated each pass because the grid may only exist after the
            // activity inflates it asynchronously.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (grid == null || grid.getList().size() < 5); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                grid = hot.findViewById(com.ixnelia.quotes.R.id.chart_color_block);
            }
            assertEquals(HotBlockActivity.class.getName(), hotBlocks.getComponent().getClassName());
            assertEquals(5, grid.getList().size());
            assertEquals("Liquor", grid.getList().get(0).name);

            // the list icon lists the blocks (IndustryDetailFragment), the biggest change first
            hot.findViewById(com.ixnelia.quotes.R.id.ib_list).performClick();
            IndustryDetailFragment blockList = null;
            // The wait also requires the fifth row's m_name to be filled, since the adapter can
            // count rows before their names arrive; only that row's name is checked.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (blockList == null || blockList.getMAdapter() == null || blockList.getMAdapter().getItemCount() < 5
                    || ((HotBlockRow) blockList.getMAdapter().sortInfo.m_rows.get(4)).m_name == null); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                blockList = find(hot.getSupportFragmentManager(), IndustryDetailFragment.class);
            }
            StringBuilder blocks = new StringBuilder();
            // The names are joined in bracketed form only for the printed trace.
            for (Object row : blockList.getMAdapter().sortInfo.m_rows) blocks.append('[').append(((HotBlockRow) row).m_name).append(']');
            System.out.println("Block list: " + blocks);
            assertEquals(5, blockList.getMAdapter().getItemCount());
            assertEquals("Liquor", ((HotBlockRow) blockList.getMAdapter().sortInfo.m_rows.get(0)).m_name);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /**
     * Searches depth first through each fragment and then its child fragment manager, and returns
     * the first match in getFragments order, or null if there is none.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static String texts(RecyclerView list) {
        // An exact 1080 x 2000 measure and layout makes the RecyclerView bind rows without a
        // window, so the text reflects only the rows it places within that size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        StringBuilder out = new StringBuilder();
        collect(list, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Only TextViews with non-empty text are recorded, each as "[text] ", in view-tree order,
        // so indexOf comparisons follow the on-screen order of the rows.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
