package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * A concept block's stocks (MarketBlockGaiNianListActivity, opened as a row of the concept ranking opens it): each
 * row shows the stock's code as the other lists do, and the header's "Price" column orders the list by price.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketBlockGaiNianListActivityTest {

    @Test
    public void thePriceColumnOrdersByPriceAndRowsShowTheCodes() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Activity ranking = Robolectric.buildActivity(Activity.class).setup().get();
            MarketBlockGaiNianListActivity.intentMe(ranking, "Artificial intelligence", "GN001", "mkt_hk", "");
            Intent started = shadowOf(ranking).getNextStartedActivity();
            MarketBlockGaiNianListActivity page = Robolectric.buildActivity(MarketBlockGaiNianListActivity.class, started).setup().visible().get();
            RecyclerView list = page.findViewById(R.id.recycler_block);
            // first by change, the highest first: SenseTime +6.20%, Baidu +4.10%
            assertEquals("SenseTime 00020.HK|Baidu 09888.HK|", waitForRows(list, "SenseTime 00020.HK|"));

            TextView priceColumn = null;
            ViewGroup header = page.findViewById(R.id.rl_title);
            for (int i = 0; i < header.getChildCount(); i++) {
                TextView column = (TextView) header.getChildAt(i);
                if (page.getString(R.string.market_block_column_price).equals(column.getText().toString())) priceColumn = column;
            }
            assertNotNull(priceColumn);
            priceColumn.performClick();
            // by price, the highest first: Baidu 88.10, SenseTime 1.45
            assertEquals("Baidu 09888.HK|SenseTime 00020.HK|", waitForRows(list, "Baidu 09888.HK|"));
        } finally {
            server.stop();
        }
    }

    /** The list's rows as "name code|" once they start with first (or when the wait ends). */
    private static String waitForRows(RecyclerView list, String first) throws InterruptedException {
        String rows = "";
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !rows.startsWith(first); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                text.append(((TextView) row.findViewById(R.id.tv_gainian_name)).getText()).append(' ')
                        .append(((TextView) row.findViewById(R.id.tv_gainian_code)).getText()).append('|');
            }
            rows = text.toString();
        }
        return rows;
    }
}
