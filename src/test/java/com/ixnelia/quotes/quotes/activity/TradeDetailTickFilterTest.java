package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.db.bean.MoneyBrokerList;
import com.evdevan.comm.db.service.StockBrokerageSeatDBService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.TradeTickDetailSelectLayoutBinding;
import com.ixnelia.quotes.quotes.fragment.TradeDetailAndRestoreFragment;
import com.ixnelia.quotes.quotes.fragment.TradeDetailFragment;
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

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * The full-tick trade list's filter (TradeTickerSelectViewHolder on TradeDetailFragment): a minimum
 * volume confirmed in the dialog reaches the market socket's ItemTradeTicks, and the list then
 * shows only the held trades of that volume or more.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailTickFilterTest {

    @Test
    public void aMinimumVolumeListsOnlyTheLargerTrades() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            rds.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 80.0, 90.0, 79.0, 88.5, 1000L));
            // Volumes are 400, 1200, 300 and 5000. With the minimum of 1000 set below, only the
            // 1200 and 5000 trades should remain, giving the two rows checked at the end.
            rds.holdTrade("E09988", 93001, 80.5, 400, 1, "", 1234);
            rds.holdTrade("E09988", 100215, 82.0, 1200, 2, "", 0);
            rds.holdTrade("E09988", 143000, 88.0, 300, 1, "", 5678);
            rds.holdTrade("E09988", 143002, 88.5, 5000, 1, "", 5678);
            JYB_User.getInstance(app).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            MarketSocketService service = MarketSocketService.getInstance();
            long deadline = Waits.deadline();
            // Polls for login until Waits.deadline(). Each pass advances looper time by 100 ms to
            // run posted tasks, and the 50 ms real sleep lets other threads deliver.
            while (!service.isLogined() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertTrue(service.isLogined());
            JYB_User.getInstance(app).setBoolean("openFullTickMarket" + AccountUtils.getUserId(app), true);
            ServerManager.setRdsRealOrDelayAddress(app, ServerManager.getInstance(app).getRdsLocalServeraddress());

            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ItemBaseInfo info = new ItemBaseInfo();
            info.m_itemcode = "E09988";
            info.m_name = "Test Co";
            info.m_prevclose = 80f;
            info.m_zxj = 88.5f;
            ItemReport report = new ItemReport();
            report.m_lot = 100;
            MarketQuoteHelper.getInstance().openTradeDetail(from, info, report, 0, false, "E09988", null, 0);
            Intent next = shadowOf(from).getNextStartedActivity();
            // Robolectric does not start the captured intent, so the page is built from it
            // directly; visible() attaches its views so clicks and layout work.
            TradeDetailActivityNew page = Robolectric.buildActivity(TradeDetailActivityNew.class, next).setup().visible().get();
            TradeDetailAndRestoreFragment trades = (TradeDetailAndRestoreFragment) page.pagerAdapter.getItem(0);
            TradeDetailFragment ticks = (TradeDetailFragment) trades.fragments.get(0);
            RecyclerView rows = ticks.recyclerView;
            deadline = Waits.deadline();
            // Waits until all four unfiltered trades are listed, so the filter starts from a known
            // full list.
            while (rows.getAdapter().getItemCount() < 4 && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals(4, rows.getAdapter().getItemCount());

            // the filter: a minimum under "Volume", confirmed
            ticks.rootView.findViewById(R.id.rl_select_layout).performClick();
            // Idles the looper so anything the click posted runs before the latest dialog is read.
            ShadowLooper.idleMainLooper();
            Dialog filter = ShadowDialog.getLatestDialog();
            assertTrue(filter.isShowing());
            assertEquals("Volume", ((TextView) filter.findViewById(R.id.tv_tick_filter_volume_label)).getText().toString());
            ((EditText) filter.findViewById(R.id.et_tick_filter_volume_min)).setText("1000");
            // As the checks below show, confirming with tvok sends a new full-tick request and
            // closes the dialog.
            filter.findViewById(R.id.tvok).performClick();

            deadline = Waits.deadline();
            while ((rows.getAdapter().getItemCount() != 2 || rds.fullTickRequests().size() < 2)
                    && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            List<Map<String, String>> asked = rds.fullTickRequests();
            // The last recorded request is the one sent after the filter was confirmed, so it is
            // the one checked.
            Map<String, String> last = asked.get(asked.size() - 1);
            assertEquals("093000-160000", last.get("fromdate"));
            assertEquals("1000.0-1.0E10", last.get("fxgrp"));
            assertEquals("0.0-1.0E10", last.get("todate"));
            assertEquals("0.0-1.0E10", last.get("wantextra"));
            assertEquals("", last.get("spreadsinfo"));
            assertEquals("", last.get("extraparam"));
            assertTrue(!filter.isShowing());

            assertEquals(2, rows.getAdapter().getItemCount());
            // Lays the list out so its two remaining rows exist as children before they are read.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            // newest on top: the 5,000 at 88.500, then the 1,200 at 82.000
            assertEquals("88.500", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_cjj)).getText().toString());
            assertEquals("82.000", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_cjj)).getText().toString());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    @Test
    public void aBrokerRemovedFromTheFilterCanBeAddedAgain() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            rds.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 80.0, 90.0, 79.0, 88.5, 1000L));
            // A seat with code 2345 goes into the local broker table before the page opens, so
            // typing 2345 into the filter's search finds it as the first result.
            MoneyBrokerList seat = new MoneyBrokerList();
            seat.setCode("2345");
            seat.setSimpleName("Beta");
            seat.setTraditonName("Beta");
            seat.setEnName("Beta");
            StockBrokerageSeatDBService.insertMoneyBrokerList(Arrays.asList(seat));
            JYB_User.getInstance(app).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            MarketSocketService service = MarketSocketService.getInstance();
            long deadline = Waits.deadline();
            while (!service.isLogined() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertTrue(service.isLogined());
            JYB_User.getInstance(app).setBoolean("openFullTickMarket" + AccountUtils.getUserId(app), true);
            ServerManager.setRdsRealOrDelayAddress(app, ServerManager.getInstance(app).getRdsLocalServeraddress());

            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ItemBaseInfo info = new ItemBaseInfo();
            info.m_itemcode = "E09988";
            info.m_name = "Test Co";
            info.m_prevclose = 80f;
            info.m_zxj = 88.5f;
            ItemReport report = new ItemReport();
            report.m_lot = 100;
            MarketQuoteHelper.getInstance().openTradeDetail(from, info, report, 0, false, "E09988", null, 0);
            Intent next = shadowOf(from).getNextStartedActivity();
            TradeDetailActivityNew page = Robolectric.buildActivity(TradeDetailActivityNew.class, next).setup().visible().get();
            TradeDetailAndRestoreFragment trades = (TradeDetailAndRestoreFragment) page.pagerAdapter.getItem(0);
            TradeDetailFragment ticks = (TradeDetailFragment) trades.fragments.get(0);
            // Idling lets the inner pager create the ticks fragment's view before rootView is
            // used.
            ShadowLooper.idleMainLooper();

            ticks.rootView.findViewById(R.id.rl_select_layout).performClick();
            ShadowLooper.idleMainLooper();
            TradeTickDetailSelectLayoutBinding filter = ticks.selectHolder.getBinding();
            filter.etSearchBroker.setText("2345");
            // pick the seat from the search results, remove its chip, then pick it again
            lay(filter.rvSearchBroker).getChildAt(0).performClick();
            // lay() runs pending tasks and lays out the selected list, so the newly added chip
            // exists as child 0 before the count and the next click.
            assertEquals(1, lay(filter.rvSelectedBroker).getAdapter().getItemCount());
            // Clicking the chip removes the broker from the selection, which leaves a count of 0.
            filter.rvSelectedBroker.getChildAt(0).performClick();
            assertEquals(0, lay(filter.rvSelectedBroker).getAdapter().getItemCount());
            // Picking the same search result again must bring the count back to 1, so a removed
            // broker can be selected again.
            lay(filter.rvSearchBroker).getChildAt(0).performClick();
            assertEquals(1, lay(filter.rvSelectedBroker).getAdapter().getItemCount());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    /**
     * Runs pending main-looper tasks, then measures and lays out the list at 1080 by 1920 so
     * adapter changes turn into child views. It returns the same list so calls can be chained.
     */
    private static RecyclerView lay(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
