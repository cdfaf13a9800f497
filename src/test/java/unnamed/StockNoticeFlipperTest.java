/*
 * Drives the stock notice flipper in two ways. The first test starts local market and RDS servers,
 * holds an HK stock, its search hit and two dividends, boots the app from its start activity and
 * waits for the market socket to log in. It then searches the code, opens the first hit's detail
 * page, polls the flipper for an entry row and an event row, and taps each, checking the report
 * URL, the notice dialog and the dividends page it opens. The second test builds
 * StockNoticeFlipper on a bare activity and feeds it stock rows directly. Every wait is a loop of
 * idle() calls bounded by Waits.deadline(), and the socket singleton and both servers are shut
 * down in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockReportFlipperItemCompanyEventBinding;
import com.ixnelia.quotes.databinding.StockReportFlipperItemQiyehaodongtaiBinding;
import com.ixnelia.quotes.quotes.activity.StockBriefDistributeActivity;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.search.activity.NewMainSearchActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The flipper under the quote tab's header (StockNoticeFlipper) of an HK stock found by search from the app's start:
 * it shows the stock's entries and its company event (its newest held dividend) from the stand-in; a tap on an entry opens
 * the entry's report page, a tap on the dividend event its notice, whose check-more opens the stock's dividends.
 */
@RunWith(RobolectricTestRunner.class)
public class StockNoticeFlipperTest {

    @Test
    public void theFlipperShowsTheStocksEntriesAndEventAndOpensThem() throws Exception {
        // Both servers are stopped in the finally block, after the socket singleton is closed, so
        // a failed assertion does not leave them running.
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Tencent Holdings", "HKD", 100, 380.0, 382.0, 390.0, 379.0, 387.9, 100000L));
            market.holdSearchStock("E00700", "Tencent Holdings", "2");
            // Two dividends are held for the same code. The event row expected below is built from
            // this first one, using its description and its last two dates as ex-date and payable
            // date.
            market.stockTabs.holdDividend("E00700", "2026-08-13", "Interim dividend HKD 2.10", "2.10", "2026-08-27", "2026-09-11");
            market.stockTabs.holdDividend("E00700", "2026-03-19", "Final dividend HKD 4.50", "4.50", "2026-05-15", "2026-05-30");
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setInt("user_hk_powerType", 1);
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle();
            // Asserting the login here makes a timed-out wait fail at its cause rather than at a
            // later, less clear step.
            assertTrue(MarketSocketService.getInstance().isLogined());
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
            // getNextStartedActivity removes the intent it returns, so this empty loop drains
            // every intent started during startup, and the next read sees only the search
            // screen's.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

            // The route helper starts an intent that the next statement takes off the queue to
            // build the search activity.
            BaseRouteService.MainSearchActivityStartActivity1(RuntimeEnvironment.getApplication(), 0, 2);
            NewMainSearchActivity search = Robolectric.buildActivity(NewMainSearchActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
            // One idle pass lets the search screen run its posted setup before text is typed.
            idle();
            search.binding.etSearch.setText("00700");
            RecyclerView found = null;
            // The list fragment tagged search and its RecyclerView may not exist yet, so both are
            // looked up again on each pass until the list has a row or the deadline passes.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (found == null || found.getChildCount() == 0); ) {
                idle();
                Fragment list = search.getSearchStockFragment().getChildFragmentManager().findFragmentByTag("search");
                if (list != null && list.getView() != null) found = list.getView().findViewById(com.ixnelia.module_search.R.id.recycleview);
            }
            // The click starts the detail page from the search activity, so its intent is read
            // from shadowOf(search) rather than from the application.
            found.getChildAt(0).performClick();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class,
                    shadowOf(search).getNextStartedActivity()).setup().visible().get();

