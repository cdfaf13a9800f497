package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.velverio.market.Waits;
import com.velverio.market.databinding.BaseTableviewRecycleviewItemBinding;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.view.tableview.BaseTableRecycleView;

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
import standin.MarketRdsStandInServer.Stock;
import unnamed.HomeIconRouter;

/**
 * The ETF connect lists as the home icons open them: southbound ("HKGTETF", ETFConnectListActivity)
 * and northbound ("ZHTETF", ChinaETFConnectListActivity with a tab per connect), each the connect's
 * ETFs from the market socket's Rank, biggest change first; a tap on a column title sorts by it.
 */
@RunWith(RobolectricTestRunner.class)
public class ETFConnectListActivityTest {

    @Test
    public void southboundListSortsByTheTappedColumn() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new Stock("E03033", "HS Tech ETF", "HKD", 200, 3.80, 3.80, 3.98, 3.78, 3.95, 60_000_000L));
            rds.hold(new Stock("E02828", "HS China Ent ETF", "HKD", 200, 62.0, 62.0, 62.2, 61.3, 61.5, 5_000_000L));
            // The "etf-ggths" index lists the southbound ETFs; E02800 is listed without a hold
            // call in this test.
            rds.holdIndex("etf-ggths", Arrays.asList("E02800", "E03033", "E02828"));
            // The icon is "HKGTETF", and open() returns only an ETFConnectListActivity.
            Activity screen = open(rds, "HKGTETF", ETFConnectListActivity.class);
            BaseTableRecycleView table = screen.findViewById(R.id.baseRecycleHSView);
            // change: 03033 +3.9%, 02800 +1.2%, 02828 -0.8%
            assertEquals(Arrays.asList("HS Tech ETF", "Tracker Fund", "HS China Ent ETF"), names(table, "HS Tech ETF"));

            // the first title is the price: biggest first
            table.getMBinding().g.getChildAt(0).findViewById(R.id.tv_header_title).performClick();
            // "HS China Ent ETF" is passed as the expected first row, so names() returns once the
            // price sort has come through (or at the deadline).
            assertEquals(Arrays.asList("HS China Ent ETF", "Tracker Fund", "HS Tech ETF"), names(table, "HS China Ent ETF"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    @Test
    public void northboundTabsListEachConnectsEtfs() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new Stock("B510300", "CSI 300 ETF", "CNY", 100, 3.90, 3.90, 3.96, 3.88, 3.94, 90_000_000L));
            rds.hold(new Stock("A159919", "SZ CSI 300 ETF", "CNY", 100, 4.00, 4.00, 4.10, 3.98, 4.08, 30_000_000L));
            // "etf-hsgt" holds both ETFs and "etf-hgt" only B510300, which is why tab 0 lists two
            // rows and tab 1 one row.
            rds.holdIndex("etf-hsgt", Arrays.asList("B510300", "A159919"));
            rds.holdIndex("etf-hgt", Arrays.asList("B510300"));
            Activity screen = open(rds, "ZHTETF", ChinaETFConnectListActivity.class);
            ViewPager pager = screen.findViewById(R.id.etf_connect_pager);
            // both connects: 159919 +2%, 510300 +1%
            assertEquals(Arrays.asList("SZ CSI 300 ETF", "CSI 300 ETF"), names(table(pager, 0), "SZ CSI 300 ETF"));

            // Moves the pager to the second connect; table(pager, 1) then waits for that
            // fragment's view.
            pager.setCurrentItem(1);
            // Only B510300 is in the second tab's index, so its one row is "CSI 300 ETF".
            assertEquals(Arrays.asList("CSI 300 ETF"), names(table(pager, 1), "CSI 300 ETF"));
        } finally {
            // Closing the socket lets the next test log in again from a fresh start.
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    /** Logs in to the market socket through the app's start, then opens the home icon's screen. */
    static Activity open(MarketRdsStandInServer rds, String icon, Class<? extends Activity> type) throws Exception {
        // Stores the user name before the start screen runs.
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
        // Building FlashADActivity runs the app's start, which the loop below waits on until the
        // socket is logged in.
        Robolectric.buildActivity(FlashADActivity.class).setup();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The fourth argument is "ETF"; the other text arguments are left empty.
        HomeIconRouter.handleHomeIconClick(from, icon, "", "ETF", "");
        Intent next;
        // The start screen may start other activities, so started Intents are taken from the
        // application's queue until one names type; the queue empties to null if none does.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !type.getName().equals(next.getComponent().getClassName()));
        // Fails here with the class name, rather than on a null Intent in buildActivity.
        assertTrue("the icon starts " + type.getSimpleName(), next != null);
        return Robolectric.buildActivity(type, next).setup().visible().get();
    }

    /**
     * Polls only the main looper, without a real sleep, until the page's fragment has a view.
     */
    private static BaseTableRecycleView table(ViewPager pager, int page) {
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && fragment.getView() == null; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return fragment.getView().findViewById(R.id.baseRecycleHSView);
    }

    /** The rows' names once the first row is the one expected (or after 10 s). */
    private static List<String> names(BaseTableRecycleView table, String first) throws Exception {
        List<String> names = new ArrayList<>();
        // The list is cleared and read again on each pass; after the deadline the last read is
        // returned as it stands, so the assertion shows the order actually seen.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (names.isEmpty() || !first.equals(names.get(0))); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            names.clear();
            RecyclerView rows = table.getMBinding().h;
            for (int r = 0; r < rows.getChildCount(); r++) {
                BaseTableviewRecycleviewItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(r));
                names.add(row.j.getText().toString());
            }
        }
        return names;
    }
}
