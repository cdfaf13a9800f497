/*
 * Exercises the crypto detail activity against CryptoCdsStandInServer and MarketStandInServer
 * under Robolectric. Each test starts both servers, runs BaseRouteService.initCDSServer(), and
 * waits until getDBCryptoBeans(51) is non-empty. Only then does it open the page, either from a
 * list row click or through openDetail(). Robolectric does not launch started activities by
 * itself, so each step takes the recorded Intent and builds the next activity from it.
 * clickableRowWith finds views by their text, and idle() steps the main looper while giving socket
 * threads time. Some steps compare the static CDSConstant.CDS_Current_Server_Type, so an exchange
 * change made in one step stays visible to the steps after it.
 */
package com.solvanix.crypto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.solvanix.crypto.R;
import com.solvanix.crypto.core.api.CryptoApi;
import com.solvanix.crypto.core.socket.CDSSocketClientManager;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.CryptoCdsStandInServer;
import standin.MarketStandInServer;

/**
 * A row click on the crypto list opens the pair's detail page, which shows the pair's name, the
 * last price the CDS stand-in serves, its order book / depth / latest trades / brief tabs, the
 * order book and trades the stand-in pushes, the full book from the quantity choice "All", the
 * title's currency chooser, whose pair opens that pair's page, and the exchange switch.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoMarketDetailActivityTest {

    /**
     * One long walk through the detail page: the price, the order book, trades, depth, the brief,
     * the full book, the currency chooser and the exchange switch, in that order.
     */
    @Test
    public void aRowClickOpensTheDetailWithTheServedPrice() throws Exception {
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        MarketStandInServer http = MarketStandInServer.start();
        try {
            BaseRouteService.initCDSServer();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && CryptoApi.INSTANCE.getDBCryptoBeans(51).isEmpty(); ) {
                idle();
            }
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            Fragment page = BaseRouteConfig.getCryptoStockListTabFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            View row = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && row == null; ) {
                idle();
                // false asks for the clickable ancestor of the text, so performClick reaches the
                // row's listener and not the bare text view.
                row = clickableRowWith(page.requireView(), "BTC/USDT", false);
            }
            assertNotNull("the list shows BTC/USDT", row);
            row.performClick();

            // The row click only records the Intent; the detail activity is built from it
            // explicitly on the next lines.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CryptoMarketDetailActivity.class.getName(), started.getComponent().getClassName());
            CryptoMarketDetailActivity detail = Robolectric.buildActivity(CryptoMarketDetailActivity.class, started).setup().get();
            TextView price = detail.findViewById(R.id.tv_price);
            // The header writes the same price as the list's 43245.0, but with a grouping
            // separator: 43,245.0.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !"43,245.0".contentEquals(price.getText()); ) {
                idle();
            }
            assertEquals("43,245.0", price.getText().toString());
            assertEquals("BTC/USDT", ((TextView) detail.findViewById(R.id.tv_title_stock_name)).getText().toString());
            // true returns the text view itself; this call only checks that the tab exists.
            assertNotNull(clickableRowWith(detail.findViewById(R.id.tab_layout), "Latest trades", true));
            // The order book tab lists the stand-in's book: the best bid a tick under the last price.
            View book = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && book == null; ) {
                idle();
                // 43,244.9 is the last price 43,245.0 less 0.1.
                book = clickableRowWith(detail.findViewById(R.id.rv_order), "43,244.9", true);
            }
            assertNotNull("the order book shows the best bid", book);

            // The latest trades tab lists the stand-in's trades at the last price.
            clickableRowWith(detail.findViewById(R.id.tab_layout), "Latest trades", false).performClick();
            // Picks the trades fragment by type among the activity's fragments. If several match,
            // the last one wins; if none matches, trades stays null.
            Fragment trades = null;
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.solvanix.crypto.fragment.CryptoLatestTransactionFragment) trades = f;
            }
            View trade = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && trade == null; ) {
                idle();
                // The trades list writes the price without grouping, 43245.0, unlike the header's
                // 43,245.0.
                trade = clickableRowWith(trades.requireView(), "43245.0", true);
            }
            assertNotNull("the trades tab lists a trade at the last price", trade);

            // The depth tab's chart is drawn about the mid price of the stand-in's book.
            clickableRowWith(detail.findViewById(R.id.tab_layout), "Depth", false).performClick();
            // avgPrice is private, so it is read through reflection. The loop treats 0f as not yet
            // computed and waits for a non-zero value.
            java.lang.reflect.Field mid = com.solvanix.crypto.view.DepthChartView.class.getDeclaredField("avgPrice");
            mid.setAccessible(true);
            float midPrice = 0f;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && midPrice == 0f; ) {
                idle();
                View depth = detail.findViewById(R.id.depthChartView);
                if (depth != null) midPrice = mid.getFloat(depth);
            }
            // The 1f tolerance lets the mid price differ from the last price by a small spread.
            assertEquals(43245.0f, midPrice, 1f);

            // The brief tab shows the coin's introduction.
            clickableRowWith(detail.findViewById(R.id.tab_layout), "Brief", false).performClick();
            View brief = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && brief == null; ) {
                idle();
                brief = clickableRowWith(detail.findViewById(R.id.view_pager), "The first decentralised digital currency.", true);
            }
            assertNotNull("the brief tab shows BTC's introduction", brief);

            // The order book's quantity choice "All" opens the full book, which lists the same bid.
            clickableRowWith(detail.findViewById(R.id.tab_layout), "Order book", false).performClick();
            idle();
            // Opens the quantity popup; the idle after it gives the popup time to show before it
            // is read.
            detail.findViewById(R.id.ll_qty_gap).performClick();
            idle();
            // Takes the most recently shown popup from the shadow application and clicks its "All"
            // entry.
            android.widget.PopupWindow quantities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            clickableRowWith(quantities.getContentView(), "All", false).performClick();
            Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CryptoDelegationDetailActivity.class.getName(), full.getComponent().getClassName());
            // The full book is a separate activity, so its whole decor view is searched for the
            // bid.
            CryptoDelegationDetailActivity fullBook = Robolectric.buildActivity(CryptoDelegationDetailActivity.class, full).setup().get();
            View fullBid = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && fullBid == null; ) {
                idle();
                fullBid = clickableRowWith(fullBook.getWindow().getDecorView(), "43,244.9", true);
            }
            assertNotNull("the full book shows the best bid", fullBid);

            // The title opens the currency chooser; a pair there opens its own detail page.
            detail.findViewById(R.id.tv_title_stock_name).performClick();
            idle();
            // The chooser is a DialogFragment added under the tag "search". Its views live in the
            // dialog's own window, so they are searched from that decor view.
            androidx.fragment.app.DialogFragment chooser = (androidx.fragment.app.DialogFragment)
                    detail.getSupportFragmentManager().findFragmentByTag("search");
            assertNotNull(chooser);
            View decor = chooser.getDialog().getWindow().getDecorView();
            // Switches the chooser to its Spot page, which lists HashKey's ETH/USD.
            clickableRowWith(decor, "Spot", false).performClick();
            View eth = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && eth == null; ) {
                idle();
                eth = clickableRowWith(decor, "ETH/USD", false);
            }
            assertNotNull("the spot page lists HashKey's ETH/USD", eth);
            eth.performClick();
            Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CryptoMarketDetailActivity.class.getName(), other.getComponent().getClassName());
            // The pair pick has already set the shared server type to 52, before the new page is
            // built, so the later exchange switch starts from HashKey.
            assertEquals(52, com.solvanix.crypto.core.base.CDSConstant.CDS_Current_Server_Type);
            // The started Intent carries the chosen pair as a CryptoItemReport under the extra
            // "stockInfo".
            assertEquals("ETH/USD", other.<com.solvanix.crypto.core.model.CryptoItemReport>getParcelableExtra("stockInfo").getStockName());

            // The exchange switch (the chooser left HashKey, 52): Binance chosen and confirmed reopens the
            // pair on Binance's server (51).
            detail.findViewById(R.id.rl_change_exchange).performClick();
            idle();
            android.app.Dialog exchanges = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            View binance = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && binance == null; ) {
                idle();
                binance = clickableRowWith(exchanges.getWindow().getDecorView(), "Binance", false);
            }
            binance.performClick();
            // tv_done confirms the choice; only after that is a new detail page started.
            exchanges.findViewById(R.id.tv_done).performClick();
            Intent switched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CryptoMarketDetailActivity.class.getName(), switched.getComponent().getClassName());
            assertEquals(51, com.solvanix.crypto.core.base.CDSConstant.CDS_Current_Server_Type);
        } finally {
            CDSSocketClientManager.INSTANCE.closeSocket(false);
            http.stop();
            cds.stop();
        }
    }

    /**
     * Recreates the detail page and checks that the restored tabs still receive the order book and
     * the brief.
     */
    @Test
    public void aRecreatedDetailStillShowsTheOrderBookAndTheBrief() throws Exception {
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        MarketStandInServer http = MarketStandInServer.start();
        try {
            BaseRouteService.initCDSServer();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && CryptoApi.INSTANCE.getDBCryptoBeans(51).isEmpty(); ) {
                idle();
            }
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            CryptoMarketDetailActivity.Companion.intentMe(host, new com.solvanix.crypto.core.model.CryptoItemReport("BTC/USDT", "TBTCUSDT", 0f));
            org.robolectric.android.controller.ActivityController<CryptoMarketDetailActivity> controller =
                    Robolectric.buildActivity(CryptoMarketDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            // Lets the first instance attach its tabs before recreate(), so there is saved tab
            // state to restore.
            idle();
            // The system re-creates the page, e.g. after a rotation; its tabs are restored, not made anew.
            CryptoMarketDetailActivity detail = controller.recreate().get();

            View book = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && book == null; ) {
                idle();
                book = clickableRowWith(detail.findViewById(R.id.rv_order), "43,244.9", true);
            }
            assertNotNull("the order book shows the best bid", book);

            clickableRowWith(detail.findViewById(R.id.tab_layout), "Brief", false).performClick();
            View brief = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && brief == null; ) {
                idle();
                brief = clickableRowWith(detail.findViewById(R.id.view_pager), "The first decentralised digital currency.", true);
            }
            assertNotNull("the brief tab shows BTC's introduction", brief);
        } finally {
            CDSSocketClientManager.INSTANCE.closeSocket(false);
            http.stop();
            cds.stop();
        }
    }

    @Test
    public void theOrderBookShowsUnderACommaDecimalLocale() throws Exception {
        // Keeps the JVM-wide default locale so the finally block can restore it; otherwise German
        // formatting would carry into later tests.
        java.util.Locale locale = java.util.Locale.getDefault();
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        MarketStandInServer http = MarketStandInServer.start();
        try {
            // Set before the CDS start and the page creation, so every number the page formats
            // uses German rules.
            java.util.Locale.setDefault(java.util.Locale.GERMANY);
            BaseRouteService.initCDSServer();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && CryptoApi.INSTANCE.getDBCryptoBeans(51).isEmpty(); ) {
                idle();
            }
            CryptoMarketDetailActivity detail = openDetail();
            View book = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && book == null; ) {
                idle();
                // Under Locale.GERMANY, '.' groups digits and ',' marks decimals, so 43,244.9 is
                // written 43.244,9.
                book = clickableRowWith(detail.findViewById(R.id.rv_order), "43.244,9", true);
            }
            assertNotNull("the order book shows the best bid", book);
        } finally {
            java.util.Locale.setDefault(locale);
            CDSSocketClientManager.INSTANCE.closeSocket(false);
            http.stop();
            cds.stop();
        }
    }

    @Test
    public void aClosedExchangeChoiceKeepsTheExchange() throws Exception {
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        MarketStandInServer http = MarketStandInServer.start();
        try {
            BaseRouteService.initCDSServer();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && CryptoApi.INSTANCE.getDBCryptoBeans(51).isEmpty(); ) {
                idle();
            }
            CryptoMarketDetailActivity detail = openDetail();
            // Records the exchange and server type before the dialog, to compare after it closes.
            String exchange = com.solvanix.crypto.core.utils.CryptoConfigUtils.INSTANCE.getCryptoExchangeType();
            int serverType = com.solvanix.crypto.core.base.CDSConstant.CDS_Current_Server_Type;
            // Picks whichever of the two exchanges is not current, so tapping it is a real change.
            String other = "HashKey".equals(exchange) ? "Binance" : "HashKey";

            // The user taps another exchange, then closes the dialog without confirming.
            detail.findViewById(R.id.rl_change_exchange).performClick();
            idle();
            android.app.Dialog exchanges = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            View row = null;
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && row == null; ) {
                idle();
                row = clickableRowWith(exchanges.getWindow().getDecorView(), other, false);
            }
            row.performClick();
            // Closes the dialog through kline_content_ll instead of tv_done, so the choice is
            // never confirmed.
            exchanges.findViewById(R.id.kline_content_ll).performClick();
            idle();

            assertEquals(exchange, com.solvanix.crypto.core.utils.CryptoConfigUtils.INSTANCE.getCryptoExchangeType());
            assertEquals(serverType, com.solvanix.crypto.core.base.CDSConstant.CDS_Current_Server_Type);
        } finally {
            CDSSocketClientManager.INSTANCE.closeSocket(false);
            http.stop();
            cds.stop();
        }
    }

    /** BTC/USDT's detail page, opened as the app opens it. */
    private static CryptoMarketDetailActivity openDetail() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Passes 43245f as the report's price, where the row-click path takes its price from the
        // list.
        CryptoMarketDetailActivity.Companion.intentMe(host,
                new com.solvanix.crypto.core.model.CryptoItemReport("BTC/USDT", "TBTCUSDT", 43245f));
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(CryptoMarketDetailActivity.class, started).setup().get();
    }

    /** The view showing text (any view when anyView), else the clickable row around it. */
    private static View clickableRowWith(View view, String text, boolean anyView) {
        // Walks up from a matching text view through its parents and returns the first view with a
        // click listener, starting with the text view itself. The outermost view, whose parent is
        // not a View, is never checked. A match with no clickable ancestor gives null for that
        // branch, and the search goes on with the remaining siblings.
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            if (anyView) {
                return view;
            }
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableRowWith(((ViewGroup) view).getChildAt(i), text, anyView);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A step of the page's clock, and time for the stand-ins' socket answers (slow on a loaded machine). */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(150);
    }
}
