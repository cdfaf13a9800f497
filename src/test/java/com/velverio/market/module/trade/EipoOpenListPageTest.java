/*
 * Drives the e-IPO open-offers page under Robolectric. The market and trade socket servers are
 * started, and HeldNewStocks.hold is applied to the running market server before the shared logIn
 * helper signs in. The menu-click provider then starts the page, and its intent is built into the
 * activity. The test polls the RecyclerView until both cards are bound and checks their texts.
 * card(), which pulls a row's data binding, is also used by EipoSubscribeRecordTest. Both servers
 * are stopped in finally, so a failed assertion does not leave them running for the next test.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.bean.local.FunctionMenuInfo;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.activity.CommEIPOOpenListActivity;
import com.fennoto.module.tradeeipo.databinding.BtradeCommEipoOpenapplyFragmentListItemBinding;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.HeldNewStocks;
import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeBasePresenterFactory;

/**
 * e-IPO: after a trade log-in the trade function "e-IPO" (toEipo) opens the list of offers open for
 * applications: the trade server's offers still open (the lapsed one left out), earliest deadline
 * first, each with its price range, and once the new-stock summary is in, its entry fee and days left.
 */
@RunWith(RobolectricTestRunner.class)
public class EipoOpenListPageTest {

    @Test
    public void theOpenOffersAreListed() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        // hold takes the market server as its argument, so it comes after start and before the
        // log-in and the page ask for data.
        HeldNewStocks.hold(market);
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            FunctionMenuInfo menu = new FunctionMenuInfo();
            menu.menuType = FunctionMenuInfo.Menu_toEipo;
            // The click provider starts the page through the application rather than returning it.
            // The started intent is read back from the shadow application, and the activity is
            // built from that same intent so that it keeps its extras.
            TradeBasePresenterFactory.getMenuClickProvider().onMenuClick(menu, main);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the e-IPO page is started", started);
            CommEIPOOpenListActivity page = Robolectric.buildActivity(CommEIPOOpenListActivity.class, started).setup().visible().get();
            RecyclerView list = page.findViewById(R.id.rvOpenApplyList);
            // The wait covers three things that arrive separately: the adapter count, the laid-out
            // child views that card() reads, and the fee text that appears only after later data.
            // Asserting before all three would read missing or stale views.
            waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2
                    && card(list, 0).y.getText().toString().startsWith("4,848.40"));
            assertEquals(2, list.getAdapter().getItemCount());

            BtradeCommEipoOpenapplyFragmentListItemBinding first = card(list, 0);
            assertEquals("Harbour Robotics", first.u.getText().toString());
            assertEquals("02501.HK", first.t.getText().toString());
            assertEquals("8.20-9.60", first.v.getText().toString());
            assertEquals("4,848.40(500 shares/lot)", first.y.getText().toString());
            // Only the ending of this text is fixed; the message argument prints the whole text
            // when the check fails.
            assertTrue(first.r.getText().toString(), first.r.getText().toString().endsWith("(2 days left)"));
            assertEquals(page.getString(R.string.btrade_rengou), first.w.getText().toString());

            BtradeCommEipoOpenapplyFragmentListItemBinding second = card(list, 1);
            assertEquals("Jade Tea Group", second.u.getText().toString());
            assertEquals("3.10-3.30", second.v.getText().toString());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    /**
     * Returns the binding attached to the i-th laid-out child, so i counts laid-out children, not
     * adapter positions. Callers therefore wait on getChildCount before calling it.
     */
    static BtradeCommEipoOpenapplyFragmentListItemBinding card(RecyclerView list, int i) {
        return DataBindingUtil.getBinding(list.getChildAt(i));
    }
}
