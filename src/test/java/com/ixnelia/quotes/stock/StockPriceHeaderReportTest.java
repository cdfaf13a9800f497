/*
 * The first three tests start the HTTP market and RDS quote servers, hold a stock's figures on the
 * RDS server, set the user's market right in JYB_User, log in through logIn and open the page with
 * openStockPage. openStockPage returns the quote tab's price view holder once StockMainFragment's
 * topPriceAdapter has made it. Checks read text views by id from that holder's itemView and poll
 * until Waits.deadline, because quotes arrive over the socket after the page is built. Expected
 * prices come from ReportBase.formatPrice for the same code. The last test needs no server: it
 * drives PriceTextFormatter directly on a bare TextView.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.viewholder.StockTopReportPriceViewHolder;
import com.velverio.market.Waits;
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
import unnamed.HkStockReportHolder;
import unnamed.MarketQuoteHelper;
import unnamed.PriceTextFormatter;

/**
 * The quote tab's price header (StockTopReportPriceViewHolder) on an HK stock's page, opened from the app's
 * start: it takes the HK stock's report (HkStockReportHolder), whose detail rows show the market stand-in's
 * figures (lot size, volume); the details start closed, the arrow opens them, and the next stock page opens
 * with them open. A US stock's page shows its price from the quote server to a user with real-time US quotes
 * (a listed stock is no OTC stock, whose quotes need their own right). An HK inline warrant's report shows
 * its upper and lower strikes, each in its own row and as the header's Upper/Lower pair.
 */
@RunWith(RobolectricTestRunner.class)
public class StockPriceHeaderReportTest {

    @Test
    public void anHkStocksReportShowsItsFiguresAndTheArrowKeepsTheDetailsOpen() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // The fourth argument, 100, is the figure the lot row tv_msgs is expected to show.
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Test Tencent", "HKD", 100, 380.0, 382.0, 390.0, 379.0, 387.9, 100000L));
            // The HK right is set before logIn, and the inline-warrant test below does the same.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setInt("user_hk_powerType", 1);
            logIn();

