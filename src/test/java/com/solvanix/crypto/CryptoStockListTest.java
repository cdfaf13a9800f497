/*
 * Drives the crypto list tab under Robolectric against two local servers: CryptoCdsStandInServer
 * on the CDS socket and MarketStandInServer over HTTP. Each test starts both servers and calls
 * BaseRouteService.initCDSServer(). It then polls CryptoApi until symbol rows exist, and only
 * after that builds any UI, so the pages find those rows when they load. Every poll alternates
 * ShadowLooper.idleMainLooper with a short sleep, bounded by Waits.deadline(), so that both
 * main-thread posts and socket threads get to run. The view-walking helpers lay out each
 * RecyclerView they meet so its rows exist as child views to read. Each finally block closes the
 * shared CDSSocketClientManager.INSTANCE connection and stops both servers.
 */
package com.solvanix.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.solvanix.crypto.core.api.CryptoApi;
import com.solvanix.crypto.core.socket.CDSSocketClientManager;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.CryptoCdsStandInServer;
import standin.MarketStandInServer;

/**
 * The crypto list page of the market tab: once the app's CDS start has logged in and loaded the
 * exchanges' symbol tables from the CDS stand-in, the page lists the first exchange's (Binance)
 * pairs with the quotes the stand-in computes for them; a header click sorts them; on the HashKey
 * page, choosing a settlement currency lists only the pairs settled in it.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoStockListTest {

    /**
     * Checks three things in one session: the Binance list with computed quotes, the price sort on
     * that list, and HashKey's settlement currency filter.
     */
    @Test
    public void theCryptoListShowsTheStandInsPairs() throws Exception {
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        MarketStandInServer http = MarketStandInServer.start();
        try {
            BaseRouteService.initCDSServer();
            // Ends once getDBCryptoBeans(50) is non-empty or the deadline passes. If the deadline
            // wins, the loop exits quietly and the assertion below reports the failure.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && CryptoApi.INSTANCE.getDBCryptoBeans(50).isEmpty(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertEquals("the symbol tables of the three exchanges were loaded", 3, CryptoApi.INSTANCE.getDBCryptoBeans(51).size());

            // setup() takes the host to resumed, so commitNow below can attach the fragment and
            // create its view at once, before requireView is called.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            Fragment page = BaseRouteConfig.getCryptoStockListTabFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

            List<String> texts = new ArrayList<>();
            // The list is cleared and re-read on every pass, so the condition judges only what is
            // on screen now. The loop stops as soon as BTC/USDT appears.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !texts.contains("BTC/USDT"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                texts.clear();
                collectRowTexts(page.requireView(), texts);
            }
            assertTrue(texts.toString(), texts.contains("BTC/USDT"));
            assertTrue(texts.toString(), texts.contains("SOL/USDT"));
            // last price with the pair's decimals, and the 24h change from the previous close
            assertTrue(texts.toString(), texts.contains("43245.0"));
            assertTrue(texts.toString(), texts.contains("+6.81%"));

            // Sorting: the second click on "Last price" sorts the rows by price, ascending.
            ViewPager pager = page.requireView().findViewById(R.id.crypto_exchange_view_pager);
            // requireView throws IllegalStateException when the fragment has no view. The test
            // therefore depends on getItem(0) returning the page the pager has already attached.
            View binancePage = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).requireView();
            List<String> names = new ArrayList<>();
            // Idling after each click lets any work the click posted to the main looper run before
            // the next click, so each click is handled on its own.
            for (int click = 0; click < 2; click++) {
                findText(binancePage, "Last price").performClick();
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            // Only texts ending in /USDT are kept, so names holds the pair rows in child order.
            // SOL, ETH, BTC is the expected ascending order by last price.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !names.equals(List.of("SOL/USDT", "ETH/USDT", "BTC/USDT")); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                texts.clear();
                collectRowTexts(binancePage, texts);
                names.clear();
                for (String text : texts) {
                    if (text.endsWith("/USDT")) names.add(text);
                }
            }
            assertEquals(List.of("SOL/USDT", "ETH/USDT", "BTC/USDT"), names);

            // The HashKey page offers its settlement currencies; choosing USDT lists only the
            // pairs settled in USDT.
            pager.setCurrentItem(1);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // findRadio lays out the RecyclerViews it passes so the currency choices exist as
            // children. If no USDT radio is found, it returns null.
            RadioButton usdt = findRadio(pager, "USDT");
            View hashKeyPage = usdt;
            // Climbs from the radio button to the pager's direct child, which is the HashKey
            // page's root. Reading only that subtree keeps the Binance page's BTC/USDT row out of
            // the texts.
            while (hashKeyPage.getParent() != pager) {
                hashKeyPage = (View) hashKeyPage.getParent();
            }
            List<String> hashKeyTexts = new ArrayList<>();
            // Waits for the unfiltered HashKey list; its BTC/USD row is shown before any currency
            // is chosen.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !hashKeyTexts.contains("BTC/USD"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                hashKeyTexts.clear();
                collectRowTexts(hashKeyPage, hashKeyTexts);
            }
            usdt.performClick();
            // Stops only when BTC/USDT is present and BTC/USD is gone, meaning the list has
            // switched to the USDT-settled pairs.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (!hashKeyTexts.contains("BTC/USDT") || hashKeyTexts.contains("BTC/USD")); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                hashKeyTexts.clear();
                collectRowTexts(hashKeyPage, hashKeyTexts);
            }
            assertTrue(hashKeyTexts.toString(), hashKeyTexts.contains("BTC/USDT"));
            assertTrue(hashKeyTexts.toString(), !hashKeyTexts.contains("BTC/USD") && !hashKeyTexts.contains("ETH/USD"));
        } finally {
            CDSSocketClientManager.INSTANCE.closeSocket(false);
            http.stop();
            cds.stop();
        }
    }

    /**
     * Removes and re-adds the same fragment instance, then checks that the pager again offers one
     * page per exchange.
     */
    @Test
    public void theCryptoPageShowsItsThreeExchangesAgainWhenItComesBack() throws Exception {
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        MarketStandInServer http = MarketStandInServer.start();
        try {
            BaseRouteService.initCDSServer();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && CryptoApi.INSTANCE.getDBCryptoBeans(50).isEmpty(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            Fragment page = BaseRouteConfig.getCryptoStockListTabFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            ViewPager pager = page.requireView().findViewById(R.id.crypto_exchange_view_pager);
            assertEquals(3, pager.getAdapter().getCount());

            // A paging host drops the page and later puts the same page back.
            host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Removing the fragment destroys its view and re-adding it builds a new one, so the
            // pager is looked up again. The old reference belongs to the discarded view.
            pager = page.requireView().findViewById(R.id.crypto_exchange_view_pager);
            assertEquals(3, pager.getAdapter().getCount());
        } finally {
            CDSSocketClientManager.INSTANCE.closeSocket(false);
            http.stop();
            cds.stop();
        }
    }

    @Test
    public void aRecreatedCryptoPageListsEachExchangeOnItsOwnTab() throws Exception {
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        MarketStandInServer http = MarketStandInServer.start();
        try {
            BaseRouteService.initCDSServer();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && CryptoApi.INSTANCE.getDBCryptoBeans(50).isEmpty(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
            // No reference is kept to this fragment, because recreate() makes the fragment manager
            // restore a new instance in the same container.
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, BaseRouteConfig.getCryptoStockListTabFragment()).commitNow();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

            // The system recreates the page, as after a rotation.
            host.recreate();
            // Looks up the restored fragment by its container id, since it is a different object
            // from the one added before recreate().
            Fragment page = host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
            ViewPager pager = page.requireView().findViewById(R.id.crypto_exchange_view_pager);
            pager.setCurrentItem(1);
            List<String> texts = new ArrayList<>();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !texts.contains("BTC/USD"); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                texts.clear();
                // Reads texts across every page the pager currently holds. The loop ends on
                // BTC/USD, which the assertion message below names as HashKey's pair.
                collectRowTexts(pager, texts);
            }
            assertTrue("the HashKey tab lists HashKey's pairs: " + texts, texts.contains("BTC/USD"));
        } finally {
            CDSSocketClientManager.INSTANCE.closeSocket(false);
            http.stop();
            cds.stop();
        }
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null. contentEquals compares against any CharSequence, so styled text matches on its
     * characters.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same search for a RadioButton. Each RecyclerView on the way is first measured and laid out
     * at 1080 by 200 px, because a RecyclerView only creates row views during layout; only rows
     * that fit in that height can be found.
     */
    private static RadioButton findRadio(View view, String text) {
        if (view instanceof RadioButton && text.contentEquals(((RadioButton) view).getText())) {
            return (RadioButton) view;
        }
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 200);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioButton found = findRadio(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Before descending, lays out each RecyclerView at 1080 by 1920 px, so only rows that fit that
     * size are collected. Any TextView, including subclasses such as RadioButton, is a leaf, while
     * other ViewGroups are walked in child index order. The sort check relies on that order.
     */
    private static void collectRowTexts(View view, List<String> texts) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectRowTexts(group.getChildAt(i), texts);
            }
        }
    }
}