            // the flipper: the stock's two entries and its newest held dividend as its event
            String entry = "Cloud gaming" + page.getString(R.string.citiaobaogao);
            String event = "Interim dividend HKD 2.10, ex-date 2026-08-27, payable 2026-09-11";
            View entryRow = null, eventRow = null;
            // Flipper children are looked up afresh on each pass and matched by title text, since
            // the rows arrive after the page opens; the loop stops once both rows are found.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (entryRow == null || eventRow == null); ) {
                idle();
                ViewFlipper flipper = page.findViewById(R.id.vf_lunzheng_notice);
                // The flipper may not be inflated yet on early passes, hence the null check in the
                // loop condition.
                for (int c = 0; flipper != null && c < flipper.getChildCount(); c++) {
                    TextView title = title(flipper.getChildAt(c));
                    if (title != null && entry.contentEquals(title.getText())) entryRow = flipper.getChildAt(c);
                    if (title != null && event.contentEquals(title.getText())) eventRow = flipper.getChildAt(c);
                }
            }
            assertNotNull(entryRow);
            assertNotNull(eventRow);
            // The surrounding layout is expected to be visible once the flipper holds these rows.
            assertEquals(View.VISIBLE, page.findViewById(R.id.lunZhengLayout).getVisibility());

            // an entry opens its report page
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            // The entry's click is checked on the application's queue, which the drain above
            // leaves holding only this intent.
            entryRow.performClick();
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(web.getComponent().getClassName().endsWith("WebViewActivity"));
            // The URL is passed as the assertion message, so a failure shows what was opened; it
            // must carry both the report path and this entry's id.
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("entryReport/") && web.getStringExtra("url").contains("entriesId=EN0701"));

            // the dividend event: its notice, whose check-more opens the stock's dividends
            eventRow.performClick();
            // Idling lets the event's dialog finish showing before ShadowDialog.getLatestDialog()
            // reads it.
            idle();
            Dialog notice = ShadowDialog.getLatestDialog();
            assertEquals(event, ((TextView) notice.findViewById(com.evdevan.comm.R.id.tv_content)).getText().toString());
            notice.findViewById(com.evdevan.comm.R.id.tv_checkMore).performClick();
            // Check-more starts from the detail page, so the intent is taken from that activity's
            // shadow; it must name the dividends screen and carry the stock's code.
            Intent dividends = shadowOf(page).getNextStartedActivity();
            assertEquals(StockBriefDistributeActivity.class.getName(), dividends.getComponent().getClassName());
            assertEquals("E00700", dividends.getStringExtra("code"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    /**
     * No servers are used here: StockNoticeFlipper is built on a plain activity over the inflated
     * flipper layout, and its subscribed codes and stock rows are set by hand before each refresh.
     */
    @Test
    public void aStockShownBeforeLeavesTheNewStocksAfterItShown() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        View parent = page.getLayoutInflater().inflate(R.layout.stock_report_juhe_data_flipper_layout, null);
        StockNoticeFlipper notices = new StockNoticeFlipper(page, parent);
        ViewFlipper flipper = parent.findViewById(R.id.vf_lunzheng_notice);

        notices.subscribedCodes = Arrays.asList("E00700");
        notices.stockRows.add(stockRow("E00700", "Tencent Holdings"));
        notices.refreshStockRows();
        assertEquals(1, flipper.getChildCount());

        // the recommended codes grow: the shown stock comes first again, a new one after it
        notices.subscribedCodes = Arrays.asList("E00700", "E00005");
        // stockRows is replaced with a new list rather than appended to, so the refresh sees the
        // shown stock and the new one in that order.
        notices.stockRows = new ArrayList<>();
        notices.stockRows.add(stockRow("E00700", "Tencent Holdings"));
        notices.stockRows.add(stockRow("E00005", "HSBC Holdings"));
        notices.refreshStockRows();
        assertEquals(2, flipper.getChildCount());
        // Child 1 is the second row. Its text starts with the new stock's name and an opening
        // parenthesis, which shows that the earlier stock kept first place.
        String shown = ((TextView) flipper.getChildAt(1).findViewById(R.id.lunzheng_content)).getText().toString();
        assertTrue(shown, shown.startsWith("HSBC Holdings("));
    }

    /**
     * Each row is type 2, priced 60.5 against a previous close of 60, so every row stands 0.5
     * above its close.
     */
    private static StockNoticeFlipper.StockRow stockRow(String code, String name) {
        StockNoticeFlipper.StockRow row = new StockNoticeFlipper.StockRow();
        row.code = code;
        row.name = name;
        row.type = "2";
        row.price = 60.5f;
        row.prevClose = 60f;
        row.turnover = 1000000;
        return row;
    }

    /** The title of a flipper row made from an entry or an event (its binding's; the layouts give it no id). */
    private static TextView title(View row) {
        // Returns the title of an entry or company-event row from the row's binding, and null for
        // any other child, which the caller skips.
        Object binding = DataBindingUtil.getBinding(row);
        if (binding instanceof StockReportFlipperItemQiyehaodongtaiBinding) return ((StockReportFlipperItemQiyehaodongtaiBinding) binding).tvTitle;
        return binding instanceof StockReportFlipperItemCompanyEventBinding ? ((StockReportFlipperItemCompanyEventBinding) binding).tvTitle : null;
    }

    /**
     * Sleeping 50 ms gives the server and socket threads time to answer. Advancing the main looper
     * by 100 ms then runs the tasks posted or delayed on it in the meantime.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