            StockTopReportPriceViewHolder header = openStockPage("E00700", "Test Tencent");
            assertTrue(header.mReportHolder instanceof HkStockReportHolder);
            TextView lot = header.itemView.findViewById(R.id.tv_msgs);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !"100".contentEquals(lot.getText()); ) idle();
            // The printed price, lot and volume show what the header held if the next assertions
            // fail.
            System.out.println("price " + text(header, R.id.tv_xj) + ", lot " + lot.getText() + ", volume " + text(header, R.id.tv_cjl));
            assertEquals("100", lot.getText().toString());
            assertEquals(View.GONE, header.mLlReportDetails.getVisibility());

            // The click toggles the details at once, with no idle, and stores the open state in
            // JPreferences under stock_reportdetail_is_expand.
            header.getRl_expand_container().performClick();
            assertEquals(View.VISIBLE, header.mLlReportDetails.getVisibility());
            assertTrue(JPreferences.getInstance(RuntimeEnvironment.getApplication()).getBoolean("stock_reportdetail_is_expand", false));

            // A second page opened after the click shows its details already open, without a
            // click, so the stored state carries to the next page.
            StockTopReportPriceViewHolder next = openStockPage("E00700", "Test Tencent");
            assertEquals(View.VISIBLE, next.mLlReportDetails.getVisibility());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    @Test
    public void aUsStocksPriceShowsToAUserWithRealTimeUsQuotes() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // A US stock with a lot of 1 and a last price of 410.5, which the header must show.
            rds.hold(new MarketRdsStandInServer.Stock("NMSFT", "Test Microsoft", "USD", 1, 400.0, 401.0, 412.0, 399.0, 410.5, 20_000_000L));
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setBoolean("openUsMarket", true);
            logIn();

            StockTopReportPriceViewHolder header = openStockPage("NMSFT", "Test Microsoft");
            // The expected text is built with ReportBase.formatPrice for the same code, so the
            // check does not depend on how many decimals a US price gets.
            String price = ReportBase.formatPrice("NMSFT", 410.5f);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !price.equals(text(header, R.id.tv_xj)); ) idle();
            assertEquals(price, text(header, R.id.tv_xj));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    @Test
    public void anInlineWarrantsReportShowsItsStrikes() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Test Tencent", "HKD", 100, 380.0, 382.0, 390.0, 379.0, 387.9, 100000L));
            // The inline warrant is held on E00700 with 300 and 370, which the checks expect as
            // the lower and the upper strike.
            rds.holdInlineWarrant(new MarketRdsStandInServer.Stock("E47002", "Test Inline", "HKD", 10000, 0.50, 0.50, 0.52, 0.48, 0.51, 200000L),
                    "E00700", 300, 370, 20270330);
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setInt("user_hk_powerType", 1);
            logIn();

            StockTopReportPriceViewHolder header = openStockPage("E47002", "Test Inline");
            String upper = ReportBase.formatPrice("E47002", 370f);
            // tv_sxj holds the upper strike and tv_xxj the lower; only the upper one is polled,
            // because both arrive in the same report.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !upper.equals(text(header, R.id.tv_sxj)); ) idle();
            assertEquals(upper, text(header, R.id.tv_sxj));
            assertEquals(ReportBase.formatPrice("E47002", 300f), text(header, R.id.tv_xxj));
            // tv_cje joins the upper and the lower strike with a slash, each formatted by
            // formatPriceRemoveFloat, here 370 then 300.
            assertEquals("the Upper/Lower figure of the header", ReportBase.formatPriceRemoveFloat("E47002", 370f) + "/"
                    + ReportBase.formatPriceRemoveFloat("E47002", 300f), text(header, R.id.tv_cje));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    @Test
    public void aTurnoverThatComesBackAfterZeroIsShownAgain() {
        // A turnover of 38,790,000 is shown first, then 0 must show "--", then the same turnover
        // must bring back exactly the first text.
        PriceTextFormatter formatter = new PriceTextFormatter("E00700", RuntimeEnvironment.getApplication());
        TextView turnover = new TextView(RuntimeEnvironment.getApplication());
        formatter.setAnimatedVolumeText(turnover, 38_790_000d);
        String shown = turnover.getText().toString();
        formatter.setAnimatedVolumeText(turnover, 0d);
        assertEquals("--", turnover.getText().toString());
        formatter.setAnimatedVolumeText(turnover, 38_790_000d);
        assertEquals(shown, turnover.getText().toString());
    }

    private static StockTopReportPriceViewHolder openStockPage(String code, String name) {
        ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
        stocks.add(new ItemBaseInfo(code, name, ""));
        // Drains earlier recorded starts so the start read below is this route's own.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
        BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The activity is set up but not made visible; the poll below still waits for the tab's
        // adapter to make the header view holder.
        StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
        StockMainFragment tab = null;
        // Polls until the quote tab is found and both its topPriceAdapter and that adapter's
        // priceViewHolder exist; the fragment is searched again on each pass.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && (tab == null || tab.topPriceAdapter == null || tab.topPriceAdapter.priceViewHolder == null); ) {
            idle();
            tab = find(page.getSupportFragmentManager().getFragments());
        }
        assertNotNull(tab);
        assertNotNull(tab.topPriceAdapter.priceViewHolder);
        return tab.topPriceAdapter.priceViewHolder;
    }

    /**
     * Starts the app and waits for its market socket's log-in. The app opens the socket once a process
     * (SocketConnectionManager.start, at the address it saves): after an earlier test in the process it is
     * opened again here, at that address.
     */
    private static void logIn() throws InterruptedException {
        Robolectric.buildActivity(FlashADActivity.class).setup();
        // The RDS address for real-time or delayed quotes is set to the local server's address
        // before connect, so the socket opened here reaches the RDS server this test started.
        ServerManager.setRdsRealOrDelayAddress(RuntimeEnvironment.getApplication(),
                ServerManager.getInstance(RuntimeEnvironment.getApplication()).getRdsLocalServeraddress());
        // Connects explicitly, because the app's own opening of the socket happens only once per
        // process.
        MarketSocketService.getInstance().connect();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle();
        assertTrue(MarketSocketService.getInstance().isLogined());
    }

    /**
     * Depth-first search that returns the first StockMainFragment found, added or not; it searches
     * the child fragments only of added fragments.
     */
    private static StockMainFragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof StockMainFragment) return (StockMainFragment) f;
            if (f.isAdded()) {
                StockMainFragment inner = find(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /**
     * Uses findViewById on the header's itemView, which ignores visibility and throws if the id is
     * absent.
     */
    private static String text(StockTopReportPriceViewHolder header, int id) {
        return ((TextView) header.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main-looper tasks due within 100 ms first, then sleeps 20 ms; after an interrupt
     * the flag is set again, so later calls skip the sleep and only run the looper.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
