/*
 * Checks the e-IPO application detail page. The first test sends an application through the open
 * offers list and the apply page, opens the subscription records from the list's right title, and
 * taps the application's row. It checks the detail texts, then withdraws the application through
 * cancel and the confirm dialog, and checks that the trade server no longer holds it. The second
 * test opens the detail page directly with a stock bundle, with no application sent, and checks
 * the message it shows. texts gathers a view tree's text so the assertions can search it and print
 * it on failure.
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
import com.fennoto.module.tradeeipo.activity.CommEipoMySubscribeDetailActivity;
import com.fennoto.module.tradeeipo.activity.CommEipoSubscribeRecordActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.HeldNewStocks;
import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * e-IPO my application: a row of the subscription records opens the application's detail page
 * (its method, quantity and amounts); "cancel" with the dialog confirmed withdraws the
 * application at the trade server.
 */
@RunWith(RobolectricTestRunner.class)
public class EipoMyApplyDetailTest {

    @Test
    public void anApplicationIsWithdrawnFromItsDetailPage() throws Exception {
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
            waitFor(() -> offers.getChildCount() == 2);
            // Card 0's b starts the apply page, which is built from the application's next started
            // intent.
            card(offers, 0).b.performClick();
            CommEipoApplyDetailActivity apply = Robolectric.buildActivity(CommEipoApplyDetailActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
            // The amount hint is awaited before confirming, the same way as on the apply page in
            // EipoApplyTest.
            waitFor(() -> apply.binding.hintText.getText().toString().startsWith("4,848.37"));
            apply.findViewById(R.id.eipo_apply_ensure).performClick();
            idle(0.5);
            View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((CheckBox) box.findViewById(R.id.cb_agree)).setChecked(true);
            box.findViewById(R.id.bt_confirm).performClick();
            waitFor(() -> !trade.ipoApplications("80001234").isEmpty());
            // Intents started while applying are cleared, so the next intent read is the records
            // page that tv_right_title starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

            listPage.findViewById(R.id.tv_right_title).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the records page is started", started);
            CommEipoSubscribeRecordActivity records = Robolectric.buildActivity(CommEipoSubscribeRecordActivity.class, started)
                    .setup().visible().get();
            RecyclerView list = records.binding.recyclerView;
            // There are two rows: a month header at position 0 and the application at position 1,
            // which is the row tapped.
            waitFor(() -> list.getChildCount() == 2);
            assertEquals("a month header and the application", 2, list.getAdapter().getItemCount());
            // The intents are cleared again, so the intent read after the tap is the one that tap
            // started.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            list.getChildAt(1).performClick();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CommEipoMySubscribeDetailActivity.class.getName(), started.getComponent().getClassName());
            CommEipoMySubscribeDetailActivity detail = Robolectric.buildActivity(CommEipoMySubscribeDetailActivity.class, started)
                    .setup().visible().get();
            RecyclerView info = detail.findViewById(R.id.rv_myapplyDetailList);
            // The detail list is read once its four rows are laid out. Each check below searches
            // the joined text and prints it as the failure message.
            waitFor(() -> info.getChildCount() == 4);
            assertTrue(texts(info), texts(info).contains("Cash subscription"));
            // The quantity shows as "500shares" with no space, and the amount as "4,848.37 HKD".
            // These are the same figures sent when applying.
            assertTrue(texts(info), texts(info).contains("500shares"));
            assertTrue(texts(info), texts(info).contains("4,848.37 HKD"));

            detail.findViewById(R.id.cancel_eipo).performClick();
            idle(0.5);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfin).performClick();
            // Once the application is withdrawn it is gone from ipoApplications, so the test waits
            // for an empty list.
            waitFor(() -> trade.ipoApplications("80001234").isEmpty());
            assertTrue("the application is withdrawn", trade.ipoApplications("80001234").isEmpty());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    @Test
    public void aNewStockWithNoApplicationHereOpensItsDetailPage() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        HeldNewStocks.hold(market);
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            logIn("80001234", "trade123");
            // The page is opened by its own intent: a Bundle under stockInfo carries stockCode
            // 02501 and fromPage marketeipo.
            Intent open = new Intent(RuntimeEnvironment.getApplication(), CommEipoMySubscribeDetailActivity.class);
            android.os.Bundle stock = new android.os.Bundle();
            stock.putString("stockCode", "02501");
            stock.putString("fromPage", "marketeipo");
            open.putExtra("stockInfo", stock);
            CommEipoMySubscribeDetailActivity detail = Robolectric.buildActivity(CommEipoMySubscribeDetailActivity.class, open)
                    .setup().visible().get();
            // There is no row to await here, so a fixed idle lets the page load. The error text
            // then shows the stock code with its .HK suffix, as 02501.HK.
            idle(1);
            assertEquals("02501.HK", detail.binding.errorMessageText.getText().toString());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Joins the text of every TextView in the tree, depth first in child order, with a space after
     * each. A view that is neither a TextView nor a ViewGroup adds nothing. For example, a group
     * holding TextViews "A" and "B" gives "A B ".
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
