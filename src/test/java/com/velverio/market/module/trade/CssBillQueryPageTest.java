/*
 * Checks the CSS statements page opened through the "toBillQuery" menu type. It drives the menu
 * click provider that TradeBasePresenterFactory returns with a bare FunctionMenuInfo and the main
 * activity, then builds the started page. The page first lists five statements. Picking the second
 * entry of the type popup shows five rows of type "M". Picking the first period then leaves three
 * rows, the first dated the previous month's last day. Clicking that row starts
 * CSS_BillDownloadActivity with the row's date and type as extras.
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
import com.fennoto.css.app.dataservice.bean.CSS_BillDetail;
import com.fennoto.css.app.more.CSS_BillDownloadActivity;
import com.fennoto.css.app.more.CSS_BillQueryActivity;
import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * The CSS statements (toBillQuery): the last five daily statements at first; the monthly type
 * with its first period lists the month-end statements; a row opens the statement's page with its
 * date and type.
 */
@RunWith(RobolectricTestRunner.class)
public class CssBillQueryPageTest {

    @Test
    public void theMonthlyStatementsAreListedAndOneOpens() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = "toBillQuery";
            // Only menuType is set; the provider chooses the page from it and starts it from main.
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the statements page is started", started);
            CSS_BillQueryActivity page = Robolectric.buildActivity(CSS_BillQueryActivity.class, started).setup().visible().get();
            ListView list = page.findViewById(R.id.lv_transfer);
            // Waits until exactly five rows load before the type is changed.
            waitFor(() -> list.getAdapter().getCount() == 5);

            page.findViewById(R.id.tv_statement).performClick();
            idle(0.5);
            // Each choice opens a popup; the list inside it is read from the latest popup window,
            // and performItemClick passes the child view with its position and id.
            ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_comm_list);
            types.performItemClick(types.getChildAt(1), 1, 1);
            // Both conditions are needed: the count is five before and after the change, so only
            // the first row's estate_type "M" shows the monthly list has arrived.
            waitFor(() -> list.getAdapter().getCount() == 5 && "M".equals(((CSS_BillDetail.Records.RowItem) list.getAdapter().getItem(0)).estate_type));
            page.findViewById(R.id.tv_statement_num).performClick();
            idle(0.5);
            ListView periods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_comm_list);
            periods.performItemClick(periods.getChildAt(0), 0, 0);
            // The first period narrows the monthly list to three rows; idle then lets their views
            // be laid out before a child is read.
            waitFor(() -> list.getAdapter().getCount() == 3);
            idle(0.5);
            // Day 1 of the current month minus one day is the previous month's last day, rolling
            // back into the previous year in January; LocalDate.toString gives it as yyyy-MM-dd,
            // the form tv_time is compared with.
            String lastMonthEnd = LocalDate.now().withDayOfMonth(1).minusDays(1).toString();
            assertEquals(lastMonthEnd, ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());

            list.performItemClick(list.getChildAt(0), 0, 0);
            // This page starts the statement page itself, so its own shadow holds the Intent.
            Intent opened = shadowOf(page).getNextStartedActivity();
            assertEquals(CSS_BillDownloadActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(lastMonthEnd, opened.getStringExtra("date"));
            assertEquals("M", opened.getStringExtra("type"));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
