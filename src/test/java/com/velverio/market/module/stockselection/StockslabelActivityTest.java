package com.velverio.market.module.stockselection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.stockselection.activity.StockslabelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * A stock label's page asks the subject server (the stand-in) for the label and shows its name,
 * its description and its stocks.
 */
@RunWith(RobolectricTestRunner.class)
public class StockslabelActivityTest {

    @Test
    public void showsTheLabelAndItsStocks() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            server.holdLabel("L001", "Cloud computing", "Companies selling cloud services", "E00700", "NAAPL", "B600519");
            StockslabelActivity.intentMe(RuntimeEnvironment.getApplication(), "L001", "Label");
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(StockslabelActivity.class, started).setup().get();
            ListView list = ((com.pulltorefresh.library.PullToRefreshListView) page.findViewById(R.id.listView_subject_stocks_label)).getRefreshableView();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 0; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            assertEquals(3, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
            assertEquals("Cloud computing", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("Companies selling cloud services",
                    ((TextView) page.findViewById(R.id.tv_subject_stocks_label_introduction)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
