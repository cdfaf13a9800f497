/*
 * Shows the multi-market account fragment over the logged-in main activity and checks the HK tab
 * and its cash total. The fragment is created by router path, with mktType mkt_hk in a bundle
 * named data. The session's query flag is cleared first so that the back arrow setting it again
 * can be seen. The total is polled until Waits.deadline.
 */
package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennoto.module.tradeassets.CommMultiMarketVPFragment;
import com.fennoto.module.tradeassets.CommTradeAccountFragment;
import com.fennoto.module.tradeassets.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.RouterUtils;
import unnamed.TradeUserSession;

/**
 * The multi-market account page (/tradeAssets/MultiMarketAccountFragment): after a trade log-in it
 * shows a tab per market the broker trades, the HK one first with that market's assets page; its
 * back arrow goes back to the assets overview (the session's query flag).
 */
@RunWith(RobolectricTestRunner.class)
public class MultiMarketPageTest {

    @Test
    public void theHkTabShowsTheAccountAssets() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            // Clearing the flag first means the final assertion can pass only if the back click
            // sets it.
            TradeUserSession.getCurrent().setQueryEnabled(false);
            Bundle data = new Bundle();
            data.putString("mktType", "mkt_hk");
            CommMultiMarketVPFragment page = (CommMultiMarketVPFragment) RouterUtils.getFragmentWithBundle("/tradeAssets/MultiMarketAccountFragment", "data", data);
            // commitNow attaches the fragment at once, so its views exist before the idle starts.
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            idle(2);

            assertEquals("HK stocks", page.binding.marketTabs.getTabAt(0).getText().toString());
            CommTradeAccountFragment hk = null;
            // The last CommTradeAccountFragment among the children is kept, and the assertion
            // expects at least one.
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof CommTradeAccountFragment) hk = (CommTradeAccountFragment) f;
            }
            assertNotNull("the HK page is shown", hk);
            TextView total = hk.getView().findViewById(R.id.tv_total_cash);
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && !"375,600.00".contentEquals(total.getText())) idle(0.2);
            assertEquals("375,600.00", total.getText().toString());

            page.binding.ivBack.performClick();
            assertTrue("back to the overview", TradeUserSession.getCurrent().isQueryEnabled());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
