/*
 * Launches the directors page from a plain activity through its start helper, with a running
 * MarketStandInServer, and polls until the adapter has rows. It inflates rows through the adapter
 * and reads them via data binding. It then taps a name and reads the résumé popup that the tap
 * shows. The server is stopped in finally.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.databinding.StockDsggPopupwindosLayoutBinding;
import com.ixnelia.quotes.databinding.StockF10DsggActivityMoreItemBinding;
import com.ixnelia.quotes.stock.activity.StockF10DSGGActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * A Hong Kong stock's directors page lists the server's directors and senior managers (post, sex,
 * age, pay or "--", the day appointed); tapping a name shows that person's résumé.
 */
@RunWith(RobolectricTestRunner.class)
public class StockF10DSGGActivityTest {

    @Test
    public void listsTheDirectorsAndShowsAResume() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            StockF10DSGGActivity.start(stock, "E00700", "mkt_hk", new ItemBaseInfo("E00700", "Tencent", ""));
            StockF10DSGGActivity page = Robolectric.buildActivity(StockF10DSGGActivity.class, shadowOf(stock).getNextStartedActivity()).setup().visible().get();
            // The wait ends at the first row, or at Waits.deadline(); a reply that never comes
            // shows up as a count failure below.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && page.adapter.getCount() == 0; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(3, page.adapter.getCount());
            assertEquals("Appointed", page.binding.tvDateTitle.getText().toString());
            // A null convertView forces a fresh row inflated under the list view, so the binding
            // read back belongs to that row alone.
            View row = page.adapter.getView(0, null, page.binding.listView);
            StockF10DsggActivityMoreItemBinding cells = DataBindingUtil.getBinding(row);
            assertEquals("Chairman", cells.h.getText().toString());
            assertEquals("2004/06/16", cells.d.getText().toString());
            // Pay is shown abbreviated with an M suffix.
            assertEquals("32.1M", cells.f.getText().toString());
            StockF10DsggActivityMoreItemBinding third = DataBindingUtil.getBinding(page.adapter.getView(2, null, page.binding.listView));
            // A person with no pay figure gets "--" in the pay column.
            assertEquals("--", third.f.getText().toString());

            // Tapping the name cell shows a PopupWindow. The application shadow's
            // getLatestPopupWindow returns the last one shown, so no other popup may open between
            // the tap and this read.
            cells.e.performClick();
            PopupWindow resume = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The popup's content view carries the binding of the résumé layout, which holds both
            // the name and the résumé text.
            StockDsggPopupwindosLayoutBinding text = DataBindingUtil.getBinding(resume.getContentView());
            assertEquals("Ma Wei", text.tvName.getText().toString());
            assertEquals("Founder; chairman since listing.", text.tvResume.getText().toString());
        } finally {
            server.stop();
        }
    }
}
