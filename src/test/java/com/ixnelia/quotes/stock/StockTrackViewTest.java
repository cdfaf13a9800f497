package com.ixnelia.quotes.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.view.StockTrackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The analysis tab's broker tracking: given a stock, its holding distribution lists the brokers
 * the stand-in holds it with, each with its part of the issued shares, under the brokers' total;
 * a span of days lists the brokers that added to (left) or cut (right) their holding over it.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTrackViewTest {

    @Test
    public void listsTheBrokersHoldingTheStock() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            StockTrackView track = new StockTrackView(stock);
            track.setStockInfo("E00700", "Tencent");
            LinearLayout brokers = track.findViewById(R.id.llBroker);
            for (int i = 0; i < 100 && brokers.getChildAt(0).findViewById(R.id.tvBorkerName) == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(1, brokers.getChildCount());
            View row = brokers.getChildAt(0);
            assertEquals("Harbour Securities", text(row, R.id.tvBorkerName));
            assertEquals("0.13%", text(row, R.id.tvBrokerValue));
            assertEquals("Brokers' total holding: 0.13%", text(track, R.id.chiguzongbili));
        } finally {
            server.stop();
        }
    }

    @Test
    public void fiveDaysListTheNetBuyers() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity stock = Robolectric.buildActivity(Activity.class).setup().get();
            StockTrackView track = new StockTrackView(stock);
            track.setStockInfo("E00700", "Tencent");
            track.findViewById(R.id.rbFiveDay).performClick();
            LinearLayout buyers = track.findViewById(R.id.leftLL);
            for (int i = 0; i < 100 && buyers.getChildCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(1, buyers.getChildCount());
            assertEquals("Harbour Securities", text(buyers.getChildAt(0), R.id.brokerName));
            assertEquals("0.130%", text(buyers.getChildAt(0), R.id.chigu_biandong));
            assertEquals(0, ((LinearLayout) track.findViewById(R.id.rightLL)).getChildCount());
        } finally {
            server.stop();
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
