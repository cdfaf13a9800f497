package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecashio.R;
import com.fennoto.module.tradecashio.activity.CommCashIORecordsActivity;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * Cash records: after a trade log-in the trade function "funds details" (toCashIO) opens the
 * broker's funds flow table over the date filter's default week, from the trade server: today's
 * sale of 400 HSBC at 65.00 brings in 26,000.00.
 */
@RunWith(RobolectricTestRunner.class)
public class CashRecordsPageTest {

    @Test
    public void todaysFilledSaleIsInTheFundsFlow() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toCashIO;
            // Unlike the cash-in and cash-out tests, this uses the provider the factory hands out
            // rather than constructing the common one.
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the cash records page is started", started);
            CommCashIORecordsActivity page = Robolectric.buildActivity(CommCashIORecordsActivity.class, started).setup().visible().get();
            // The header cells are the siblings of transfer_head, so its parent is taken, and
            // child 0 is the Date column.
            ViewGroup head = (ViewGroup) page.findViewById(R.id.transfer_head).getParent();
            assertEquals("Date", ((TextView) head.getChildAt(0)).getText().toString());

            RecyclerView list = page.findViewById(R.id.lv_currency_list);
            // The page is visible, so child views appear once the rows are bound and laid out;
            // that is the sign the reply has arrived.
            waitFor(() -> list.getChildCount() > 0);
            assertEquals(1, list.getAdapter().getItemCount());
            // Locale.US keeps the digits and separators fixed, whatever the default locale of the
            // run.
            String today = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
            assertEquals(today, ((TextView) list.getChildAt(0).findViewById(R.id.tv_header)).getText().toString());
            ViewGroup cells = list.getChildAt(0).findViewById(R.id.ll_content_container);
            assertEquals("Sell", ((TextView) cells.getChildAt(0)).getText().toString());
            // Cell 0 is the direction and cell 7 the amount: 400 shares at 65.00 come to 26000,
            // shown with grouping and two decimals as 26,000.00.
            assertEquals("26,000.00", ((TextView) cells.getChildAt(7)).getText().toString());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
