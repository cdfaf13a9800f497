package com.ixnelia.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdevan.comm.service.newsService.ChannelDetailInList;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The news search page (SearchNewsShowActivity): typed text lists the news server's matching
 * channels and tags, also when the user's subscribed channels could not be had as it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchNewsShowActivityTest {

    @Test
    public void aSearchListsTheChannelsWhenTheSubscribedOnesFailedToLoad() throws Exception {
        // the news server is not up yet as the page opens: its subscribed channels fail to load
        SearchNewsShowActivity page = Robolectric.buildActivity(SearchNewsShowActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        MarketStandInServer server = MarketStandInServer.start();
        try {
            page.searchEdit.setText("tech");
            waitFor(() -> page.resultList.getAdapter().getCount() > 0);
            assertEquals("Tech", ((ChannelDetailInList) page.resultList.getAdapter().getItem(0)).m_title);
        } finally {
            server.stop();
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
