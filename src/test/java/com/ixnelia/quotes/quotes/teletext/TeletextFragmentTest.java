/*
 * Three tests open StockDetailsViewPagerActivity through BaseRouteService with one HK stock and
 * stored stock style 2, then find the TeletextFragment among its fragments. The first seeds the
 * RDS server with a stock, standing orders, a withdrawal and two trades, then waits for the socket
 * login. It checks the book, the trades and the broker queue, each after its own wait. The second
 * sets HK power type 1 and checks only that the page opens with that type and its price view
 * attached. The third calls the fragment's tick callbacks directly to see how a lone tick joins
 * the day's trades.
 */
package com.ixnelia.quotes.quotes.teletext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.quotes.teletext.ui.TeletextFragment;
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.markets.teletext.bean.Broker;
import com.velverio.market.module.markets.teletext.bean.StockPriceChildren;
import com.velverio.market.module.markets.teletext.bean.Trade;
import com.velverio.market.module.markets.teletext.bean.TradeChildren;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The stock page in the teletext style (the user's stock style 2, an HK stock) shows the teletext
 * page (TeletextFragment), which asks the market server over the teletext client for the stock's
 * snapshot and last trades and over RDS for its broker queue: the book shows the stand-in's
 * standing orders by price level (volumes and broker counts), the trades list the held trades, and
 * the broker queue lists the brokers of the bid side's orders level by level. A user with the HK
 * power type 1 gets the same page, its trade marks drawn from the direction images.
 */
@RunWith(RobolectricTestRunner.class)
public class TeletextFragmentTest {

    @Test
    public void theTeletextPageShowsTheBookTheTradesAndTheBrokerQueue() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // The last price 387.9 is the nominal price the book is expected to show.
            rds.hold(new MarketRdsStandInServer.Stock("E00700", "Test Tencent", "HKD", 100, 380.0, 382.0, 390.0, 379.0, 387.9, 100000L));
            // standing orders [kind, id, price, volume, before, side, place, broker, time]
            rds.holdOrder("E00700", "1", 1, 387.8, 12000, 0, 0, 0, 1234, 93001);
            // Same price as order 1, so the best bid level holds two orders: 12000 + 3000 = 15000
            // shares from brokers 1234 and 5678.
            rds.holdOrder("E00700", "1", 2, 387.8, 3000, 0, 0, 1, 5678, 93002);
            // At 387.6 this would be a second bid level, but the kind 3 record below removes it,
            // so buyPrice2 is expected to be 0.
            rds.holdOrder("E00700", "1", 3, 387.6, 30500, 0, 0, 0, 2345, 93003);
            // Side 1 orders form the ask: 388.0 is the best level and 388.2 the second, each with
            // one broker.
            rds.holdOrder("E00700", "1", 4, 388.0, 5400, 0, 1, 0, 3456, 93004);
            rds.holdOrder("E00700", "1", 5, 388.2, 22000, 0, 1, 0, 4567, 93005);
            // Repeats the fields of order 3 under kind 3, so the book drops that order and the bid
            // side keeps a single level.
            rds.holdOrder("E00700", "3", 3, 387.6, 30500, 0, 0, 0, 2345, 93006); // 387.6 withdrawn
            // Two trades at 93010 and 93012; listed oldest first, 93010 sits at index 0 and the
            // 387.8 trade of 1000 shares at index 1.
            rds.holdTrade("E00700", 93010, 387.9, 2000, 1, "", 3456);
            rds.holdTrade("E00700", 93012, 387.8, 1000, 2, "", 1234);
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            // Style 2 has to be stored before the stock activity is built for the page to use the
            // teletext layout.
            JPreferences.getInstance(RuntimeEnvironment.getApplication()).setInt("flag_user_stock_style", 2);
            Robolectric.buildActivity(FlashADActivity.class).setup();
            // The stock page is opened only after the login; the assertTrue that follows turns a
            // timeout into a clear failure.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) idle();
            assertTrue(MarketSocketService.getInstance().isLogined());

            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E00700", "Test Tencent", ""));
            // Drains intents already recorded on the application's shadow, so the next
            // getNextStartedActivity returns the one this route call starts.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            // The route is called with the application as context, so its intent is recorded on
            // the application's shadow.
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            idle();
            TeletextFragment teletext = null;
            // The fragment is found by type; if several match, the last one in the list is used.
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof TeletextFragment) teletext = (TeletextFragment) f;
            }
            assertNotNull(teletext);

            // the book: best bid 387.8 with both orders there, the withdrawn 387.6 gone; best ask 388.0
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !bookArrived(teletext); ) idle();
            // bookArrived has checked that child is a StockPriceChildren with a bid above zero, so
            // the cast holds unless the wait timed out.
            StockPriceChildren book = (StockPriceChildren) teletext.priceView.getStockPrice().child;
            System.out.println("book: bid " + book.buyPrice + " x " + book.buyVolume + " (" + book.buyBrokers + "), "
                    + book.buyPrice2 + "; ask " + book.sellPrice + " x " + book.sellVolume + ", " + book.sellPrice2);
            // The float fields are compared with a tolerance; buyPrice2 of 0 means no second bid
            // level remains after the withdrawal.
            assertEquals(387.8f, book.buyPrice, 0.001f);
            assertEquals(15000f, book.buyVolume, 0.1f);
            assertEquals(2, book.buyBrokers);
            assertEquals(0f, book.buyPrice2, 0.001f);
            assertEquals(388.0f, book.sellPrice, 0.001f);
            assertEquals(388.2f, book.sellPrice2, 0.001f);
            assertEquals(387.9f, book.nominalPrice, 0.001f);

            // the trades, oldest first
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (teletext.priceView.getTrade() == null || teletext.priceView.getTrade().subList.size() < 2); ) idle();
            List<TradeChildren> ticks = teletext.priceView.getTrade().subList;
            assertEquals(2, ticks.size());
            assertEquals(93010, ticks.get(0).time);
            assertEquals(387.8f, ticks.get(1).price, 0.001f);
            assertEquals(1000f, ticks.get(1).share, 0.1f);

            // the broker queue: the bid side's brokers in queue order, the level's gear after them
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && teletext.brokerageAdapter.getBuyDataList().isEmpty(); ) idle();
            List<Integer> bidBrokers = new ArrayList<>();
            for (Broker b : teletext.brokerageAdapter.getBuyDataList()) bidBrokers.add(b.brokerCode);
            List<Integer> askBrokers = new ArrayList<>();
            for (Broker b : teletext.brokerageAdapter.getSellDataList()) askBrokers.add(b.brokerCode);
            System.out.println("brokers: bid " + bidBrokers + ", ask " + askBrokers);
            // Each level's brokers are followed by a -1 entry. The bid has 1234, 5678, then -1 for
            // 387.8. The ask has 3456 and -1 for 388.0, then 4567 and -1 for 388.2.
            assertEquals(List.of(1234, 5678, -1), bidBrokers);
            assertEquals(List.of(3456, -1, 4567, -1), askBrokers);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            market.stop();
        }
    }

    @Test
    public void theTeletextPageOpensForPowerTypeOne() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        try {
            // Power type 1 is set in the user store before the activity is built; no RDS server
            // runs here, so only the opening of the page is checked.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setInt("user_hk_powerType", 1);
            JPreferences.getInstance(RuntimeEnvironment.getApplication()).setInt("flag_user_stock_style", 2);
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E00005", "Test HSBC", ""));
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            idle();
            TeletextFragment teletext = null;
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof TeletextFragment) teletext = (TeletextFragment) f;
            }
            assertNotNull(teletext);
            assertEquals(1, teletext.userPowerType);
            // isAttachedToWindow shows that the price view is part of the page's window, not
            // merely created.
            assertTrue(teletext.priceView.isAttachedToWindow());
        } finally {
            MarketSocketService.getInstance().close();
            market.stop();
        }
    }

    @Test
    public void aTradeTickBeforeTheDaysTradesOrOnAnEmptyDayIsTaken() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        try {
            JPreferences.getInstance(RuntimeEnvironment.getApplication()).setInt("flag_user_stock_style", 2);
            ArrayList<ItemBaseInfo> stocks = new ArrayList<>();
            stocks.add(new ItemBaseInfo("E00005", "Test HSBC", ""));
            BaseRouteService.StockDetailsViewPagerActivityIntentMe(RuntimeEnvironment.getApplication(), 0, stocks, false);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            StockDetailsViewPagerActivity page = Robolectric.buildActivity(StockDetailsViewPagerActivity.class, started).setup().get();
            idle();
            TeletextFragment teletext = null;
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof TeletextFragment) teletext = (TeletextFragment) f;
            }
            // A tick for the page's own stock: 400 shares at 64.5.
            StPushTradeTick tick = new StPushTradeTick();
            tick.code = "E00005";
            tick.fPrice = 64.5f;
            tick.nShare = 400;
            // The same tick arrives once before the day's trades and once after an empty Trade has
            // been given as the full list. After both, fullTickTrade is expected to hold exactly
            // one entry.
            teletext.onTradeDetailReceive(tick);
            teletext.onFullTickTrade(new Trade());
            teletext.onTradeDetailReceive(tick);
            assertEquals(1, teletext.fullTickTrade.subList.size());
        } finally {
            MarketSocketService.getInstance().close();
            market.stop();
        }
    }

    /**
     * A buyPrice of zero counts as not yet arrived, as does a missing snapshot or a child of
     * another type.
     */
    private static boolean bookArrived(TeletextFragment teletext) {
        return teletext.priceView.getStockPrice() != null && teletext.priceView.getStockPrice().child instanceof StockPriceChildren
                && ((StockPriceChildren) teletext.priceView.getStockPrice().child).buyPrice > 0;
    }

    /**
     * One poll step: sleep 50 ms so background threads can post, idle the main looper for 100 ms,
     * then run posted UI tasks, delayed ones included, so their callbacks reach the fragment
     * before the next check.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }
}
