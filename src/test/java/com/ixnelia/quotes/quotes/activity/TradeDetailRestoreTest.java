package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.TradeDetailAndRestoreFragment;
import com.ixnelia.quotes.quotes.fragment.TradeDetailRestoreFragment;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * The trade detail page's tick restore (TradeDetailRestoreFragment, the full-tick trades tab's
 * second page): the stock's full ticks from the market socket, newest on top, a broker's
 * consecutive buys joined into one framed order whose newest row shows the broker and, when it
 * took more than one price, the sweep tag.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailRestoreTest {

    @Test
    public void aBrokersConsecutiveBuysShowAsOneOrder() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            rds.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 80.0, 90.0, 79.0, 88.5, 1000L));
            // The lone sale comes before three buys by broker 5678. The buys span two prices, 88.0
            // and 88.5, which is the case the sweep-tag assertion below expects.
            rds.holdTrade("E09988", 100215, 82.0, 1200, 2, "", 0);
            rds.holdTrade("E09988", 143000, 88.0, 300, 1, "", 5678, 0);
            rds.holdTrade("E09988", 143001, 88.0, 500, 1, "", 5678, 2222);
            // The last number on the newest buy is what the top row shows as its sell broker,
            // (3333).
            rds.holdTrade("E09988", 143002, 88.5, 1000, 1, "", 5678, 3333);
            // The user name is stored before FlashADActivity starts; starting that activity is
            // what brings the socket to the login the loop waits for.
            JYB_User.getInstance(app).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            MarketSocketService service = MarketSocketService.getInstance();
            // Polls until the socket reports login or Waits.deadline() passes. Each pass runs
            // main-looper tasks due within 100 ms of looper time, then sleeps 50 ms of real time
            // so work on other threads can arrive. The assert after the loop turns a timeout into
            // a failure.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !service.isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertTrue(service.isLogined());
            // Set after login, under a key built from the user id that AccountUtils returns for
            // the app.
            JYB_User.getInstance(app).setBoolean("openFullTickMarket" + AccountUtils.getUserId(app), true);
            // a full-tick user's market socket site is kept apart; the app sets it from the server list
            // at start, here the local one as ConfigLogic takes it
            ServerManager.setRdsRealOrDelayAddress(app, ServerManager.getInstance(app).getRdsLocalServeraddress());

            // A bare activity acts as the caller so its shadow can capture the intent
            // openTradeDetail starts. Robolectric does not launch that intent, so
            // TradeDetailActivityNew is built from it by hand.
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

            // Pager item 0 holds the ticks and restore pair. Its inner page 1 is the restore list,
            // and idling the looper lets that fragment be created before fragments.get(1) reads
            // it.
            TradeDetailAndRestoreFragment trades = (TradeDetailAndRestoreFragment) page.pagerAdapter.getItem(0);
            trades.binding.viewPager.setCurrentItem(1);
            ShadowLooper.idleMainLooper();
            TradeDetailRestoreFragment restore = (TradeDetailRestoreFragment) trades.fragments.get(1);
            RecyclerView rows = restore.recyclerView;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && rows.getAdapter().getItemCount() < 4; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals(4, rows.getAdapter().getItemCount());
            // A RecyclerView creates row views only during layout, so it is measured and laid out
            // at 1080 by 1920 before getChildAt is called.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);

            // newest on top: broker 5678's three buys are one order, shown on its newest row
            View newest = rows.getChildAt(0);
            assertEquals("88.500", text(newest, R.id.tv_cjj));
            assertEquals("(5678)", text(newest, R.id.tv_buyBrokerNo));
            // The buy label, the saohuo tag and the top frame line all show on the newest of the
            // three buys.
            assertEquals(View.VISIBLE, newest.findViewById(R.id.tv_buyorder).getVisibility());
            assertEquals(View.VISIBLE, newest.findViewById(R.id.saohuo).getVisibility());
            assertEquals(View.VISIBLE, newest.findViewById(R.id.buy_imaginaryline_top).getVisibility());
            assertEquals("(3333)", text(newest, R.id.tv_sellBrokerNo));
            View middle = rows.getChildAt(1);
            // The middle buy shows neither the label nor either frame line, so the frame appears
            // only at the order's two ends.
            assertEquals(View.GONE, middle.findViewById(R.id.tv_buyorder).getVisibility());
            assertEquals(View.GONE, middle.findViewById(R.id.buy_imaginaryline_top).getVisibility());
            assertEquals(View.GONE, middle.findViewById(R.id.buy_imaginaryline_bottom).getVisibility());
            View oldest = rows.getChildAt(2);
            // The bottom frame line sits on the oldest buy, so the two lines bracket rows 0 to 2.
            assertEquals(View.VISIBLE, oldest.findViewById(R.id.buy_imaginaryline_bottom).getVisibility());
            // the sale at the bid before them is an order of its own, without a frame or a tag
            View sale = rows.getChildAt(3);
            // The sale is labelled as its own sell order, but this one-trade order shows no sell
            // frame line and no zapan tag.
            assertEquals(View.VISIBLE, sale.findViewById(R.id.tv_sellorder).getVisibility());
            assertEquals(View.GONE, sale.findViewById(R.id.sell_imaginaryline_left).getVisibility());
            assertEquals(View.GONE, sale.findViewById(R.id.zapan).getVisibility());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
