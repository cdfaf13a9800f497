/*
 * Drives CryptoChartViewHolder against the CDS server through a real binding and view model. After
 * the CDS socket is up and the 51 beans have loaded, it builds an AppCompatActivity host and
 * inflates CryptoTopChartBinding into it. It then gets a CryptoChartViewModel scoped to that host
 * and has the holder's setData observe the view model's k-line LiveData. getKLineDataInit starts
 * the minute request. Clicking dayRadio starts the day request. waitForBars polls the LiveData
 * after each, and for the second call it is given the first list so it can tell the two results
 * apart.
 */
package com.solvanix.crypto.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.solvanix.crypto.core.api.CryptoApi;
import com.solvanix.crypto.core.model.CryptoItemReport;
import com.solvanix.crypto.core.socket.CDSSocketClientManager;
import com.solvanix.crypto.databinding.CryptoTopChartBinding;
import com.solvanix.crypto.viewmodel.CryptoChartViewModel;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.CryptoCdsStandInServer;
import standin.MarketStandInServer;
import unnamed.KLineEntity;

/**
 * The crypto detail page's chart: the time chart asks the CDS stand-in for minute bars and gets
 * them up to now, the newest closing at the pair's last price; the day radio asks for day bars.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoChartViewHolderTest {

    @Test
    public void theChartGetsTheStandInsBars() throws Exception {
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        MarketStandInServer http = MarketStandInServer.start();
        try {
            BaseRouteService.initCDSServer();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && CryptoApi.INSTANCE.getDBCryptoBeans(51).isEmpty(); ) {
                idle();
            }
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            CryptoTopChartBinding binding = CryptoTopChartBinding.inflate(LayoutInflater.from(host));
            host.setContentView(binding.getRoot());
            CryptoChartViewModel viewModel = new ViewModelProvider(host).get(CryptoChartViewModel.class);
            CryptoChartViewHolder holder = new CryptoChartViewHolder(host, binding,
                    new CryptoItemReport("BTC/USDT", "TBTCUSDT", 43245f), viewModel);
            // The observer is bound to host, so setData receives every list the view model posts
            // while the activity is started.
            viewModel.getKLineData().observe(host, holder::setData);

            holder.getKLineDataInit(false, false);
            List<KLineEntity> bars = waitForBars(viewModel, null);
            assertTrue("minute bars: " + bars.size(), bars.size() > 100);
            KLineEntity newest = bars.get(bars.size() - 1);
            assertEquals(43245.0, newest.getClose(), 1e-6);
            // Timestamps are in seconds, hence the millis / 1000; the newest minute bar must be
            // less than 120 seconds old.
            assertTrue(System.currentTimeMillis() / 1000 - newest.getTimestamp() < 120);

            binding.dayRadio.performClick();
            // Passing the minute list as old makes the wait skip the value LiveData still holds.
            // The comparison is by identity, so a new list with equal content still counts.
            List<KLineEntity> days = waitForBars(viewModel, bars);
            assertEquals(300, days.size());
            // The message carries the first day bar's date number, so a failure shows the value
            // that was below 20000101.
            assertTrue(String.valueOf(days.get(0).getDateNum()), days.get(0).getDateNum() > 20000101);
            assertEquals(43245.0, days.get(days.size() - 1).getClose(), 1e-6);
            // This checks the text of the CDS server's recorded requests, so any request holding
            // the quoted key "hiskline" passes.
            assertTrue(cds.requests().toString(), cds.requests().toString().contains("\"hiskline\""));
        } finally {
            CDSSocketClientManager.INSTANCE.closeSocket(false);
            http.stop();
            cds.stop();
        }
    }

    /**
     * Idles before each read. It returns the first LiveData value that is non-null, non-empty and
     * not the same object as old; with old null, any non-empty list qualifies. At the deadline it
     * throws AssertionError.
     */
    private static List<KLineEntity> waitForBars(CryptoChartViewModel viewModel, List<KLineEntity> old) throws Exception {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until; ) {
            idle();
            List<KLineEntity> value = viewModel.getKLineData().getValue();
            if (value != null && !value.isEmpty() && value != old) {
                return value;
            }
        }
        throw new AssertionError("no bars");
    }

    /**
     * Same pacing as in the router test: 100 ms of main-looper tasks, then 50 ms of real sleep for
     * the socket threads.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
