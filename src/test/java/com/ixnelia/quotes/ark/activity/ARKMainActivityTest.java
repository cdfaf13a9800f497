package com.ixnelia.quotes.ark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.ixnelia.quotes.ark.fragment.ARKMainFragment;
import com.ixnelia.quotes.ark.viewholder.ARKHomeViewHolder;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The ARK page as the home icon "ArkTrace" opens it for a logged-in user: its analysis tab shows
 * the newest day's holdings broken down by position (core 87.06% of 6.18bn) and by fund (ARKK
 * 58.09%), as the HTTP stand-in sums them; its subscribe button opens the user's ARK
 * subscriptions with the funds' last move in each stock, and a row's icon cancels one.
 */
@RunWith(RobolectricTestRunner.class)
public class ARKMainActivityTest {

    @Test
    public void analysisTabShowsTheBreakdowns() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ARKMainActivity screen = openArkPage();
            screen.binding.viewPager.setCurrentItem(1);
            View root = screen.getWindow().getDecorView();
            String texts = "";
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !(texts.contains("ARKK") && texts.contains("87.06%")); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, 1080, root.getMeasuredHeight());
                StringBuilder b = new StringBuilder();
                texts(screen.analysisFragment.getView(), b);
                texts = b.toString();
            }
            assertTrue(texts, texts.contains("87.06%"));
            assertTrue(texts, texts.contains("ARKK") && texts.contains("58.09%"));
        } finally {
            http.stop();
        }
    }

    @Test
    public void subscriptionsListTheFundsLastMoves() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            http.holdArkSubscription("1001", "NTSLA", "2026-12-01");
            http.holdArkSubscription("1001", "NPATH", "2026-12-05");
            ARKMainActivity ark = openArkPage();
            ark.binding.titleBar.ib_title_right.performClick();
            Intent next = shadowOf(ark).getNextStartedActivity();
            assertNotNull("the subscribe button opens the subscriptions", next);
            ARKMySubscriptionsActivity screen = Robolectric.buildActivity(ARKMySubscriptionsActivity.class, next).setup().visible().get();
            String texts = waitForTexts(screen, "Tesla");
            // newest subscription first: UiPath (ARK sold 600,000 shares), then Tesla (bought 100,000)
            assertTrue(texts, texts.indexOf("UiPath") < texts.indexOf("Tesla"));
            assertTrue(texts, texts.contains("Sell") && texts.contains("Buy"));
            com.velverio.market.view.tableview.BaseTableCustomRecycleView table = screen.findViewById(com.ixnelia.quotes.R.id.baseTableCustomRecycleView);
            clickableImage(table.getRecyclerViewItem().findViewHolderForAdapterPosition(0).itemView).performClick();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !"Subscription cancelled".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), "Subscription cancelled".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertTrue(http.requests().toString(), http.requests().contains("GET /member/subscribe/userSubscribe"));
        } finally {
            http.stop();
        }
    }

    /**
     * The main tab: the head shows the newest day's holdings (12 stocks) and the funds' roll, the
     * chart the combined holding changes over 5 days; picking the fund ARKG in the chart's filter
     * asks for that fund's changes and the chart shows only its stocks.
     */
    @Test
    public void mainTabChartFollowsTheFundFilter() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ARKMainActivity screen = openArkPage();
            ARKMainFragment main = (ARKMainFragment) screen.mainFragment;
            waitFor(screen, () -> main.homeViewHolder.chartBlocks != null && texts(main.getView()).contains("ARKG|"));
            ARKHomeViewHolder holder = main.homeViewHolder;
            assertTrue(texts(main.getView()), holder.binding.shareHeader.tvShares.getText().toString().startsWith("12"));
            assertTrue(texts(holder.binding.viewFlipper), texts(holder.binding.viewFlipper).contains("ARKK"));
            assertTrue(names(holder).toString(), names(holder).contains("DraftKings") && names(holder).contains("Tesla"));
            androidx.recyclerview.widget.RecyclerView funds = holder.binding.rvFund;
            View arkg = null;
            for (int i = 0; i < funds.getChildCount(); i++) {
                if (texts(funds.getChildAt(i)).equals("ARKG|")) arkg = funds.getChildAt(i);
            }
            assertNotNull(texts(funds), arkg);
            holder.chartBlocks = null;
            arkg.performClick();
            waitFor(screen, () -> holder.chartBlocks != null);
            assertEquals("[10x Genomics, Beam Therapeutics, CRISPR Therapeutics, Pacific Biosciences]", names(holder).toString());
        } finally {
            http.stop();
        }
    }

    /**
     * The main tab's new-positions page lists the stocks the funds bought into on the newest day,
     * the sold-out page those they left; picking ARKF in the tab's fund strip narrows the new
     * positions to that fund's.
     */
    @Test
    public void mainTabListsNewAndSoldOutPositions() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ARKMainActivity screen = openArkPage();
            ARKMainFragment main = (ARKMainFragment) screen.mainFragment;
            waitFor(screen, () -> main.binding != null && texts(main.binding.f).contains("ARKF|"));
            main.binding.h.setCurrentItem(2);
            waitFor(screen, () -> main.jcFragment.adapter.getItemCount() > 0);
            assertEquals("[DraftKings, Pacific Biosciences]", rowNames(main.jcFragment.adapter.items).toString());
            main.binding.h.setCurrentItem(3);
            androidx.recyclerview.widget.RecyclerView soldOut = main.qcFragment.getView().findViewById(com.ixnelia.quotes.R.id.ark_qc_list);
            waitFor(screen, () -> soldOut.getAdapter().getItemCount() > 0);
            assertEquals("[Zoom Video]", rowNames(((com.ixnelia.quotes.ark.adapter.ARKQCAdapter) soldOut.getAdapter()).items).toString());
            main.binding.h.setCurrentItem(2);
            // coming back reloads the page's list (all funds); the strip's pick waits for it
            waitFor(screen, () -> !main.jcFragment.loading && main.jcFragment.adapter.getItemCount() == 2);
            View arkf = null;
            for (int i = 0; i < main.binding.f.getChildCount(); i++) {
                if (texts(main.binding.f.getChildAt(i)).equals("ARKF|")) arkf = main.binding.f.getChildAt(i);
            }
            assertNotNull(texts(main.binding.f), arkf);
            arkf.performClick();
            waitFor(screen, () -> main.jcFragment.adapter.getItemCount() == 1);
            assertEquals("[DraftKings]", rowNames(main.jcFragment.adapter.items).toString());
        } finally {
            http.stop();
        }
    }

    /**
     * The main tab's changes page lists each stock's change over a day against the day before
     * (Tesla added 2.44% of its shares, DraftKings a new position, Zoom sold out); picking ARKG in
     * the tab's fund strip narrows it to that fund's stocks.
     */
    @Test
    public void mainTabListsHoldingChanges() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ARKMainActivity screen = openArkPage();
            ARKMainFragment main = (ARKMainFragment) screen.mainFragment;
            waitFor(screen, () -> main.binding != null && texts(main.binding.f).contains("ARKG|"));
            main.binding.h.setCurrentItem(1);
            waitFor(screen, () -> !main.changeFragment.loading && main.changeFragment.items.size() == 13
                    && texts(main.changeFragment.getView()).contains("Sold out"));
            String rows = texts(main.changeFragment.getView());
            assertTrue(rows, rows.contains("Tesla|") && rows.contains("Added|2.44%|"));
            assertTrue(rows, rows.contains("DraftKings|") && rows.contains("New Positions|"));
            assertTrue(rows, rows.contains("Zoom Video|"));
            View arkg = null;
            for (int i = 0; i < main.binding.f.getChildCount(); i++) {
                if (texts(main.binding.f.getChildAt(i)).equals("ARKG|")) arkg = main.binding.f.getChildAt(i);
            }
            assertNotNull(texts(main.binding.f), arkg);
            arkg.performClick();
            waitFor(screen, () -> !main.changeFragment.loading && main.changeFragment.items.size() == 4);
            assertEquals("[CRISPR Therapeutics, Beam Therapeutics, 10x Genomics, Pacific Biosciences]",
                    rowNames(main.changeFragment.items).toString());
        } finally {
            http.stop();
        }
    }

    /**
     * The main tab's holdings page lists the newest day's stocks, the biggest holding first; a trade
     * day picked in its date picker (2026-12-11) lists that day's stocks (Zoom Video still held)
     * with the day's average price.
     */
    @Test
    public void mainTabListsHoldingsOfAPickedDay() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ARKMainActivity screen = openArkPage();
            ARKMainFragment main = (ARKMainFragment) screen.mainFragment;
            waitFor(screen, () -> main.holdFragment.adapter != null && main.holdFragment.adapter.getItemCount() == 12
                    && !main.holdFragment.tradeDays.isEmpty());
            assertEquals("Tesla", rowNames(main.holdFragment.holdings).get(0));
            main.holdFragment.binding.tvDate.performClick();
            main.holdFragment.pickerView.setSelectOptions(0, 0, 0);
            screen.findViewById(com.ixnelia.quotes.R.id.tv_submit).performClick();
            waitFor(screen, () -> main.holdFragment.adapter.getItemCount() == 11);
            assertEquals("2026/12/11", main.holdFragment.binding.tvDate.getText().toString());
            assertTrue(rowNames(main.holdFragment.holdings).toString(), rowNames(main.holdFragment.holdings).contains("Zoom Video"));
            assertEquals("Day avg price", main.holdFragment.binding.tvPrice.getText().toString());
            assertTrue(http.requests().toString(), http.requests().toString().contains("GetArkHoldList"));
        } finally {
            http.stop();
        }
    }

    /**
     * The head's "Details" opens the holding changes' details for all funds over the head's 5 days:
     * each stock's change, the biggest buy first (DraftKings, a new position) and the biggest sale
     * last (Zoom Video, sold out).
     */
    @Test
    public void holdingChangeDetailsListTheChanges() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ARKMainActivity screen = openArkPage();
            ARKMainFragment main = (ARKMainFragment) screen.mainFragment;
            waitFor(screen, () -> main.homeViewHolder != null && main.homeViewHolder.chartBlocks != null);
            main.homeViewHolder.binding.tvLookDetails.performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("Details opens the holding changes", next);
            ARKHoldChangeDetailsActivity details = Robolectric.buildActivity(ARKHoldChangeDetailsActivity.class, next).setup().visible().get();
            String texts = waitForTexts(details, "Zoom Video");
            assertTrue(texts, texts.indexOf("DraftKings") < texts.indexOf("Tesla") && texts.indexOf("Tesla") < texts.indexOf("Zoom Video"));
            assertTrue(texts, texts.contains("New Positions") && texts.contains("Sold out"));
            assertTrue(http.requests().toString(), http.requests().contains("POST /arkTracking/ark/getArkHoldingChangeSecondary"));
        } finally {
            http.stop();
        }
    }

    /**
     * On the chart's trades page "Details" opens the trades' details: the statistics of the funds'
     * trades over the head's 5 days and, on the second page, the newest day's trades per fund.
     */
    @Test
    public void tradingDetailsListTheTrades() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ARKMainActivity screen = openArkPage();
            ARKMainFragment main = (ARKMainFragment) screen.mainFragment;
            waitFor(screen, () -> main.homeViewHolder != null && main.homeViewHolder.chartBlocks != null);
            main.homeViewHolder.binding.viewPager.setCurrentItem(1);
            main.homeViewHolder.binding.tvLookDetails.performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("Details opens the trades' details", next);
            ARKActiveTradingLookDetailsActivity details = Robolectric.buildActivity(ARKActiveTradingLookDetailsActivity.class, next).setup().visible().get();
            String texts = waitForTexts(details, "ARKW");
            assertTrue(texts, texts.contains("Zoom Video") && texts.contains("DraftKings") && texts.contains("ARKF"));
            // the statistics page's answer comes apart from the daily page's: its update line shows once it is in
            TextView update = details.findViewById(com.ixnelia.quotes.R.id.ark_look_details_update);
            waitFor(details, () -> update.getText().length() > 0);
            details.findViewById(com.ixnelia.quotes.R.id.rb_trade_daily).performClick();
            assertEquals(1, ((androidx.viewpager.widget.ViewPager) details.findViewById(com.ixnelia.quotes.R.id.vp_ark_look_details)).getCurrentItem());
            assertTrue(http.requests().toString(), http.requests().contains("POST /arkTracking/ark/getArkTradeSummarySecondary")
                    && http.requests().contains("GET /arkTracking/ark/GetArkTradeList"));
        } finally {
            http.stop();
        }
    }

    /** The names of a new-positions or sold-out list's rows, in its order. */
    private static java.util.List<String> rowNames(java.util.List<?> rows) throws Exception {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object row : rows) names.add((String) row.getClass().getMethod("getName").invoke(row));
        return names;
    }

    /** The names of the chart's blocks for the chosen days, sorted. */
    private static java.util.List<String> names(ARKHomeViewHolder holder) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.ixnelia.quotes.ark.bean.ChartColorBlockBean.DataBean b : holder.chartBlocks.get(holder.getDaysIndex()).beanList) {
            names.add(b.name);
        }
        java.util.Collections.sort(names);
        return names;
    }

    private static void waitFor(Activity screen, java.util.function.BooleanSupplier done) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2000);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String texts(View view) {
        StringBuilder b = new StringBuilder();
        texts(view, b);
        return b.toString();
    }

    /** The ARK page as the home icon opens it for a logged-in user. */
    private static ARKMainActivity openArkPage() {
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        user.setString("session", "s-1001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeIconRouter.handleHomeIconClick(from, "ArkTrace", "", "ARK", "");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the home icon starts the ARK page", next);
        return Robolectric.buildActivity(ARKMainActivity.class, next).setup().visible().get();
    }

    private static String waitForTexts(Activity screen, String wanted) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        String texts = "";
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !texts.contains(wanted); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2000);
            StringBuilder b = new StringBuilder();
            texts(root, b);
            texts = b.toString();
        }
        return texts;
    }

    private static View clickableImage(View view) {
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableImage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
