package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.TradeDetailFragment;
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

/**
 * The tick-by-tick page (TradeDetailActivity2), opened through the quotes route as the stock pages
 * open it, lists the stock's trades from the market socket, newest on top.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailActivity2Test {

    @Test
    public void routeOpensThePageWithTheStocksTrades() throws Exception {
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("E09988", "Test Co", "HKD", 100, 80.0, 80.0, 90.0, 79.0, 88.0, 1000L));
            // Trades at times 93001, 100215 and 143000 with prices 80.5, 82.0 and 88.0, so newest
            // first puts the 88.0 trade on top and the 82.0 one second.
            rds.holdTrade("E09988", 93001, 80.5, 400, 1, "", 1234);
            rds.holdTrade("E09988", 100215, 82.0, 1200, 2, "", 0);
            rds.holdTrade("E09988", 143000, 88.0, 300, 1, "", 5678);
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            Robolectric.buildActivity(FlashADActivity.class).setup();
            MarketSocketService service = MarketSocketService.getInstance();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !service.isLogined(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // Checked after the loop so a log-in timeout fails here, before any page is opened.
            assertTrue(service.isLogined());

            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ItemBaseInfo info = new ItemBaseInfo();
            info.m_itemcode = "E09988";
            info.m_name = "Test Co";
            BaseRouteService.TradeDetailActivity2StartActivity(from, info, 80f, 0, 100);
            // The route starts the page from from, so the intent is read from that activity's
            // shadow.
            Intent next = shadowOf(from).getNextStartedActivity();
            assertEquals(TradeDetailActivity2.class.getName(), next.getComponent().getClassName());

            TradeDetailActivity2 page = Robolectric.buildActivity(TradeDetailActivity2.class, next).setup().visible().get();
            // The page's first fragment is taken as the trades list; the cast fails if another
            // fragment comes first.
            TradeDetailFragment ticks = (TradeDetailFragment) page.getSupportFragmentManager().getFragments().get(0);
            RecyclerView list = ticks.recyclerView;
            // Waits until the adapter holds all three trades; the adapter is read without a null
            // check.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && list.getAdapter().getItemCount() < 3; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals(3, list.getAdapter().getItemCount());
            // Until it is measured and laid out, the RecyclerView has no child views and
            // getChildAt would return null.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // newest first: 14:30 at 88.000, then 10:02 at 82.000 (minutes only without full tick)
            TextView time = list.getChildAt(0).findViewById(R.id.tv_time);
            TextView price = list.getChildAt(0).findViewById(R.id.tv_cjj);
            // startsWith accepts the time with or without more digits after the minutes; the full
            // text is the failure message.
            assertTrue(time.getText().toString(), time.getText().toString().startsWith("14:30"));
            assertEquals("88.000", price.getText().toString());
            assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.tv_time)).getText().toString().startsWith("10:02"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
        }
    }
}
