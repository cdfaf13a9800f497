/*
 * Drives the crypto ETF screens end to end under Robolectric. Each test starts the two local
 * market servers, holds the quotes and ETF figures it needs on them, and opens a screen through
 * the home icon router or a built intent. It then polls until the expected views, texts or intents
 * appear. The polling helpers share one loop: until Waits.deadline(), idle the main looper briefly
 * and sleep so replies from other threads can post back, then read the view tree again. Each test
 * closes the MarketSocketService singleton and stops both servers in finally.
 * CryptoETFHoldSharesChangeFragmentTest reuses holdUsSpot.
 */
package com.ixnelia.quotes.cryptoETF.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.cryptoETF.fragment.CryptoETFBrokerRankFragment;
import com.ixnelia.quotes.cryptoETF.fragment.CryptoSpotETFFragment;
import com.velverio.market.Waits;
import com.velverio.market.databinding.BaseTableviewRecycleviewItemBinding;
import com.velverio.market.databinding.BaseWithheaderRecycleviewItemBinding;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.view.tableview.BaseTableRecycleView;
import com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketRdsStandInServer.Stock;
import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The crypto ETF page as the home icon "cryptocurrencyETFHK" opens it for a logged-in user: the HK
 * tab's spot page heads with the HK spot ETFs' date, total assets and net inflow (the sums of the
 * ETFs the run holds); its futures page lists the futures block's ETFs with their quotes from the market socket,
 * biggest change first; the subscribe button turns the user's subscription on. The US tab's spot
 * page ranks the US spot ETFs. The HK spot page ranks the brokers trading the BTC spot ETFs (the
 * market socket's RankCustomStatBrokerTrade), and "See all" opens their full list, which a
 * column orders.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoETFMainActivityTest {

    @Test
    public void hkSpotHeadAndFuturesList() throws Exception {
        // Both servers start before the try so that the finally can always stop them. The rds
        // server carries the socket quotes; the HTTP server carries the ETF figures and logs the
        // requests it receives.
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // change: 03068 +2.0%, 03066 -1.0%
            rds.hold(new Stock("E03066", "CSOP Bitcoin Futures ETF", "HKD", 100, 10.00, 10.0, 10.1, 9.8, 9.90, 3_000_000L));
            rds.hold(new Stock("E03068", "CSOP Ether Futures ETF", "HKD", 100, 5.00, 5.0, 5.2, 4.9, 5.10, 1_000_000L));
            holdHkSpot(http);
            // This extra BTC spot ETF in market 1 joins the three from holdHkSpot, so the head
            // sums four. The first figures give 1.2bn + 0.45bn + 0.3bn + 0.1bn = 2.05B, and the
            // second figures give 35m - 5m + 2m + 3m = 35M, the values asserted below.
            http.cryptoEtfs.holdSpot(1, "E09008", "Test Bitcoin ETF", 1, 100_000_000d, 3_000_000d, 1_000_000d, 100_000d, 5_000_000d);
            http.cryptoEtfs.holdFutures(1, "E03066", "CSOP Bitcoin Futures ETF");
            http.cryptoEtfs.holdFutures(1, "E03068", "CSOP Ether Futures ETF");
            CryptoETFMainActivity screen = open(rds, "cryptocurrencyETFHK");
            // The HK icon must land on the first tab; the US tests expect index 1 for the same
            // pager.
            assertEquals(0, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.typeviewpager)).getCurrentItem());
            // the HK spot ETFs held: 2.05bn in all, 35m net inflow, on 12/15
            String texts = waitForTexts(screen, "12/16 09:30");
            // waitForTexts joins visible TextViews with '|' in tree order, so this checks that the
            // data day and the update time sit in adjacent TextViews.
            assertTrue(texts, texts.contains("12/15|12/16 09:30"));
            assertTrue(texts, texts.contains("Total value|2.05B|"));
            assertTrue(texts, texts.contains("Net inflow|35M|"));

            // The futures table exists only after this tab is chosen, which is why it is awaited
            // rather than looked up.
            screen.findViewById(R.id.rb_futures).performClick();
            BaseTableRecycleView table = waitForView(screen, R.id.baseRecycleHSView);
            // E03068 was held second but must come first: its +2% beats E03066's -1%.
            assertEquals(Arrays.asList("CSOP Ether Futures ETF", "CSOP Bitcoin Futures ETF"), names(table, 2));
            // The list must come from the HTTP block rank endpoint; quotes on the socket alone
            // would not satisfy this.
            assertTrue(http.requests().toString(), http.requests().contains("GET /jybapp/price/blockItem_rank"));
        } finally {
            // MarketSocketService is a process-wide singleton, so it is closed before its server
            // stops. The next test can then log in afresh.
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    @Test
    public void subscribeButtonSubscribes() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            CryptoETFMainActivity screen = open(rds, "cryptocurrencyETFUS");
            // The US icon opens the second tab of the same pager.
            assertEquals(1, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.typeviewpager)).getCurrentItem());
            TextView subscribe = screen.findViewById(R.id.tv_crypto_etf_subscribe);
            // The button stays hidden until the page knows the subscription state. Its text is
            // read only once it is visible.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && subscribe.getVisibility() != View.VISIBLE; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            assertEquals("Subscribe", subscribe.getText().toString());
            // The click completes asynchronously. The next loop waits for the label to flip, and
            // then the latest toast must begin with "Subscribed:".
            subscribe.performClick();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !"Subscribed".equals(subscribe.getText().toString()); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            assertEquals("Subscribed", subscribe.getText().toString());
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                    String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Subscribed:"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /**
     * The US tab's spot page ranks the US spot ETFs of the newest day by change (the stand-in's
     * usChangeRank), each row with the ETF's live quote from the market socket where it has one.
     */
    @Test
    public void usSpotRiseFallList() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // the socket's quote of NIBIT: down 2.91% on the day
            rds.hold(new Stock("NIBIT", "iShares Bitcoin Trust", "USD", 1, 52.53, 52.5, 52.6, 50.8, 51.00, 1_000_000L));
            holdUsSpot(http);
            // Days and closes pair by index, three closes per ETF. The server's change is between
            // the last two, for example NIBIT going from 51.00 to 52.53 is +3.00%.
            String[] days = {"2026-12-11", "2026-12-12", "2026-12-15"};
            double[][] closes = {{50.00, 51.00, 52.53}, {80.00, 78.40, 79.18}, {25.00, 26.00, 25.48}};
            String[] codes = {"NIBIT", "NFBTC", "NETHA"};
            for (int e = 0; e < codes.length; e++) {
                for (int d = 0; d < days.length; d++) http.cryptoEtfs.holdClose(codes[e], days[d], closes[e][d], 10_000_000L);
            }
            CryptoETFMainActivity screen = open(rds, "cryptocurrencyETFUS");
            BaseTableRecycleView table = waitForView(screen, R.id.crypto_etf_rise_fall_table);
            // the server's order (its change on 12-15): NIBIT +3.00%, NFBTC +0.99%, NETHA -2.00%
            assertEquals(Arrays.asList("iShares Bitcoin Trust", "Fidelity Wise Origin Bitcoin Fund", "iShares Ethereum Trust"),
                    names(table, 3));
            // The socket quote can arrive after the table is filled, so this waits for -2.91%
            // itself instead of reading the texts once.
            String texts = waitForTexts(screen, "-2.91%");
            assertTrue(texts, texts.contains("-2.91%") && texts.contains("+0.99%") && texts.contains("-2.00%"));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /**
     * The HK spot page's broker ranking: the ten brokers with the most turnover in the BTC spot
     * ETFs (of the twelve held) with the update time; "See all" opens the full list for BTC.
     */
    @Test
    public void hkSpotBrokerRankOpensFullList() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // Twelve brokers are held under filter 1 with turnover falling, plus a data day and a
            // time. The page must keep only the first ten, so the last two never appear.
            rds.holdCryptoEtfBrokers(1, "20261216", "93000",
                    new Object[]{"HSBC Broking", 96_000_000d, 9_100_000L}, new Object[]{"Futu Securities", 88_500_000d, 8_300_000L},
                    new Object[]{"Bright Smart Securities", 61_200_000d, 6_050_000L}, new Object[]{"Interactive Brokers HK", 54_800_000d, 5_400_000L},
                    new Object[]{"Hang Seng Securities", 41_000_000d, 3_900_000L}, new Object[]{"Tiger Brokers HK", 37_600_000d, 3_720_000L},
                    new Object[]{"BOCI Securities", 30_100_000d, 2_980_000L}, new Object[]{"Phillip Securities HK", 22_400_000d, 2_150_000L},
                    new Object[]{"Citi Securities HK", 18_900_000d, 1_800_000L}, new Object[]{"China Merchants Securities HK", 12_300_000d, 1_190_000L},
                    new Object[]{"Valuable Capital", 8_700_000d, 860_000L}, new Object[]{"Livermore Holdings", 4_100_000d, 400_000L});
            CryptoETFMainActivity screen = open(rds, "cryptocurrencyETFHK");
            BaseWithHeaderRefreshRecycleView table = waitForView(screen, R.id.crypto_etf_broker_rank_table);
            List<String> names = brokers(table, 10);
            assertEquals(10, names.size());
            assertEquals(Arrays.asList("HSBC Broking", "Futu Securities", "Bright Smart Securities"), names.subList(0, 3));
            assertEquals("China Merchants Securities HK", names.get(9));
            // The held time 93000 shows zero-padded as 09:30, straight after the "Updated" label
            // with no space between.
            assertEquals("Updated12/16 09:30", ((TextView) screen.findViewById(R.id.crypto_etf_broker_rank_time)).getText().toString());

            RecyclerView rows = table.mBaseRefreshRecycleView.getRecyclerViewItem();
            // The last laid-out child is clicked. The assertions below expect it to start the full
            // list, so that child is the "See all" entry and not a broker row.
            rows.getChildAt(rows.getChildCount() - 1).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(CryptoETFBrokerRankListActivity.class.getName(), next.getComponent().getClassName());
            // The filter type passed on must match the one the ranking was held under, 1 here.
            assertEquals(1, next.getIntExtra("spotFilterType", 0));
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /**
     * The full list of the ETH spot ETFs' brokers (as the filter names them), by turnover; the
     * volume column orders them by volume.
     */
    @Test
    public void brokerRankListSortsByColumn() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            // Filter 2 holds turnovers of 21m, 15.5m and 6.4m and volumes of 2.6m, 2.9m and 0.8m.
            // Sorting by volume should therefore swap only the first two brokers.
            rds.holdCryptoEtfBrokers(2, "20261216", "93000", new Object[]{"Futu Securities", 21_000_000d, 2_600_000L},
                    new Object[]{"HSBC Broking", 15_500_000d, 2_900_000L}, new Object[]{"Tiger Brokers HK", 6_400_000d, 800_000L});
            // This list opens from an intent, not through the home icon, so it logs in by itself.
            logIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CryptoETFBrokerRankListActivity.class)
                    .putExtra("spotFilterType", 2);
            Activity screen = Robolectric.buildActivity(CryptoETFBrokerRankListActivity.class, intent).setup().visible().get();
            TextView filter = waitForView(screen, R.id.crypto_etf_broker_rank_filter);
            // spotFilterType 2 must be labelled "ETH spot" in the filter view.
            assertEquals("ETH spot", filter.getText().toString());
            BaseWithHeaderRefreshRecycleView table = waitForView(screen, R.id.crypto_etf_broker_rank_table);
            assertEquals(Arrays.asList("Futu Securities", "HSBC Broking", "Tiger Brokers HK"), brokers(table, 3));

            clickHeader(table, "Volume");
            List<String> names = new ArrayList<>();
            // brokers already idles the looper, so this loop only repeats it until the volume
            // order shows or the deadline passes.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !names.equals(Arrays.asList("HSBC Broking", "Futu Securities", "Tiger Brokers HK")); ) {
                names = brokers(table, 3);
            }
            assertEquals(Arrays.asList("HSBC Broking", "Futu Securities", "Tiger Brokers HK"), names);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /** Sharing shows the disclaimer under the HK spot page while it is captured, and hides it after. */
    @Test
    public void shareShowsTheSpotDisclaimer() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            CryptoETFMainActivity screen = open(rds, "cryptocurrencyETFHK");
            // Both the HK and the US page host a CryptoSpotETFFragment as a child of a main page.
            // The search therefore goes one level into each page's child fragments and keeps the
            // one whose isUsEtf argument is false.
            View spot = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && spot == null; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                    for (Fragment child : page.getChildFragmentManager().getFragments()) {
                        if (child instanceof CryptoSpotETFFragment && child.getView() != null
                                && !child.requireArguments().getBoolean("isUsEtf")) spot = child.getView();
                    }
                }
            }
            assertNotNull(spot);
            View disclaimer = spot.findViewById(R.id.crypto_etf_sharing_disclaimer);
            // The visibility is checked right after each call with no looper idle, so
            // showSharingDisclaimer must change it synchronously.
            screen.showSharingDisclaimer(true);
            assertEquals(View.VISIBLE, disclaimer.getVisibility());
            screen.showSharingDisclaimer(false);
            assertEquals(View.GONE, disclaimer.getVisibility());
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /** Recreating the brokers' full list keeps one list, not the restored one under a new one. */
    @Test
    public void brokerRankListRecreatedHoldsOneList() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            logIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CryptoETFBrokerRankListActivity.class)
                    .putExtra("spotFilterType", 2);
            ActivityController<CryptoETFBrokerRankListActivity> controller =
                    Robolectric.buildActivity(CryptoETFBrokerRankListActivity.class, intent).setup().visible();
            // recreate rebuilds the activity from saved state, which restores its fragments. After
            // one idle, exactly one CryptoETFBrokerRankFragment must remain in the activity's own
            // manager.
            controller.recreate();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            int lists = 0;
            for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof CryptoETFBrokerRankFragment) lists++;
            }
            assertEquals(1, lists);
        } finally {
            MarketSocketService.getInstance().close();
            rds.stop();
            http.stop();
        }
    }

    /** Holds the HK spot ETFs (BTC: 03042, 03439; ETH: 03046) as of 12/15, updated 12/16 09:30. */
    public static void holdHkSpot(MarketStandInServer http) {
        // The first argument is the market (1 for HK, 2 for US) and the fourth is the coin (1 BTC,
        // 2 ETH). The first figure sums to the page's total value and the second to its net
        // inflow.
        http.cryptoEtfs.holdSpot(1, "E03042", "ChinaAMC Bitcoin ETF", 1, 1_200_000_000d, 35_000_000d, 40_000_000d, 3_900_000d, 117_000_000d);
        http.cryptoEtfs.holdSpot(1, "E03439", "Harvest Bitcoin Spot ETF", 1, 450_000_000d, -5_000_000d, 12_000_000d, 1_100_000d, 41_000_000d);
        http.cryptoEtfs.holdSpot(1, "E03046", "ChinaAMC Ether ETF", 2, 300_000_000d, 2_000_000d, 18_000_000d, 2_400_000d, 40_000_000d);
        // holdUpdate takes the data day, then the update time. The page shows them as month/day
        // and month/day hour:minute.
        http.cryptoEtfs.holdUpdate("2026-12-15", "2026-12-16 09:30:00");
    }

    /** Holds the six US spot ETFs (their turnover in this order, highest first), updated 12/16 09:30. */
    public static void holdUsSpot(MarketStandInServer http) {
        // NIBIT's second figure, 420m, is what the holdings-change test reads back as its first
        // row's net buy value.
        http.cryptoEtfs.holdSpot(2, "NIBIT", "iShares Bitcoin Trust", 1, 52_000_000_000d, 420_000_000d, 2_363_850_000d, 45_000_000d, 990_000_000d);
        http.cryptoEtfs.holdSpot(2, "NFBTC", "Fidelity Wise Origin Bitcoin Fund", 1, 20_500_000_000d, -80_000_000d, 593_850_000d, 7_500_000d, 259_000_000d);
        http.cryptoEtfs.holdSpot(2, "NETHA", "iShares Ethereum Trust", 2, 9_800_000_000d, 50_000_000d, 484_120_000d, 19_000_000d, 385_000_000d);
        http.cryptoEtfs.holdSpot(2, "NARKB", "ARK 21Shares Bitcoin ETF", 1, 4_100_000_000d, 12_000_000d, 150_000_000d, 2_000_000d, 55_000_000d);
        http.cryptoEtfs.holdSpot(2, "NBITB", "Bitwise Bitcoin ETF", 1, 3_600_000_000d, 5_000_000d, 120_000_000d, 2_200_000d, 66_000_000d);
        http.cryptoEtfs.holdSpot(2, "NETHE", "Grayscale Ethereum Trust", 2, 4_300_000_000d, -30_000_000d, 90_000_000d, 4_000_000d, 170_000_000d);
        http.cryptoEtfs.holdUpdate("2026-12-15", "2026-12-16 09:30:00");
    }

    /** Holds the BTC coins 03042 held on its last six trading days (the coin's price in HKD, the day's turnover). */
    public static void holdFundDays(MarketStandInServer http) {
        // days and figures pair by index, so both arrays must keep the same length; each figures
        // row passes its three values to holdCoins in order.
        String[] days = {"2026-12-08", "2026-12-09", "2026-12-10", "2026-12-11", "2026-12-14", "2026-12-15"};
        double[][] figures = {{1000, 98_000, 50e6}, {1010, 99_000, 45e6}, {1005, 97_500, 60e6}, {1025, 99_500, 52e6},
                {1040, 100_000, 48e6}, {1050, 101_000, 40e6}};
        for (int d = 0; d < days.length; d++) http.cryptoEtfs.holdCoins("E03042", days[d], figures[d][0], figures[d][1], figures[d][2]);
    }

    /** The first column of the broker table's rows once there are [count] (or after 10 s). */
    private static List<String> brokers(BaseWithHeaderRefreshRecycleView table, int count) throws Exception {
        List<String> names = new ArrayList<>();
        // The same RecyclerView is read on every pass; only its children change as data arrives.
        RecyclerView rows = table.mBaseRefreshRecycleView.getRecyclerViewItem();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && names.size() < count; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            // Names are cleared each pass so the result reflects only the latest layout, never a
            // mix of passes.
            names.clear();
            // A RecyclerView creates and binds children only during layout. Each pass therefore
            // measures it 1080 wide and up to 6000 tall and lays it out before reading children.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            for (int r = 0; r < rows.getChildCount(); r++) {
                // getBinding returns null for a child not made through data binding, and
                // instanceof is false for null. Such children, like any of another binding type,
                // are skipped.
                Object row = DataBindingUtil.getBinding(rows.getChildAt(r));
                if (row instanceof BaseWithheaderRecycleviewItemBinding) {
                    names.add(((BaseWithheaderRecycleviewItemBinding) row).tvFirstItemName.getText().toString());
                }
            }
        }
        // At the deadline this returns whatever it has, possibly fewer than count; the callers'
        // assertions catch that.
        return names;
    }

    private static void clickHeader(BaseWithHeaderRefreshRecycleView table, String title) {
        View header = find(table.baseHeaderView, title);
        // Asserting with the title as message names the missing header before any click is tried.
        assertNotNull(title, header);
        header.performClick();
    }

    /** The visible view showing [text] under [v]. */
    private static View find(View v, String text) {
        // contentEquals compares the String with the view's CharSequence, so styled text with the
        // same characters still matches. The search is depth-first and the first match wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs in (the account and the market socket), then opens the home icon's page. */
    private static CryptoETFMainActivity open(MarketRdsStandInServer rds, String icon) throws Exception {
        logIn();
        // A plain Activity serves only as the context the router starts from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeIconRouter.handleHomeIconClick(from, icon, "", "ETF", "");
        Intent next;
        // Intents started on the application are drained until the crypto ETF page's intent turns
        // up, which skips any others queued before it.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !CryptoETFMainActivity.class.getName().equals(next.getComponent().getClassName()));
        // If the application queue had none, the intent may have been recorded on the source
        // activity instead, so that queue is checked last.
        if (next == null) next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the home icon starts the crypto ETF page", next);
        // setup runs the create-to-resume lifecycle and visible attaches the window, so
        // findViewById and the decor view see the inflated fragments.
        return Robolectric.buildActivity(CryptoETFMainActivity.class, next).setup().visible().get();
    }

    /** Logs the user in (the account and the market socket). */
    private static void logIn() throws Exception {
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setString("key_UserName", "demo01");
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        user.setString("session", "s-1001");
        // Setting up FlashADActivity, with the user fields written above, is what the following
        // wait expects to bring the market socket to a logged-in state.
        Robolectric.buildActivity(FlashADActivity.class).setup();
        // The loop only waits. Nothing asserts afterwards, so a login that never happens shows up
        // later as missing data.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static String waitForTexts(Activity screen, String wanted) throws InterruptedException {
        // The decor view is the root so that the views of every fragment are included.
        View root = screen.getWindow().getDecorView();
        String texts = "";
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !texts.contains(wanted); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            StringBuilder b = new StringBuilder();
            texts(root, b);
            texts = b.toString();
        }
        return texts;
    }

    private static void texts(View v, StringBuilder b) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden texts never
        // satisfy a wait.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    private static <T extends View> T waitForView(Activity screen, int id) throws InterruptedException {
        // The first lookup is outside the loop, so a view that already exists returns without
        // idling.
        T view = screen.findViewById(id);
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && view == null; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            view = screen.findViewById(id);
        }
        assertNotNull(view);
        return view;
    }

    /** The rows' names once there are as many as expected (or after 10 s). */
    private static List<String> names(BaseTableRecycleView table, int count) throws Exception {
        List<String> names = new ArrayList<>();
        // The loop stops as soon as count rows are read, or at the deadline with fewer.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && names.size() < count; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            names.clear();
            RecyclerView rows = table.getMBinding().h;
            // As in brokers, an explicit measure and layout make the RecyclerView bind its rows;
            // 2000 tall leaves room for the futures and US spot lists.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            for (int r = 0; r < rows.getChildCount(); r++) {
                BaseTableviewRecycleviewItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(r));
                names.add(row.j.getText().toString());
            }
        }
        return names;
    }
}
