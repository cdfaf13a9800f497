package com.ixnelia.quotes.stock.finance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.finance.ui.StockFinanceDetailActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The finance detail page opened on the income statement: its table lists the stand-in's items
 * for all reports, newest first; the back arrow goes to the report before; "Annual" keeps the
 * annual reports, and the year-on-year switch shows each item's change against the year before.
 */
@RunWith(RobolectricTestRunner.class)
public class StockFinanceDetailActivityTest {

    @Test
    public void showsTheStatementByReportAndItsYearOnYearChange() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            // The four reports are held newest first, and each row's values follow the same order,
            // so 661.5e9 belongs to 2025-12-31 and 600e9 to 2024-12-31.
            server.holdFinanceStatement("E00700", 2, "HKD", new String[]{"2025-12-31", "2025-06-30", "2024-12-31", "2024-06-30"}, new int[]{5, 2, 5, 2});
            server.holdFinanceStatementRow("E00700", 2, "Revenue", 661.5e9, 320e9, 600e9, 300e9);
            server.holdFinanceStatementRow("E00700", 2, "Net profit", 187.3e9, 90e9, 200e9, 80e9);
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            StockFinanceDetailActivity.Companion.intentMe(stock, new ItemBaseInfo("E00700", "Tencent", ""), "lrb");
            // intentMe starts the page from the plain host activity; the started intent is taken
            // back from that activity's shadow and built, so the page gets the extras the helper
            // put in.
            StockFinanceDetailActivity page = Robolectric.buildActivity(StockFinanceDetailActivity.class, shadowOf(stock).getNextStartedActivity()).setup().get();
            RecyclerView rows = page.findViewById(R.id.recyclerView);
            // Three rows: a date row at position 0 and the two held items below it, in the order
            // they were held.
            waitFor(() -> rows.getAdapter().getItemCount() == 3);
            TextView date = page.findViewById(R.id.tv_finance_header_date);
            assertEquals("2025-12-31 All", date.getText().toString());
            assertEquals("2025-12-31", row(rows, 0, false));

            page.findViewById(R.id.iv_left).performClick();
            assertEquals("2025-06-30 All", date.getText().toString());
            assertEquals("2025-06-30", row(rows, 0, false));

            page.findViewById(R.id.rb_year).performClick();
            waitFor(() -> date.getText().toString().endsWith("Annual"));
            assertEquals("2025-12-31 Annual", date.getText().toString());
            page.findViewById(R.id.rl_tongbi).performClick();
            // Revenue against the annual report a year before gives (661.5 − 600) / 600 = 10.25%,
            // and net profit gives (187.3 − 200) / 200 = −6.35%.
            assertEquals("10.25%", row(rows, 1, true));
            assertEquals("-6.35%", row(rows, 2, true));
        } finally {
            server.stop();
        }
    }

    /** The value (or the change) of the table's row at the position. */
    private static String row(RecyclerView rows, int position, boolean change) {
        // Builds and binds a holder of its own for the position instead of reading laid-out
        // children, so any row can be read whether or not it is on screen.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(position));
        rows.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(change ? R.id.tv_finacelist_bfb : R.id.tv_finance_row_value)).getText().toString();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Sleeps, then runs 100 ms of the main looper, until the condition holds or the deadline
        // from Waits passes; on a timeout it returns quietly, leaving the assertions after it to
        // fail.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }
}
