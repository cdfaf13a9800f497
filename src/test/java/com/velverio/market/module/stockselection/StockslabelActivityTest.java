/*
 * Opens a stock label's page the way the app does and checks it against a label held on
 * MarketStandInServer. intentMe records an intent on the application's shadow, which is read back
 * and used to build StockslabelActivity so the page receives the label id. The test then polls the
 * inner ListView of the pull-to-refresh view until stock rows load, and checks one row plus the
 * page's title and introduction.
 */
package com.velverio.market.module.stockselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
            server.holdLabel("L001", "Cloud computing", "Companies selling cloud services",
                    new String[]{"E00700", "Tencent", "320.4", "1.25"}, new String[]{"NAAPL", "Apple", "190.5", "-0.8"},
                    new String[]{"B600519", "Moutai", "1700", "0.5"});
            // The "Label" passed here is not what the title is expected to show: the title
            // assertion below expects the name held on the server.
            StockslabelActivity.intentMe(RuntimeEnvironment.getApplication(), "L001", "Label");
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(StockslabelActivity.class, started).setup().get();
            // getRefreshableView gives the ListView inside the pull-to-refresh wrapper. Its
            // adapter is a HeaderViewListAdapter, so rows are counted on the wrapped adapter.
            ListView list = ((com.pulltorefresh.library.PullToRefreshListView) page.findViewById(R.id.listView_subject_stocks_label)).getRefreshableView();
            // Waiting stops as soon as any row exists, so the count of 3 below also checks that
            // all three held stocks are present at that moment.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 0; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            assertEquals(3, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
            // a row shows the stock's name, code, last price and change, as a subject's stock row does
            View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
            assertEquals("Tencent", ((TextView) row.findViewById(R.id.tv_stock_name)).getText().toString());
            // The stock held as "E00700" is expected to show the code "00700.HK". Price and change
            // are checked by prefix and containment, so formatting added around the figures does
            // not break the assertions.
            assertEquals("00700.HK", ((TextView) row.findViewById(R.id.tv_stock_code)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.subject_tocks_item_tv_price)).getText().toString().startsWith("320.4"));
            assertTrue(((TextView) row.findViewById(R.id.tv_zdf)).getText().toString().contains("1.25"));
            assertEquals("Cloud computing", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("Companies selling cloud services",
                    ((TextView) page.findViewById(R.id.tv_subject_stocks_label_introduction)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
