package com.ixnelia.quotes.quotes.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnelia.quotes.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The futures contracts of a commodity (HKEXFuturesActivity, from its starter as the "other" market
 * page opens it): the exchange's contracts with their quotes (price, change in percent) in the server's order; a tap on the
 * change title sorts them by change, highest first, and a second tap lowest first.
 */
@RunWith(RobolectricTestRunner.class)
public class HKEXFuturesActivityTest {

    @Test
    public void contractsShowTheirQuotesAndSortByChange() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            HKEXFuturesActivity.launch(from, "HSI", "HSI futures");
            Intent next = shadowOf(from).getNextStartedActivity();
            HKEXFuturesActivity page = Robolectric.buildActivity(HKEXFuturesActivity.class, next).setup().visible().get();
            assertEquals("HSI futures", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            RecyclerView list = page.findViewById(R.id.recyclerView);
            assertEquals(Arrays.asList("HSI Dec 26 20150.00", "HSI Jan 27 19900.00", "HSI Mar 27 20500.00"), rows(list, 3));
            // the change in percent of the previous close: 20150 against 20000
            assertEquals("+0.75%", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_zdf)).getText().toString());

            list.findViewById(R.id.tv_title_3).performClick();
            assertEquals(Arrays.asList("HSI Mar 27 20500.00", "HSI Dec 26 20150.00", "HSI Jan 27 19900.00"), rows(list, 3));
            list.findViewById(R.id.tv_title_3).performClick();
            assertEquals(Arrays.asList("HSI Jan 27 19900.00", "HSI Dec 26 20150.00", "HSI Mar 27 20500.00"), rows(list, 3));
        } finally {
            http.stop();
        }
    }

    /** Each contract row's name and price, once the list holds the rows expected (or after 10 s). */
    private static List<String> rows(RecyclerView list, int count) throws Exception {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && list.getAdapter().getItemCount() < count + 1; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int p = 1; p < list.getAdapter().getItemCount(); p++) {
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            rows.add(((TextView) row.findViewById(R.id.tv_stock_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_price)).getText());
        }
        return rows;
    }
}
