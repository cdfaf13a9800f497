/*
 * Checks the CSS cash in/out records page. One HKD and one USD notice are held at the trade server
 * for account 80001234, and the page is opened through the menu-click provider with the type
 * toCashDepositWithdrawRecord. The list must at first hold only the HKD record, shown as a
 * withdrawal. Picking the second currency in the picker must query again, so that the single row
 * becomes the USD notice and the currency button reads USD.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fennoto.css.R;
import com.fennoto.css.app.more.CSS_MoreInoutDetailActivity;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * The CSS cash in/out records (toCashDepositWithdrawRecord): today's deposits and withdrawals of
 * the chosen currency (the first, HKD, at first); picking another currency in the picker queries
 * that currency's.
 */
@RunWith(RobolectricTestRunner.class)
public class CssInOutDetailPageTest {

    @Test
    public void theRecordsFollowThePickedCurrency() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // holdCssNotice returns the notice's number, which is later compared with the row's
            // tv_number.
            String hkd = trade.holdCssNotice("80001234", "2", "HKD", "300.00", "004", "512-345678-838", "1");
            String usd = trade.holdCssNotice("80001234", "1", "USD", "1200.00", "004", "848-123456-201", "1");
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = "toCashDepositWithdrawRecord";
            // Under Robolectric the start made by onMenuClick is only recorded, so the intent is
            // read back next and the page is built from it by hand.
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the in/out records page is started", started);
            CSS_MoreInoutDetailActivity page = Robolectric.buildActivity(CSS_MoreInoutDetailActivity.class, started).setup().visible().get();
            ListView list = page.findViewById(R.id.lv_transfer);
            // Exactly one record is expected at first, because only the HKD notice matches the
            // first currency. The idle after it gives the ListView time to lay out its child, so
            // that getChildAt(0) returns a view.
            waitFor(() -> list.getAdapter().getCount() == 1);
            idle(0.5);
            assertEquals(hkd, ((TextView) list.getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
            assertEquals("Withdraw", ((TextView) list.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());

            // The currency picker opens as a popup window, which is why it is read back as the
            // application's latest popup rather than looked up in the page.
            page.findViewById(R.id.bt_start_ccy).performClick();
            idle(0.5);
            ListView picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_comm_list);
            // Position 1 is the second currency; with HKD first, the test expects it to be USD, as
            // the wait and the button text below check.
            picker.performItemClick(picker.getChildAt(1), 1, 1);
            // The count alone would also match the old HKD list, so the wait also reads the
            // adapter item's serial_no. Reading it from the adapter rather than a child view means
            // the new row does not have to be laid out yet.
            waitFor(() -> list.getAdapter().getCount() == 1
                    && usd.equals(((com.fennoto.css.app.dataservice.bean.CSS_CashIORecordInfo.Records.RowItem) list.getAdapter().getItem(0)).serial_no));
            assertEquals("USD", ((TextView) page.findViewById(R.id.bt_start_ccy)).getText().toString());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
