/*
 * Sends one e-IPO application through the UI and then checks it on the records page. The flow runs
 * from the open list to the first card's button, the apply detail page, its confirm button and the
 * agreement popup. Only after the trade server holds the application does it press the list page's
 * records button. Each step's intent is taken from the shadow application's started-activity queue
 * and handed to Robolectric.buildActivity. It reuses card from EipoOpenListPageTest and logIn,
 * waitFor and idle from TradeTestLogIn.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.EipoOpenListPageTest.card;
import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.activity.CommEIPOOpenListActivity;
import com.fennoto.module.tradeeipo.activity.CommEipoApplyDetailActivity;
import com.fennoto.module.tradeeipo.activity.CommEipoSubscribeRecordActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.HeldNewStocks;
import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * e-IPO records: the open list's "records" button opens the subscription records, which ask the
 * trade server for the account's applications and list the one just sent under its month.
 */
@RunWith(RobolectricTestRunner.class)
public class EipoSubscribeRecordTest {

    @Test
    public void theApplicationSentIsListed() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        HeldNewStocks.hold(market);
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toEipo;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            CommEIPOOpenListActivity listPage = Robolectric.buildActivity(CommEIPOOpenListActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
            RecyclerView offers = listPage.findViewById(R.id.rvOpenApplyList);
            // Only the child count is awaited, because card(offers, 0) needs the first row laid
            // out; the card texts are checked in the other test.
            waitFor(() -> offers.getChildCount() == 2);
            card(offers, 0).b.performClick();
            CommEipoApplyDetailActivity apply = Robolectric.buildActivity(CommEipoApplyDetailActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
            // Waiting for the hint text makes the confirm click happen after the apply page has
            // its data.
            waitFor(() -> apply.binding.hintText.getText().toString().startsWith("4,848.37"));
            apply.findViewById(R.id.eipo_apply_ensure).performClick();
            // The idle lets the agreement popup open before getLatestPopupWindow reads it. The
            // checkbox is then ticked before the confirm button is pressed.
            idle(0.5);
            View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((CheckBox) box.findViewById(R.id.cb_agree)).setChecked(true);
            box.findViewById(R.id.bt_confirm).performClick();
            // Polls the trade server's applications for this account, so the records page opens
            // only after the send has reached the server and its query can return it.
            waitFor(() -> !trade.ipoApplications("80001234").isEmpty());
            // Clears the intents queued by the apply flow, so getNextStartedActivity below returns
            // the one started by the records button rather than an older one.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

            // The records button is clicked on the list page, which is still open, not on the
            // apply page.
            listPage.findViewById(R.id.tv_right_title).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the records page is started", started);
            CommEipoSubscribeRecordActivity records = Robolectric.buildActivity(CommEipoSubscribeRecordActivity.class, started)
                    .setup().visible().get();
            RecyclerView list = records.binding.recyclerView;
            // Two rows are expected, a month header and the application, so the application is the
            // child at index 1.
            waitFor(() -> list.getChildCount() == 2);
            assertEquals("a month header and the application", 2, list.getAdapter().getItemCount());
            View row = list.getChildAt(1);
            String name = ((TextView) row.findViewById(R.id.tv_eipo_item_name)).getText().toString();
            // Only a prefix and a substring are checked, which leaves the rest of each text free.
            assertTrue(name, name.startsWith("Harbour Robotics(02501"));
            String qty = ((TextView) row.findViewById(R.id.tv_eipo_item_count)).getText().toString();
            assertTrue(qty, qty.contains("500"));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
