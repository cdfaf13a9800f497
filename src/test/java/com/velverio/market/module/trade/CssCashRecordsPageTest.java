/*
 * Checks the CSS deposit records page opened with the "toCashDepositRecord" menu type, and
 * cancelling a notice from its row. Two notices are held on TradeSocketStandInServer before
 * log-in, one with type "1" and one with type "2", and the page is expected to list one row. The
 * row's serial, grouped amount and status are checked. Tapping its cancel and confirming the
 * dialog must set that notice's status field to "C" on the server, show the undo-success toast and
 * reload the row as "Cancelled". The other notice keeps status "R".
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennoto.css.R;
import com.fennoto.css.app.more.CSS_DepositRecordActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * The CSS deposit records (toCashDepositRecord): today's deposit notices from the trade server,
 * one row each with its number, currency, amount and status; a notice under review is cancelled
 * from its row's "cancel" once confirmed, and the list reloads with its new status.
 */
@RunWith(RobolectricTestRunner.class)
public class CssCashRecordsPageTest {

    @Test
    public void aDepositNoticeUnderReviewIsCancelledFromItsRow() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // The returned serial is what the row must show in tv_number; the second argument "1"
            // differs from the "2" of the next notice, and only one row is expected.
            String serial = trade.holdCssNotice("80001234", "1", "USD", "1200.00", "004", "848-123456-201", "1");
            trade.holdCssNotice("80001234", "2", "HKD", "300.00", "004", "012-345-678", "1");
            MainTabActivity main = logIn("80001234", "trade123");
            com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo menu = new com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo();
            menu.menuType = "toCashDepositRecord";
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the deposit records page is started", started);
            CSS_DepositRecordActivity page = Robolectric.buildActivity(CSS_DepositRecordActivity.class, started).setup().visible().get();
            ListView list = page.findViewById(R.id.lv_transfer);
            // The list fills after the page is built, so the test waits for exactly one row, then
            // idles so the row's views exist.
            waitFor(() -> list.getAdapter().getCount() == 1);
            idle(0.5);
            View row = list.getChildAt(0);
            assertEquals(serial, ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
            // The held amount "1200.00" is shown with grouping, as "1,200.00".
            assertEquals("1,200.00", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
            assertEquals("Under review", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

            row.findViewById(R.id.tv_undo).performClick();
            idle(0.5);
            // Cancelling only happens once the latest dialog's confirm view is clicked.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfin).performClick();
            // Index 8 of each notice array is its status; it starts as "R" and must become "C" for
            // the cancelled notice.
            waitFor(() -> trade.cssNotices().get(0)[8].equals("C"));
            waitFor(() -> page.getString(R.string.css_text_undo_success).equals(ShadowToast.getTextOfLatestToast()));
            // The child view is fetched again inside the wait, because reloading rebinds the list.
            waitFor(() -> "Cancelled".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString()));
            assertEquals("the withdrawal stays under review", "R", trade.cssNotices().get(1)[8]);
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
