/*
 * Checks the e-IPO entry points and one application sent from the open offers list. The first test
 * walks through the list, the apply page and the confirm popup, then reads the application back
 * from the trade server with ipoApplications. It then pauses and resumes the list activity, which
 * reloads it and shows the first offer as applied. The other two tests call the stock page entry,
 * BaseTradeAgent.startEipoActivity, and the home icon router entry, and each checks only which
 * activity is started. HeldNewStocks.hold puts the new stocks on the market server before the
 * trade server starts, and the last test runs without them.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.EipoOpenListPageTest.card;
import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.activity.CommEIPOOpenListActivity;
import com.fennoto.module.tradeeipo.activity.CommEipoApplyDetailActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.HeldNewStocks;
import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;
import unnamed.ServiceLocator;

/**
 * e-IPO application: from the open offers, an offer's apply page reads the quantities one may apply
 * for (the first is chosen), the confirm box is ticked and confirmed, the trade server takes the
 * application, and back on the list the offer is marked applied.
 */
@RunWith(RobolectricTestRunner.class)
public class EipoApplyTest {

    @Test
    public void anApplicationSentIsMarkedOnTheList() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        HeldNewStocks.hold(market);
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toEipo;
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            // The controller is kept, not just the activity, so the list can be paused and resumed
            // later.
            ActivityController<CommEIPOOpenListActivity> listPage = Robolectric.buildActivity(CommEIPOOpenListActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible();
            RecyclerView list = listPage.get().findViewById(R.id.rvOpenApplyList);
            // Two offer cards are awaited; clicking card 0's b then starts the apply page.
            waitFor(() -> list.getChildCount() == 2);
            card(list, 0).b.performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the apply page is started", started);
            CommEipoApplyDetailActivity apply = Robolectric.buildActivity(CommEipoApplyDetailActivity.class, started).setup().visible().get();
            TextView cash = apply.binding.hintText;
            // The hint shows 4,848.37 HKD for the quantity chosen by default. It is awaited
            // because it fills in after the page is built, and the same amount reaches the server
            // as 4848.37, without grouping.
            waitFor(() -> cash.getText().toString().startsWith("4,848.37"));
            assertEquals("4,848.37 HKD", cash.getText().toString());

            apply.findViewById(R.id.eipo_apply_ensure).performClick();
            idle(0.5);
            // The confirm box is a popup window. Its cb_agree box is ticked before bt_confirm is
            // clicked.
            View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((CheckBox) box.findViewById(R.id.cb_agree)).setChecked(true);
            box.findViewById(R.id.bt_confirm).performClick();
            waitFor(() -> !trade.ipoApplications("80001234").isEmpty());
            String[] sent = trade.ipoApplications("80001234").get(0);
            // In the sent application, field 1 is the stock code, field 3 the quantity (500 for
            // one lot) and field 4 the amount.
            assertEquals("02501", sent[1]);
            assertEquals("one lot", "500", sent[3]);
            assertEquals("4848.37", sent[4]);

            // Pausing and resuming the list activity makes it load the offers again, so card 0's w
            // text can change to the applied label.
            listPage.pause().resume();
            waitFor(() -> list.getChildCount() == 2 && card(list, 0).w.getText().toString().equals(apply.getString(R.string.btrade_rengouyitijiao)));
            assertEquals(apply.getString(R.string.btrade_rengouyitijiao), card(list, 0).w.getText().toString());
            // Offer 1 keeps the plain apply label, which shows that only the offer applied for
            // changed.
            assertEquals("the other offer stays open", apply.getString(R.string.btrade_rengou), card(list, 1).w.getText().toString());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void aStocksIpoEntryOpensItsApplyPage() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        HeldNewStocks.hold(market);
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            // The broker key from the app's resources and stock code 02501 are handed to the stock
            // page entry.
            BaseTradeAgent.startEipoActivity(main, main.getString(com.velverio.market.R.string.broker_key), "02501");
            // A one-slot array lets the lambda keep the last intent it read. Intents for
            // MainTabActivity are skipped until another page's intent turns up.
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && !MainTabActivity.class.getName().equals(started[0].getComponent().getClassName()));
            assertNotNull("a page is started", started[0]);
            assertEquals(CommEipoApplyDetailActivity.class.getName(), started[0].getComponent().getClassName());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void theHomeIconsIpoEntryOpensTheOpenOffers() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            ServiceLocator.getInstance().getService(IBTradeRouter.class).homeIconTradeMoreClick(main,
                    main.getString(com.velverio.market.R.string.broker_key), "ixnelia://trade?function=eipo&loadUrl=");
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("a page is started", started);
            assertEquals(CommEIPOOpenListActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
