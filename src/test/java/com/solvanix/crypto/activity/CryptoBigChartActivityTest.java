/*
 * Opens the crypto big chart for SOL/USDT against CryptoCdsStandInServer and MarketStandInServer,
 * then checks the title bar and the chart data. Each test runs BaseRouteService.initCDSServer()
 * and waits on a condition first. It then builds the Intent with
 * CryptoBigChartActivity.Companion.intentMe and reads it back from the host's shadow, so the chart
 * starts from the extras the app passes. The second test closes the CDS socket before opening the
 * chart, to check that the page brings a connection back on its own. idle() steps the main looper
 * and sleeps, giving socket threads time to answer.
 */
package com.solvanix.crypto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.solvanix.crypto.R;
import com.solvanix.crypto.core.api.CryptoApi;
import com.solvanix.crypto.core.model.CryptoItemReport;
import com.solvanix.crypto.core.socket.CDSSocketClientManager;
import com.solvanix.crypto.viewmodel.CryptoChartViewModel;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.CryptoCdsStandInServer;
import standin.MarketStandInServer;

/**
 * The crypto big chart, started as the app starts it (intentMe): the pair's name and served last
 * price in the title bar, and the chart's bars from the CDS stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoBigChartActivityTest {

    @Test
    public void theBigChartShowsThePairsQuoteAndBars() throws Exception {
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        MarketStandInServer http = MarketStandInServer.start();
        try {
            BaseRouteService.initCDSServer();
            // Waits until getDBCryptoBeans(51) is non-empty before opening the chart.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && CryptoApi.INSTANCE.getDBCryptoBeans(51).isEmpty(); ) {
                idle();
            }
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // The report carries a price of 0f, so a shown 71.35 must come from the servers and
            // not from the Intent.
            CryptoBigChartActivity.Companion.intentMe(host, new CryptoItemReport("SOL/USDT", "TSOLUSDT", 0f));
            Intent started = shadowOf(host).getNextStartedActivity();
            CryptoBigChartActivity chart = Robolectric.buildActivity(CryptoBigChartActivity.class, started).setup().get();
            TextView price = chart.findViewById(R.id.xianjia);
            // This provider shares the activity's ViewModelStore, so it returns the activity's
            // existing CryptoChartViewModel when one was made with the default key.
            CryptoChartViewModel viewModel = new ViewModelProvider(chart).get(CryptoChartViewModel.class);
            // Keeps looping while either the price text differs from 71.35 or no bars have
            // arrived; it ends when both are in place.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (!"71.35".contentEquals(price.getText()) || viewModel.getKLineData().getValue() == null); ) {
                idle();
            }
            assertEquals("SOL/USDT", ((TextView) chart.findViewById(R.id.text)).getText().toString());
            assertEquals("71.35", price.getText().toString());
            assertTrue(viewModel.getKLineData().getValue().size() > 100);
        } finally {
            CDSSocketClientManager.INSTANCE.closeSocket(false);
            http.stop();
            cds.stop();
        }
    }

    @Test
    public void theBigChartConnectsAgainAfterTheCryptoSocketWasClosed() throws Exception {
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        MarketStandInServer http = MarketStandInServer.start();
        try {
            BaseRouteService.initCDSServer();
            // Waits until the client is really connected, so the close below drops a live
            // connection rather than a pending one.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !CDSSocketClientManager.INSTANCE.checkClientConnect(); ) {
                idle();
            }
            CDSSocketClientManager.INSTANCE.closeSocket(false);
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            CryptoBigChartActivity.Companion.intentMe(host, new CryptoItemReport("SOL/USDT", "TSOLUSDT", 0f));
            CryptoBigChartActivity chart = Robolectric.buildActivity(CryptoBigChartActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            TextView price = chart.findViewById(R.id.xianjia);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && price.getText().length() == 0; ) {
                idle();
            }
            // The served price, as the socket's quote or its latest bar gives it.
            assertTrue("the chart shows a price", price.getText().length() > 0);
            // Parsing with a 0.001 tolerance accepts any textual form of the same value, such as
            // "71.35" or "71.350".
            assertEquals(71.35, Double.parseDouble(price.getText().toString()), 0.001);
        } finally {
            CDSSocketClientManager.INSTANCE.closeSocket(false);
            http.stop();
            cds.stop();
        }
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
