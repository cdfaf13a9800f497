package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.search.activity.NewMainSearchActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import unnamed.MarketQuoteHelper;

/**
 * The quote tab (StockMainFragment) of a stock found by the search page, from the app's start, for
 * a user in the detail style: the page's first tab is the quote tab, and its price header shows the
 * stock's last price from the quote stand-in and, in its reminder bar, a broker's and an institution's move and the stock's news title in the
 * stock; at the tab's end the capital-flow view shows the day's fund flow the quote stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StockMainFragmentTest {

    @Test
    public void aSearchedStockShowsItsQuoteInThePriceHeader() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Tencent Holdings", "HKD", 100, 380.0, 382.0, 390.0, 379.0, 387.9, 100000L));
            market.holdSearchStock("E00700", "Tencent Holdings", "2");
            market.holdStockNews("E00700", "n7001", "Tencent opens its new data centre", "2026-12-17 08:30:00", "Market Wire");
            rds.holdFundFlow("E00700", new double[]{1.0e6, 2.0e6, 30.0e6, 40.0e6}, new double[]{1.5e6, 2.5e6, 20.0e6, 25.0e6});
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setInt("user_hk_powerType", 1);
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle();
            assertTrue(MarketSocketService.getInstance().isLogined());
            MarketQuoteHelper.setUserStockStyle(RuntimeEnvironment.getApplication(), 1); // the detail page, not teletext
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

            // the search page: the typed code lists the stock, its row opens the stock's page
            BaseRouteService.MainSearchActivityStartActivity1(RuntimeEnvironment.getApplication(), 0, 2);
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            NewMainSearchActivity search = Robolectric.buildActivity(NewMainSearchActivity.class, open).setup().visible().get();
            idle();
            search.binding.etSearch.setText("00700");
            RecyclerView[] found = new RecyclerView[1];
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (found[0] == null || found[0].getChildCount() == 0); ) {
                idle();
                Fragment list = search.getSearchStockFragment().getChildFragmentManager().findFragmentByTag("search");
                if (list != null && list.getView() != null) found[0] = list.getView().findViewById(com.ixnelia.module_search.R.id.recycleview);
            }
            found[0].getChildAt(0).performClick();
            Intent detail = shadowOf(search).getNextStartedActivity();
            assertEquals(StockDetailsViewPagerActivity.class.getName(), detail.getComponent().getClassName());
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, detail).setup().visible().get();

            // the quote tab, first on the page, and its price header's last price
            StockMainFragment[] tab = new StockMainFragment[1];
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (tab[0] == null || tab[0].lastReport == null || tab[0].lastReport.m_nominal == 0); ) {
                idle();
                tab[0] = find(page.getSupportFragmentManager().getFragments());
            }
            assertNotNull(tab[0]);
            assertEquals(387.9f, tab[0].lastReport.m_nominal, 0.001f);
            TextView price = tab[0].recyclerView.getChildAt(0).findViewById(com.ixnelia.quotes.R.id.tv_xj);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !price.getText().toString().startsWith("387.9"); ) idle();
            assertEquals("387.900", price.getText().toString());

            // the header's reminder bar, one reminder every 5 s: the brokers' and the institutions' latest moves in
            // the stock and its front-page news title, as the stand-in holds them
            List<String> expected = Arrays.asList("Harbour Securities added 500,000 shares of Tencent, holding 0.13%",
                    "Harbour Capital added 5,000,000 shares on 2026-12-12, holding 1.25%", "Tencent opens its new data centre");
            Set<String> shown = new HashSet<>();
            for (long end = Waits.deadline(); System.currentTimeMillis() < end && !shown.containsAll(expected); ) {
                idle();
                TextView reminder = page.findViewById(com.ixnelia.quotes.R.id.msgText);
                if (reminder != null && reminder.isShown()) shown.add(reminder.getText().toString());
            }
            assertTrue(shown.toString(), shown.containsAll(expected));

            // the capital-flow view at the tab's end: the day's flows from the quote socket, the main
            // force's as the last two of each side (70M in, 45M out), the retail's the first two
            tab[0].recyclerView.scrollToPosition(tab[0].recyclerView.getAdapter().getItemCount() - 1);
            TextView mainIn = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (mainIn == null || !"70M".equals(mainIn.getText().toString())); ) {
                idle();
                mainIn = page.findViewById(com.ixnelia.quotes.R.id.main_inflow_tv);
            }
            assertEquals("70M", mainIn.getText().toString());
            assertEquals("45M", ((TextView) page.findViewById(com.ixnelia.quotes.R.id.main_outflow_tv)).getText().toString());
            assertEquals("3M", ((TextView) page.findViewById(com.ixnelia.quotes.R.id.retail_inflow_tv)).getText().toString());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    private static StockMainFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof StockMainFragment) return (StockMainFragment) f;
            if (f.isAdded()) {
                StockMainFragment inner = find(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
