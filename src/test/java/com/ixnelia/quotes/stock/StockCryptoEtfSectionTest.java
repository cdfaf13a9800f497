/*
 * Starts a MarketStandInServer and loads its HK spot and fund-day replies through the
 * CryptoETFMainActivityTest helpers. It then inflates the section layout into a bare
 * AppCompatActivity and wires the view model's two LiveData streams to the view holder before
 * asking for either list. Next it polls until both RecyclerViews have laid-out rows or
 * Waits.deadline() passes, and asserts on those rows in adapter order. The server is stopped in
 * finally, so a failed assertion does not leave it running.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.cryptoETF.activity.CryptoETFMainActivityTest;
import com.ixnelia.quotes.cryptoETF.viewholder.StockAnalysisFragmentCryptoETFViewHolder;
import com.ixnelia.quotes.cryptoETF.viewmodel.StockAnalysisCryptoETFViewModel;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The analysis tab's crypto ETF section, made and fed as StockAnalysisFragment.loadCryptoEtfData
 * does: the fund tracking lists the days held newest first with the day's net buying (the
 * coins added at the day's price), and the cumulative list its spans with the coins added.
 */
@RunWith(RobolectricTestRunner.class)
public class StockCryptoEtfSectionTest {

    @Test
    public void sectionListsTheFundsDailyAndCumulativeBuying() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // Both helpers run before the activity exists, so the server already answers when the
            // model's requests go out.
            CryptoETFMainActivityTest.holdHkSpot(server);
            CryptoETFMainActivityTest.holdFundDays(server);
            AppCompatActivity stock = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            View section = LayoutInflater.from(stock).inflate(R.layout.fragment_stock_analysis_cryptoetf, null);
            stock.setContentView(section);
            StockAnalysisCryptoETFViewModel model = new ViewModelProvider(stock).get(StockAnalysisCryptoETFViewModel.class);
            StockAnalysisFragmentCryptoETFViewHolder holder = new StockAnalysisFragmentCryptoETFViewHolder(stock, section, "E03042", model);
            // The activity is the lifecycle owner, and setup() has already brought it to resumed,
            // so values the model posts reach the holder straight away.
            model.getMStockfundCumulative().observe(stock, holder::setStockfundCumulative);
            model.getMStockfundTracking().observe(stock, holder::setStockfundTracking);
            model.getStockfundCumulative("E03042", 1);
            model.getStockfundTracking("E03042", 1);

            RecyclerView days = section.findViewById(R.id.recyclerViewdata);
            RecyclerView spans = section.findViewById(R.id.recyclerViewtotal);
            // The loop waits for child views rather than item counts because the checks below read
            // getChildAt, which needs laid-out rows. If the deadline passes first, the assertions
            // report the missing rows instead of the test hanging.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && (days.getChildCount() == 0 || spans.getChildCount() == 0); ) {
                idle();
            }
            assertEquals(5, days.getAdapter().getItemCount());
            // Child 0 is the top row; with the days ordered newest first, it is the latest day
            // held.
            View newest = days.getChildAt(0);
            assertEquals("2026/12/15", text(newest, R.id.cetf_data_date));
            assertEquals("+1.01M", text(newest, R.id.cetf_data_net));
            assertEquals("2026/12/14", text(days.getChildAt(1), R.id.cetf_data_date));

            // The quantity header sits outside both lists, so it is read from the section root.
            assertEquals("Buy/sell quantity(BTC)", text(section, R.id.cetf_total_head_num));
            assertEquals(5, spans.getAdapter().getItemCount());
            assertEquals("Last 1 days", text(spans.getChildAt(0), R.id.cetf_total_span));
            // Span amounts are shown signed with two decimals, and the first two spans carry
            // different totals.
            assertEquals("+10.00", text(spans.getChildAt(0), R.id.cetf_total_num));
            assertEquals("+50.00", text(spans.getChildAt(1), R.id.cetf_total_num));
        } finally {
            server.stop();
        }
    }

    /**
     * The cast throws ClassCastException if the id is not a TextView, and findViewById yields null
     * if the id is absent from the view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The real sleep gives the network thread time to deliver. idleFor then runs work posted to
     * the main looper and advances its clock 100 ms, so delayed posts run as well.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
