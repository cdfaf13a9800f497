package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.adapter.StockTradeDelegateModifyDelAdapter;
import com.ixnelia.quotes.quotes.fragment.TradeDelegateAddFragment;
import com.ixnelia.quotes.quotes.fragment.TradeDelegateModifyDeleteFragment;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.MarketRdsStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * The trade detail page's order tabs for a full-tick user (TradeDelegateAddFragment,
 * TradeDelegateModifyDeleteFragment): the orders tab lists the stock's added orders from the
 * market socket's EntryOrders, newest on top; the amend/cancel tab its modified and deleted ones.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeDelegateTabsTest {

    @Test
    public void orderTabsListTheAddedAndTheChangedOrders() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            rds.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 80.0, 90.0, 79.0, 88.5, 1000L));
            // Two type "1" orders (ids 101 and 102) and one type "2" order for id 101, whose 300
            // and 400 in the fifth and sixth places come back as nVolume and nVolumePre below.
            // Order 102's last value, 100500, is above 101's 100000, which matches 102 being
            // expected on top.
            rds.holdOrder("E09988", "1", 101, 88.0, 400, 0, 0, 0, 5678, 100000);
            rds.holdOrder("E09988", "1", 102, 88.5, 600, 0, 1, 0, 0, 100500);
            rds.holdOrder("E09988", "2", 101, 88.0, 300, 400, 0, 0, 5678, 101000);
            JYB_User.getInstance(app).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            MarketSocketService service = MarketSocketService.getInstance();
            // The full-tick flag and the socket address below are set only after this log-in has
            // finished.
            waitFor(service::isLogined);
            // The key includes AccountUtils.getUserId, so the flag belongs to the current user; it
            // must be in place before the page is opened.
            JYB_User.getInstance(app).setBoolean("openFullTickMarket" + AccountUtils.getUserId(app), true);
            // a full-tick user's market socket site, as TradeDetailRestoreTest sets it
            ServerManager.setRdsRealOrDelayAddress(app, ServerManager.getInstance(app).getRdsLocalServeraddress());

            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ItemBaseInfo info = new ItemBaseInfo();
            info.m_itemcode = "E09988";
            info.m_name = "Test Co";
            info.m_prevclose = 80f;
            info.m_zxj = 88.5f;
            ItemReport report = new ItemReport();
            report.m_lot = 100;
            // Opens on tab 0 as the stock page does; the intent is started from from, so it is
            // read from that activity's shadow.
            MarketQuoteHelper.getInstance().openTradeDetail(from, info, report, 0, false, "E09988", null, 0);
            Intent next = shadowOf(from).getNextStartedActivity();
            TradeDetailActivityNew page = Robolectric.buildActivity(TradeDetailActivityNew.class, next).setup().visible().get();

            page.findViewById(R.id.rb_weituo).performClick();
            // The orders tab is pager item 1; its fragment is taken after the click so the tab has
            // been selected.
            TradeDelegateAddFragment added = (TradeDelegateAddFragment) page.pagerAdapter.getItem(1);
            // Only the two type "1" orders land here; the type "2" entry for 101 belongs to the
            // amend/cancel tab.
            waitFor(() -> added.adapter.getData().size() == 2);
            List<?> orders = added.adapter.getData();
            assertEquals(102, ((StPushFullTickHKOrder) orders.get(0)).orderID);
            assertEquals(101, ((StPushFullTickHKOrder) orders.get(1)).orderID);

            page.findViewById(R.id.rb_gaiche).performClick();
            // Pager item 2 exists only with full tick, in contrast to the two items
            // TradeDetailActivityNewTest finds without it.
            TradeDelegateModifyDeleteFragment changed = (TradeDelegateModifyDeleteFragment) page.pagerAdapter.getItem(2);
            waitFor(() -> changed.adapter.getData().size() == 1);
            StPushFullTickHKOrder modified = (StPushFullTickHKOrder) changed.adapter.getData().get(0);
            assertEquals(101, modified.orderID);
            assertEquals(300, modified.nVolume);
            assertEquals(400, modified.nVolumePre);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    @Test
    public void ordersTabKeepsItsStockWhileAnotherStocksPageIsOpen() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            rds.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 80.0, 90.0, 79.0, 88.5, 1000L));
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Other Co", "HKD", 100, 300.0, 300.0, 310.0, 299.0, 305.0, 1000L));
            rds.holdOrder("E09988", "1", 101, 88.0, 400, 0, 0, 0, 5678, 100000);
            rds.holdOrder("E09988", "1", 102, 88.5, 600, 0, 1, 0, 0, 100500);
            rds.holdOrder("E00700", "1", 201, 305.0, 200, 0, 0, 0, 0, 100200);
            JYB_User.getInstance(app).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            waitFor(MarketSocketService.getInstance()::isLogined);
            JYB_User.getInstance(app).setBoolean("openFullTickMarket" + AccountUtils.getUserId(app), true);
            ServerManager.setRdsRealOrDelayAddress(app, ServerManager.getInstance(app).getRdsLocalServeraddress());

            // Both pages stay alive at once, each with its own orders fragment, so the second
            // page's load can be checked for leaking into the first.
            TradeDetailActivityNew first = openDetail("E09988", "Test Co", 80f, 88.5f);
            first.findViewById(R.id.rb_weituo).performClick();
            TradeDelegateAddFragment firstOrders = (TradeDelegateAddFragment) first.pagerAdapter.getItem(1);
            waitFor(() -> firstOrders.adapter.getData().size() == 2);

            TradeDetailActivityNew second = openDetail("E00700", "Other Co", 300f, 305f);
            second.findViewById(R.id.rb_weituo).performClick();
            TradeDelegateAddFragment secondOrders = (TradeDelegateAddFragment) second.pagerAdapter.getItem(1);
            waitFor(() -> secondOrders.adapter.getData().size() == 1);

            // back on the first stock's orders tab, its list reloads with its own orders
            int asked = java.util.Collections.frequency(rds.quoteRequests(), "EntryOrders");
            // Leaving for rb_mingxi and returning to rb_weituo re-enters the orders tab, which
            // sends the new EntryOrders request.
            first.findViewById(R.id.rb_mingxi).performClick();
            first.findViewById(R.id.rb_weituo).performClick();
            waitFor(() -> java.util.Collections.frequency(rds.quoteRequests(), "EntryOrders") > asked);
            // A recorded request does not mean its answer is shown yet, so the looper is idled,
            // background threads get half a second, and the looper is idled again before the list
            // is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            List<?> orders = firstOrders.adapter.getData();
            // Still 2 with 102 first: the first page kept E09988's orders rather than the single
            // E00700 order 201 the second page loaded.
            assertEquals(2, orders.size());
            assertEquals(102, ((StPushFullTickHKOrder) orders.get(0)).orderID);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    @Test
    public void aModifiedOrdersRowShowsItsMark() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        StockTradeDelegateModifyDelAdapter adapter = new StockTradeDelegateModifyDelAdapter(page, new ItemBaseInfo("E09988", "Test Co", ""), 100);
        StPushFullTickHKOrder modified = new StPushFullTickHKOrder();
        modified.type = "2";
        adapter.getData().add(modified);
        // createViewHolder and bindViewHolder are RecyclerView.Adapter's public entry points, so
        // the row is built and bound without a RecyclerView; the FrameLayout serves only as the
        // parent for inflation.
        StockTradeDelegateModifyDelAdapter.ViewHolder row = adapter.createViewHolder(new FrameLayout(page), 0);
        adapter.bindViewHolder(row, 0);
        // Only type is set on the order, so binding.b's visibility follows from type "2" alone.
        assertEquals(View.VISIBLE, row.binding.b.getVisibility());
    }

    /**
     * Opens the detail page for one stock from a fresh blank activity, on tab 0 with a lot of 100,
     * the same way the first test does inline.
     */
    private static TradeDetailActivityNew openDetail(String code, String name, float prevClose, float last) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ItemBaseInfo info = new ItemBaseInfo();
        info.m_itemcode = code;
        info.m_name = name;
        info.m_prevclose = prevClose;
        info.m_zxj = last;
        ItemReport report = new ItemReport();
        report.m_lot = 100;
        MarketQuoteHelper.getInstance().openTradeDetail(from, info, report, 0, false, code, null, 0);
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(TradeDetailActivityNew.class, next).setup().visible().get();
    }

    /**
     * Polls done until it holds or the Waits.deadline() time passes, idling the main looper 100 ms
     * and sleeping 50 ms per round. The closing assertTrue fails with a fixed message if time ran
     * out.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !safe(done); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("condition not met in time", safe(done));
    }

    /**
     * A RuntimeException counts as "not yet", so a check such as added.adapter.getData() on a
     * fragment whose adapter is still null keeps the wait going instead of failing the test.
     */
    private static boolean safe(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
