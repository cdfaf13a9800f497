package com.ixnelia.quotes.stock.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.StockMainFragment;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.ixnelia.quotes.stock.event.StockChangeAnpanTypeEvent;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import unnamed.DarkMarketConfigManager;
import unnamed.MarketQuoteHelper;
import unnamed.MarketTabConfig;

/**
 * The night-session switch (StockMainTopTGMDarkViewHolder) on the quote tab of a stock in today's
 * grey market, opened from the app's start by a logged-in user: the quote server's dark list
 * lists the stock and its ItemDynamic marks it (stock.hk.ap 1), so the tab's price row gives way
 * to the HuiLi / TGM / Futu cards. With the app's switches (two_anpan_market_trade_config: HuiLi
 * and Futu on, TGM off) HuiLi is chosen and announced with the stock's own code, its card shows
 * the stock's price; the greyed TGM card ignores a tap; a tap on Futu chooses it, announces its
 * code E98… as the user's choice, and the tab turns to Futu's grey-market quote.
 */
@RunWith(RobolectricTestRunner.class)
public class StockMainTopTGMDarkViewHolderTest {

    public static class Events {
        final List<StockChangeAnpanTypeEvent> got = new ArrayList<>();

        @Subscribe
        public void on(StockChangeAnpanTypeEvent event) {
            got.add(event);
        }
    }

    @Test
    public void aGreyMarketStocksTabOffersTheNightSessionsAndSwitchesOnATap() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            rds.hold(new MarketRdsStandInServer.Stock("E02590", "Test Grey Listing", "HKD", 500, 10.0, 10.2, 11.0, 10.1, 10.8, 2_000_000L));
            rds.hold(new MarketRdsStandInServer.Stock("E9802590", "Test Grey Listing", "HKD", 500, 10.0, 10.3, 11.2, 10.2, 11.1, 900_000L));
            rds.holdGreyMarket("E02590");
            Context context = RuntimeEnvironment.getApplication();
            JYB_User user = JYB_User.getInstance(context);
            user.setString("key_UserName", "demo01");
            user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
            user.setInt("user_hk_powerType", 1);
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // the quote socket's log-in asks for the dark list; its answer sets the switches
            waitFor(() -> MarketSocketService.getInstance().isLogined() && DarkMarketConfigManager.darkFlags.size() == 3);
            assertTrue(rds.quoteRequests().contains("DarkItemList"));
            assertTrue(DarkMarketConfigManager.getDarkCodes().contains("E02590"));
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            MarketQuoteHelper.setUserStockStyle(context, 1); // the detail page, not teletext
            Events events = new Events();
            EventBus.getDefault().register(events);

            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E02590", "Test Grey Listing", ""));
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(context, 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().visible().get();
            StockMainFragment[] tab = new StockMainFragment[1];
            waitFor(() -> (tab[0] = find(page.getSupportFragmentManager().getFragments())) != null
                    && tab[0].recyclerView.findViewById(R.id.layout_futu) != null && !events.got.isEmpty()
                    && text(tab[0].recyclerView, R.id.tv_huili_xj).startsWith("10.8"));
            View root = tab[0].recyclerView;

            assertEquals(1, MarketTabConfig.anpanType);
            assertEquals(1, events.got.get(0).anpanType);
            assertEquals("E02590", events.got.get(0).anpanCode);
            assertTrue(!events.got.get(0).isFromUser);
            assertEquals(context.getColor(R.color.dark_unclicked_color_day),
                    ((TextView) root.findViewById(R.id.tv_tgm_title)).getCurrentTextColor());

            int before = events.got.size();
            root.findViewById(R.id.layout_tgm).performClick();
            assertEquals(1, MarketTabConfig.anpanType);
            assertEquals(before, events.got.size());

            root.findViewById(R.id.layout_futu).performClick();
            assertEquals(2, MarketTabConfig.anpanType);
            assertEquals(before + 1, events.got.size());
            StockChangeAnpanTypeEvent chosen = events.got.get(before);
            assertEquals(2, chosen.anpanType);
            assertEquals("E9802590", chosen.anpanCode);
            assertTrue(chosen.isFromUser);
            // the tab takes Futu's code and asks for its quote
            waitFor(() -> "E9802590".equals(tab[0].stockCode) && tab[0].lastReport != null
                    && "E9802590".equals(tab[0].lastReport.stockCode) && tab[0].lastReport.m_nominal == 11.1f);
            // the cards stay, each with its night session's price; TGM, switched off, is not asked
            waitFor(() -> text(root, R.id.tv_futu_xj).equals("11.100"));
            assertTrue(root.findViewById(R.id.layout_futu).isShown());
            assertEquals("10.800", text(root, R.id.tv_huili_xj));
            assertEquals("--", text(root, R.id.tv_tgm_xj));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    private static StockMainFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof StockMainFragment && f.isAdded()) return (StockMainFragment) f;
            if (f.isAdded()) {
                StockMainFragment inner = find(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Runs the main looper until the condition holds, for up to 60 s (a loaded machine is slow). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = Waits.deadline(); System.currentTimeMillis() < end; ) {
            if (condition.getAsBoolean()) return;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
