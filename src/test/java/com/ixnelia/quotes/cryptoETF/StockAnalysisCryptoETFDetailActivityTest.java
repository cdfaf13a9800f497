package com.ixnelia.quotes.cryptoETF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.cryptoETF.activity.StockAnalysisCryptoETFDetailActivity;
import com.ixnelia.quotes.cryptoETF.viewholder.StockAnalysisFragmentCryptoETFViewHolder;
import com.ixnelia.quotes.cryptoETF.viewmodel.StockAnalysisCryptoETFViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The stock page's crypto ETF section's detail mark opens the fund tracking detail page, which loads
 * the fund's days (newest first in the list, the net buying coloured and signed) and its cumulative
 * buying per span with the coin named in the head.
 */
@RunWith(RobolectricTestRunner.class)
public class StockAnalysisCryptoETFDetailActivityTest {

    @Test
    public void detailMarkOpensTheFundsDaysAndSpans() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            AppCompatActivity stock = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            View section = LayoutInflater.from(stock).inflate(R.layout.fragment_stock_analysis_cryptoetf, null);
            stock.setContentView(section);
            StockAnalysisCryptoETFViewModel model = new ViewModelProvider(stock).get(StockAnalysisCryptoETFViewModel.class);
            new StockAnalysisFragmentCryptoETFViewHolder(stock, section, "E03042", model);
            section.findViewById(R.id.cetf_detail).performClick();
            Intent started = shadowOf(stock).getNextStartedActivity();
            if (started == null) started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(started);

            StockAnalysisCryptoETFDetailActivity page = Robolectric.buildActivity(StockAnalysisCryptoETFDetailActivity.class, started)
                    .setup().visible().get();
            RecyclerView days = page.findViewById(R.id.cetf_detail_tracking_list);
            RecyclerView spans = page.findViewById(R.id.cetf_detail_total_list);
            for (int i = 0; i < 100 && (days.getChildCount() == 0 || spans.getChildCount() == 0); i++) {
                idle();
            }
            assertEquals(5, days.getAdapter().getItemCount());
            assertEquals("2026/12/15", text(days.getChildAt(0), R.id.cetf_data_date));
            assertEquals("+1.01M", text(days.getChildAt(0), R.id.cetf_data_net));
            assertEquals(View.GONE, page.findViewById(R.id.cetf_detail_chart_empty).getVisibility());
            assertEquals("Buy/sell quantity(BTC)", text(page.getWindow().getDecorView(), R.id.cetf_total_head_num));
            assertEquals(5, spans.getAdapter().getItemCount());
            assertEquals("+50.00", text(spans.getChildAt(1), R.id.cetf_total_num));
        } finally {
            server.stop();
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
