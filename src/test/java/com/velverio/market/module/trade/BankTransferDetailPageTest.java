/*
 * Opens the transfer records page through the menu provider, taps the first transfer shown and
 * checks the label and value rows of its detail page. The app starts each page as an intent that
 * Robolectric only records, so the test takes that intent and builds the activity from it. texts,
 * shared with the records test, lays a view out and reads every TextView in it.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.BankTransferRecordsPageTest.texts;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fennoto.module.tradecashio.activity.CommBSTDetailActivity;
import com.fennoto.module.tradecashio.activity.CommBSTRecordActivity;
import com.fennoto.module.tradecashio.databinding.BtradeCommBstRecordActivityBinding;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/** Bank-securities transfer detail: a transfer tapped in the records opens its detail rows. */
@RunWith(RobolectricTestRunner.class)
public class BankTransferDetailPageTest {

    @Test
    public void aTransferOpensItsDetail() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toBSTRecord;
            // The provider starts the records page with the logged-in main activity as context.
            // Nothing is shown until the recorded intent is built on the next line.
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, logIn("80001234", "trade123"));
            CommBSTRecordActivity activity = Robolectric.buildActivity(CommBSTRecordActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
            // The activity's content view is the binding's root, so the binding is looked up from
            // the first child of android.R.id.content.
            BtradeCommBstRecordActivityBinding page = DataBindingUtil.getBinding(
                    ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
            // Rows arrive from the trade server asynchronously. Waiting for the deposit's amount
            // makes sure the list is filled before a row is tapped.
            waitFor(() -> texts(page.recyclerView).contains("+20,000.00"));

            // The month's header is the first row, the deposit the second.
            page.recyclerView.getChildAt(1).performClick();
            Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the detail page is started", detail);
            CommBSTDetailActivity detailPage = Robolectric.buildActivity(CommBSTDetailActivity.class, detail).setup().visible().get();
            View rows = detailPage.findViewById(com.fennoto.module.tradecashio.R.id.recycler_view);
            List<String> shown = texts(rows);
            // The list alternates label and value, so indexes 5 to 7 (the currency value and the
            // next label and value pair) go unchecked, and index 8 is a label again.
            assertEquals(List.of("Type", "Bank to broker", "Amount", "20,000.00", "Currency"), shown.subList(0, 5));
            assertEquals(List.of("Bank account", "004-512-345678-838", "Status", "Successful", "Time"),
                    shown.subList(8, 13));
        } finally {
            trade.stop();
            market.stop();
        }
    }

}
