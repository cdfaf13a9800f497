/*
 * Checks tying an HKD bank card. After log-in, the tied-card page is opened through the menu
 * provider with toTiedCard. Its HKD entry must start CSS_TiedCardAddActivity, which loads four
 * banks. The test picks the bank with id 004 and the type HKD, types the account number and
 * confirms in the dialog. The trade server must then hold one card with that type, bank and
 * number, and the page must finish.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennoto.css.R;
import com.fennoto.css.app.more.CSS_TiedCardActivity;
import com.fennoto.css.app.more.CSS_TiedCardAddActivity;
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
 * Tying an HKD card: CSS_TiedCardActivity's "HKD account" loads the banks that take HKD (the bank
 * list CSV) and opens CSS_TiedCardAddActivity; a bank picked from them and an account number,
 * confirmed in TiedCardAddDialog, tie the card at the trade server and close the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CssTiedCardAddPageTest {

    @Test
    public void aPickedBankAndAccountAreTied() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = "toTiedCard";
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CSS_TiedCardActivity tie = Robolectric.buildActivity(CSS_TiedCardActivity.class, started).setup().visible().get();
            tie.findViewById(R.id.tv_card_hkd).performClick();
            // The tied-card page starts the add page itself, so the start is read from that
            // activity's shadow.
            Intent addStarted = shadowOf(tie).getNextStartedActivity();
            assertEquals(CSS_TiedCardAddActivity.class.getName(), addStarted.getComponent().getClassName());
            CSS_TiedCardAddActivity page = Robolectric.buildActivity(CSS_TiedCardAddActivity.class, addStarted).setup().visible().get();
            // Four is the count of held banks that take HKD; the assertion after the wait fails
            // with the real count if it times out.
            waitFor(() -> page.bankList.size() == 4);
            assertEquals(4, page.bankList.size()); // the banks held that take HKD

            page.bankNameView.performClick();
            idle(0.5);
            ListView picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_comm_list);
            int hsbc = 0;
            while (!page.bankList.get(hsbc).getBankId().equals("004")) hsbc++;
            // The row view comes from the adapter rather than getChildAt, so the pick works even
            // if that row is not laid out in the popup.
            picker.performItemClick(picker.getAdapter().getView(hsbc, null, picker), hsbc, hsbc);
            assertEquals("\u6c47\u4e30\u94f6\u884c", page.bankNameView.getText().toString());
            page.bankTypeView.performClick();
            idle(0.5);
            picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_comm_list);
            // Position 1 in the type picker is expected to be HKD, as the next assertion checks.
            picker.performItemClick(picker.getAdapter().getView(1, null, picker), 1, 1);
            assertEquals("HKD", page.bankTypeView.getText().toString());
            ((EditText) page.findViewById(R.id.tv_bank_account)).setText("004-512-345678-838");
            page.findViewById(R.id.bt_confirm).performClick();
            idle(0.5);
            // The confirm dialog repeats the typed number before anything is sent to the trade
            // server.
            assertEquals("004-512-345678-838", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_bank_account)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfin).performClick();
            waitFor(() -> trade.tiedCards("80001234").size() == 1);
            // Fields 0, 1 and 3 of the held card are compared as type, bank id and account number;
            // field 2 is not checked.
            assertArrayEquals(new String[]{"HKD", "004", "004-512-345678-838"}, new String[]{trade.tiedCards("80001234").get(0)[0],
                    trade.tiedCards("80001234").get(0)[1], trade.tiedCards("80001234").get(0)[3]});
            // The page closes only after the tie is answered, so finishing is awaited after the
            // card shows up at the server.
            waitFor(page::isFinishing);
            assertTrue("the page closes once the card is tied", page.isFinishing());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
