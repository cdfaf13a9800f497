/*
 * Logs in, fires the today-order function menu through the menu click provider, and checks the
 * screen it starts. Robolectric records started activities instead of launching them, so the test
 * reads the intent from the application's shadow and builds CommTodayOrderActivity from it. It
 * then waits for three order rows and checks that one of them shows TENCENT and that the account
 * bar names the logged-in account. shows is the recursive text search in TradeTodayOrderPageTest.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTodayOrderPageTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradeorder.CommTodayOrderActivity;
import com.fennoto.module.tradeorder.CommTodayOrderFragment;
import com.velverio.market.Waits;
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
 * The trade function "today's orders" (toTodayOrder) opens the today-order screen: the market
 * account bar over the today-order list, which lists the account's orders of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTodayOrderActivityTest {

    @Test
    public void theTodayOrderFunctionOpensTheOrdersOfTheDay() throws Exception {
        // Both servers start before the log-in. The finally block stops the trade server first and
        // then the market server, so a failed assertion still releases both.
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toTodayOrder;
            // main serves as the context here. logIn cleared the earlier started activities, so
            // the next started intent read below is the one this menu click produced.
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the today-order screen is started", started);
            CommTodayOrderActivity page = Robolectric.buildActivity(CommTodayOrderActivity.class, started).setup().visible().get();
            idle(1);

            assertTrue("the screen holds the today-order list", page.fragment instanceof CommTodayOrderFragment);
            RecyclerView list = ((CommTodayOrderFragment) page.fragment).recyclerView;
            // Polls until three rows are laid out or the deadline passes. On a time-out nothing is
            // thrown here; the count assertion below reports the failure.
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && list.getChildCount() < 3) idle(0.2);
            // getItemCount counts the adapter's data, while the wait above counted laid-out child
            // views.
            assertEquals(3, list.getAdapter().getItemCount());
            assertTrue(shows(list, "TENCENT"));
            // Only the end of the title is checked: it must close with the account number in
            // parentheses, "(80001234)".
            assertTrue("the bar names the logged-in account", page.accountBar.getAccountBarInfo().title.endsWith("(80001234)"));
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
