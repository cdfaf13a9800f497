/*
 * Drives the tied bank card flow against a market server and a trade socket server that the test
 * starts itself. Two cards are held at the trade server for one account, and the menu provider is
 * asked for the "toTiedCard" function. Each page the app starts is read from the recorded started
 * intents and built by hand, because Robolectric records a started activity without launching it.
 * The list is checked, one card is untied through its row's confirm dialog, and then both the
 * server's records and the reloaded list are checked. The servers are stopped in finally, so they
 * stop even when an assertion fails.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.css.R;
import com.fennoto.css.app.more.CSS_TiedCardActivity;
import com.fennoto.css.app.more.CSS_TiedCardListActivity;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * The CSS tied bank cards: the function "tie a card" (toTiedCard) opens CSS_TiedCardActivity, whose
 * "Records" opens the list of the account's tied cards from the trade server; a card's row, once
 * its untie is confirmed, is untied at the server and the list reloads without it.
 */
@RunWith(RobolectricTestRunner.class)
public class CssTiedCardsPageTest {

    @Test
    public void aTiedCardIsUntiedFromTheList() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // The cards are held in this order, HKD then USD. Because the list shows the newest
            // first, the USD card lands at row 0 and the HKD card at row 1.
            trade.holdTiedCard("80001234", "HKD", "004", "CHAN TAI MAN", "512-345678-838");
            trade.holdTiedCard("80001234", "USD", "012", "CHAN TAI MAN", "012-875-9-000111");
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = "toTiedCard";
            // The menu click starts the tie-a-card page from main. Its intent is read back from
            // the application's started activities, and the page is built from that intent.
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the tie-a-card page is started", started);
            CSS_TiedCardActivity tie = Robolectric.buildActivity(CSS_TiedCardActivity.class, started).setup().visible().get();
            // The right title click has to start the list page. Its intent is read from this
            // activity's shadow, because this activity is the one that started it.
            tie.findViewById(R.id.tv_right_title).performClick();
            Intent listStarted = shadowOf(tie).getNextStartedActivity();
            assertEquals(CSS_TiedCardListActivity.class.getName(), listStarted.getComponent().getClassName());
            CSS_TiedCardListActivity page = Robolectric.buildActivity(CSS_TiedCardListActivity.class, listStarted).setup().visible().get();
            RecyclerView list = page.findViewById(R.id.mRecyclerView);
            // The rows come from the trade server, so the row count is awaited before any row view
            // is read. The short idle then lets the RecyclerView lay out its children, so
            // getChildAt has views to return.
            waitFor(() -> list.getAdapter().getItemCount() == 2);
            idle(0.5);
            // newest first
            assertEquals("012-875-9-000111", ((TextView) list.getChildAt(0).findViewById(R.id.tv_bank_account)).getText().toString());

            // Row 1 is the HKD card, which was held first. Tapping it opens the untie dialog, and
            // the dialog's account text is checked to show the right card was picked before
            // tv_comfin confirms.
            list.getChildAt(1).performClick();
            idle(0.5);
            assertEquals("512-345678-838", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_bank_account)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfin).performClick();
            // The one remaining record has "012" in field 1, which is the bank code of the USD
            // card, so the HKD card is the one that was untied.
            waitFor(() -> trade.tiedCards("80001234").size() == 1);
            assertEquals("012", trade.tiedCards("80001234").get(0)[1]);
            // Once the reloaded list holds one row, row 0 has to show the USD account, which
            // starts with 012.
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            idle(0.5);
            assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_bank_account)).getText().toString().startsWith("012"));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
