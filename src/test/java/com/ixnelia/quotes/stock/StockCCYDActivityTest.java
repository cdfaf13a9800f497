/*
 * Opens StockCCYDActivity for one stock through its launch method and waits for the moves list to
 * fill from MarketStandInServer. It checks the first move's brokers and type, then clicks the move
 * and checks the broker intent. It then drives the page's date-range dialog: choosing last year
 * and confirming must close the dialog, show today and the date a year back, and send a second
 * GetPositionChange request. moveRequests counts those requests in the server's log, so the first
 * load counts as one.
 */
package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.activity.StockCCYDActivity;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * A stock's holding moves between brokers (the last three years by default) list the stand-in's
 * recent moves, newest first; a tap on a move's broker opens that broker's holding of the stock; the
 * date-range pop-up's "last year", confirmed, becomes the page's range and asks for the moves again.
 */
@RunWith(RobolectricTestRunner.class)
public class StockCCYDActivityTest {

    @Test
    public void listsRecentMovesAndOpensTheBroker() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            StockCCYDActivity.launch(stock, new ItemBaseInfo("E00700", "Tencent", ""), "E00700");
            StockCCYDActivity page = Robolectric.buildActivity(StockCCYDActivity.class, shadowOf(stock).getNextStartedActivity()).setup().get();
            RecyclerView list = page.findViewById(R.id.recycler_view);
            // Waits until any move arrives or the deadline passes; the next line requires exactly
            // three.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && list.getAdapter().getItemCount() == 0; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(3, list.getAdapter().getItemCount());
            RecyclerView.ViewHolder move = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(move, 0);
            assertEquals("Harbour Securities", text(move.itemView, R.id.tv_ccyd_to_trader));
            assertEquals("Kowloon Brokerage", text(move.itemView, R.id.tv_ccyd_from_trader));
            assertEquals("Transfer in", text(move.itemView, R.id.tv_ccyd_to_type));
            ((View) move.itemView.findViewById(R.id.tv_ccyd_to_trader).getParent()).performClick();
            // The broker page is started from the moves page, so its intent is read from the
            // page's shadow.
            Intent broker = shadowOf(page).getNextStartedActivity();
            assertEquals("B01234", broker.getStringExtra("brokerCode"));

            // the date range (DateRangePopupWindow): "last year", confirmed, is the page's range and reloads it
            page.binding.k.performClick();
            // The preceding click must have shown dateRangeDialog.
            assertTrue(page.dateRangeDialog.isShowing());
            page.dateRangeDialog.binding.lastYearButton.performClick();
            page.dateRangeDialog.binding.confirmButton.performClick();
            assertFalse(page.dateRangeDialog.isShowing());
            // Expected texts come from the test's own clock in the default zone, formatted
            // yyyy/MM/dd; Calendar.add with YEAR -1 keeps month and day, clamping a leap day to
            // the 28th.
            Calendar day = Calendar.getInstance();
            SimpleDateFormat shown = new SimpleDateFormat("yyyy/MM/dd");
            assertEquals(shown.format(day.getTime()), page.binding.l.getText().toString());
            day.add(Calendar.YEAR, -1);
            assertEquals(shown.format(day.getTime()), page.binding.m.getText().toString());
            // Polls until the reload's request is logged; one request is the initial load, so two
            // means the confirm asked again.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && moveRequests(server) < 2; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            // Exactly two, so an extra request logged before this check would fail it.
            assertEquals(2, moveRequests(server));
        } finally {
            server.stop();
        }
    }

    private static long moveRequests(MarketStandInServer server) {
        // Counts each logged request whose text contains GetPositionChange as a substring.
        return server.requests().stream().filter(r -> r.contains("GetPositionChange")).count();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
