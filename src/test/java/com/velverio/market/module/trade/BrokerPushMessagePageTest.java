package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.IBrokerAppConfigRouter;
import com.fennoto.module.personalcenter.activity.CommBrokerPushMessageActivity;
import com.fennoto.module.personalcenter.activity.CommBrokerPushMessageDetailActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.ServiceLocator;

/**
 * The broker's push messages (its route /tradeBrokerPersonal/BrokerPushMessageActivity): the list
 * shows the broker's notices from the cloud server, newest first, and a tapped message opens its
 * detail page with its title and text.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerPushMessagePageTest {

    /**
     * Activities started through the router, or from the list's click handler, are recorded on
     * this application's shadow, so both intents checked below are read from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routeListsTheBrokersMessagesAndOpensOne() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // Both notices share one org key; n2 carries the later date, so with newest first it
            // is expected as row 0.
            market.holdNotice("org_market_mob", "n1", "Holiday hours", "Closed on 25 December.", "2026-12-20");
            market.holdNotice("org_market_mob", "n2", "New fees", "Fees change on 1 January.", "2026-12-21");
            TradeTestLogIn.logIn("80001234", "trade123");
            // The log-in may itself start activities, so clearing the queue makes the next started
            // activity the one from the router call below.
            shadowOf(app).clearNextStartedActivities();
            ServiceLocator.getInstance().getService(IBrokerAppConfigRouter.class).startBrokerPushMessageActivity();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(CommBrokerPushMessageActivity.class.getName(), open.getComponent().getClassName());
            CommBrokerPushMessageActivity page = Robolectric.buildActivity(CommBrokerPushMessageActivity.class, open).setup().visible().get();
            RecyclerView list = page.binding.recyclerView;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && list.getAdapter().getItemCount() == 0; ) idle(0.2);
            assertEquals(2, list.getAdapter().getItemCount());
            // A RecyclerView in Robolectric has no child views until it is measured and laid out,
            // so getChildAt(0) would be null; 1080 by 4000 leaves room for both rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            View first = list.getChildAt(0);
            // Row 0 must be n2, dated 2026-12-21, ahead of n1, dated 2026-12-20.
            assertEquals("New fees", ((TextView) first.findViewById(com.fennoto.module.personalcenter.R.id.tv_title)).getText().toString());
            first.performClick();

            Intent detail = shadowOf(app).getNextStartedActivity();
            assertEquals(CommBrokerPushMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail page is built from the tapped row's intent, so its text comes from what
            // that intent carries; it must be n2's body.
            CommBrokerPushMessageDetailActivity shown = Robolectric.buildActivity(CommBrokerPushMessageDetailActivity.class, detail).setup().get();
            assertEquals("Fees change on 1 January.", shown.binding.tvContent.getText().toString());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
