package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeassets.CommMktAssetsOverviewFragment;
import com.fennoto.module.tradeassets.CommMultiMarketBaseFragment;
import com.fennoto.module.tradeassets.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeConfig;
import unnamed.TradeUserSession;

/**
 * The assets overview (/tradeAssets/AssetsOverviewFragment), which the multi-market trade page
 * (/tradeAssets/MultiMarketBaseFragment, the trade tab of a broker trading several markets) shows
 * while the session's query flag is on: after a trade log-in its totals come from the
 * stand-in (cash plus the positions), one row per market; the eye masks the figures and a market
 * row switches to that market's account page (the query flag off).
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsOverviewPageTest {

    @Test
    public void theOverviewShowsTheTotalsAndOpensAMarket() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            TradeConfig.getInstance().multiMarket = true; // a broker trading several markets
            MainTabActivity main = logIn("80001234", "trade123");
            // leave the trade tab and show it again: the multi-market page, on the overview
            main.findViewById(com.velverio.market.R.id.ll_home).performClick();
            idle(1);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(2);
            CommMktAssetsOverviewFragment overview = null;
            for (Fragment tab : main.getSupportFragmentManager().findFragmentByTag("trade").getChildFragmentManager().getFragments()) {
                if (!(tab instanceof CommMultiMarketBaseFragment)) continue;
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f instanceof CommMktAssetsOverviewFragment) overview = (CommMktAssetsOverviewFragment) f;
                }
            }
            assertNotNull("the trade tab shows the overview", overview);

            // 250,000.00 cash + 200 x 368.40 + 800 x 64.90 in positions, in HKD
            View page = overview.getView();
            TextView total = page.findViewById(R.id.tv_total_assets);
            long end = Waits.deadline();
            while (System.currentTimeMillis() < end && !"375,600.00".contentEquals(total.getText())) idle(0.2);
            assertEquals("375,600.00", total.getText().toString());
            assertTrue(((TextView) page.findViewById(R.id.tv_currency)).getText().toString().endsWith("(HKD)"));
            RecyclerView markets = page.findViewById(R.id.rv_market_account);
            assertTrue("a row per market", markets.getAdapter().getItemCount() >= 1);
            idle(0.5);
            View hkRow = markets.getChildAt(0);
            assertEquals("375,600.00", ((TextView) hkRow.findViewById(R.id.account_amount)).getText().toString());

            // the eye masks the figures
            page.findViewById(R.id.iv_assets_eye).performClick();
            idle(0.5);
            assertEquals("*****", total.getText().toString());

            // a market row leaves the overview for that market's page
            markets.getChildAt(0).performClick();
            assertFalse(TradeUserSession.getCurrent().isQueryEnabled());
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
