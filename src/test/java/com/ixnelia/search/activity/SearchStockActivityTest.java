/*
 * Tests SearchStockActivity opened with from set to 1, after clearing flag_is_app_restart. One
 * test types a query matching a stock held on the market server and checks that the tapped row is
 * handed back as the activity result. The other presses and releases the voice button without
 * speech and checks the toast that follows.
 */
package com.ixnelia.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.module_search.R;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * The stock picker (SearchStockActivity) as a list page opens it (from 1): typed text lists the
 * stand-in's matching stocks; a tapped row goes back to the page as the result (code and name).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchStockActivityTest {

    @Test
    public void pickedStockIsReturned() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            // The picked row must come back with exactly this code and name, as stockCode and
            // stockName.
            server.holdSearchStock("E00005", "HSBC Holdings", "2");
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchStockActivity.class).putExtra("from", 1);
            SearchStockActivity page = Robolectric.buildActivity(SearchStockActivity.class, open).setup().get();

            page.searchEdit.setText("hsbc");
            ListView list = page.findViewById(R.id.lv_stock_search);
            // Polls until the adapter holds at least two items. The assertEquals after it also
            // rules out extra matches.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && list.getAdapter().getCount() < 2; ) { // the row and the footer
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            }
            assertEquals(2, list.getAdapter().getCount());
            // getView with no convertView builds the row fresh, so its text can be read without
            // the list laying it out.
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("HSBC Holdings", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

            // The tap is expected to finish the page at once with RESULT_OK and the two extras,
            // read back through the activity's shadow.
            row.performClick();
            assertTrue(page.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
            assertEquals("E00005", shadowOf(page).getResultIntent().getStringExtra("stockCode"));
            assertEquals("HSBC Holdings", shadowOf(page).getResultIntent().getStringExtra("stockName"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void holdingTheVoiceButtonListens() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchStockActivity.class).putExtra("from", 1);
        SearchStockActivity page = Robolectric.buildActivity(SearchStockActivity.class, open).setup().get();

        // Touch events go straight to the button: DOWN at time 0 must show pressNoticeIcon, and UP
        // at time 10 ends the hold.
        page.voiceButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, page.pressNoticeIcon.getVisibility());
        page.voiceButton.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs posted work so the toast raised after the release exists before its text is read.
        ShadowLooper.idleMainLooper();
        // nothing was said while the button was held
        assertEquals(page.getString(R.string.wei_jian_ce_dao_yuyin), ShadowToast.getTextOfLatestToast());
    }
}
