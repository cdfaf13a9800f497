/*
 * The first test holds a quote and three broker orders on the RDS server, stores a user name and a
 * stock-style flag, and logs in through FlashADActivity. It then opens the detail page and takes
 * the TeletextFragment from the activity's fragments. The fragment's brokerageAdapter is checked
 * before and after the style pop-up's oneType entry is clicked; the click replaces that adapter,
 * and the new one fills its buy list again. The second test needs no server: it builds
 * StockBrokerageSeatTitleAdapter directly and checks one row's toggle before and after
 * setOLAnPan(0).
 */
package com.ixnelia.quotes.stock.adaptermain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.teletext.ui.TeletextFragment;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.config.BrokerSeatConfig;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.markets.teletext.bean.Broker;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The teletext page of an HK stock lists its broker queue in the stored seat style (code and name,
 * StockBrokerageSeatsItemCodeNameAdapter); the queue title's style icon (StockBrokerageSeatTitleAdapter) opens
 * the style pop-up, and its "all brokers" entry keeps that style and lists the same queue with the brokers' hot marks
 * (StockBrokerageSeatsItemHotAdapter).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h900dp") // a phone's height: the queue has room under the book
public class StockBrokerageSeatTitleAdapterTest {

    @Test
    public void theSeatStylePopUpSwitchesTheQueueToTheAllBrokersStyle() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Test Tencent", "HKD", 100, 380.0, 382.0, 390.0, 379.0, 387.9, 100000L));
            rds.holdOrder("E00700", "1", 1, 387.8, 12000, 0, 0, 0, 1234, 93001);
            rds.holdOrder("E00700", "1", 2, 387.8, 3000, 0, 0, 1, 5678, 93002);
            rds.holdOrder("E00700", "1", 4, 388.0, 5400, 0, 1, 0, 3456, 93004);
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            // The flag is stored before FlashADActivity starts, so it is in place when the page
            // opens.
            JPreferences.getInstance(RuntimeEnvironment.getApplication()).setInt("flag_user_stock_style", 2);
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle();
            assertTrue(MarketSocketService.getInstance().isLogined());

            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E00700", "Test Tencent", ""));
            // This drains every intent the start activity queued, so the next intent taken is the
            // detail page's.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The page is not made visible. After a single idle() its fragments are searched once,
            // so TeletextFragment must already be added by then.
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            idle();
            TeletextFragment teletext = null;
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof TeletextFragment) teletext = (TeletextFragment) f;
            }
            assertNotNull(teletext);
            // The buy list is waited on first, so the adapter type is checked only once the queue
            // has data.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && teletext.brokerageAdapter.getBuyDataList().isEmpty(); ) idle();
            assertTrue(teletext.brokerageAdapter instanceof StockBrokerageSeatsItemCodeNameAdapter);

            View styleIcon = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && styleIcon == null; ) {
                idle();
                // getView() is asked again on each round, and styleIcon stays null until the
                // fragment's view has the icon.
                styleIcon = teletext.getView().findViewById(R.id.change_houxuan_type_iv);
            }
            styleIcon.performClick();
            // getLatestPopupWindow() returns the pop-up shown most recently, which is the one the
            // icon's click opened.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(R.id.oneType).performClick();
            // No idle() runs between the click and these checks, so both the stored style and the
            // adapter swap must happen inside the click.
            assertEquals(2, BrokerSeatConfig.BroketSeatStyle());
            assertTrue(teletext.brokerageAdapter instanceof StockBrokerageSeatsItemHotAdapter);
            // The swapped-in adapter starts with its own buy list, so the queue is waited for
            // again.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && teletext.brokerageAdapter.getBuyDataList().isEmpty(); ) idle();
            List<Integer> bidBrokers = new ArrayList<>();
            for (Broker b : teletext.brokerageAdapter.getBuyDataList()) bidBrokers.add(b.brokerCode);
            // The buy list holds the codes of the first two orders, 1234 then 5678, followed by a
            // -1 entry. The code 3456 held with the third order is not in it.
            assertEquals(List.of(1234, 5678, -1), bidBrokers);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    /** The queue title hides its broker-name toggle in grey (dark-pool) mode and shows it again when the mode ends. */
    @Test
    public void theBrokerNameToggleReturnsWhenGreyModeEnds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StockBrokerageSeatTitleAdapter title = new StockBrokerageSeatTitleAdapter(new Fragment(), activity,
                new ItemBaseInfo("E00700", "Test Tencent", ""), "E00700", false, 1, index -> { });
        // onCreateViewHolder is called with a bare FrameLayout parent and no bind call, so the
        // toggle's visibility comes from creating the row.
        View row = title.onCreateViewHolder(new FrameLayout(activity), 0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.checkBorkerName).getVisibility());
        // The same row object is checked again without rebinding, so setOLAnPan has to update that
        // row's view directly.
        title.setOLAnPan(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.checkBorkerName).getVisibility());
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // After the looper advances, UI-thread tasks are run including delayed ones, so tasks
        // posted with any delay have run before the next check.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }
}
