/*
 * Logs the market socket service in for a user with Hong Kong quote rights, then opens a
 * KlineIndexPopup for EHSI over an anchor view and reads the shown window's content through
 * Robolectric's record of the latest popup. The test polls until the popup's MyCandleChart holds
 * time-sharing data, so the text checks run only after the line has arrived or the deadline has
 * passed. The popup is dismissed at the end of the test body, and the service and server are shut
 * down in finally.
 */
package com.velverio.market.module.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.view.kline.MyCandleChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import unnamed.KlineIndexPopup;

/**
 * The index popup of the watchlist's index bar: opened on the Hang Seng Index, it shows the index's
 * price, change and range and draws its time-sharing line, all from the quote stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class KlineIndexPopupTest {

    @Test
    public void popupShowsTheIndexQuoteAndLine() throws Exception {
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
            user.setString("key_UserName", "demo01");
            // a user with Hong Kong quote rights: index minutes are sent outside the mainland too
            user.setInt("user_hk_powerType", 1);
            Robolectric.buildActivity(FlashADActivity.class).setup();
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !MarketSocketService.getInstance().isLogined(); ) {
                idle();
            }
            assertTrue(MarketSocketService.getInstance().isLogined());

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // The anchor sits in a full-width, 100-pixel-high frame set as the content view, so
            // the popup is shown against a view that is attached to a window.
            FrameLayout page = new FrameLayout(activity);
            View anchor = new View(activity);
            page.addView(anchor, new FrameLayout.LayoutParams(-1, 100));
            activity.setContentView(page);
            KlineIndexPopup popup = new KlineIndexPopup(activity, anchor, false, 0);
            popup.showIndexPopup(anchor, "EHSI");
            assertTrue(popup.isPopupShowing());
            // The content view comes from the application shadow's latest popup window, the one
            // showIndexPopup has just opened.
            PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View content = window.getContentView();
            TextView price = content.findViewById(R.id.tv_xj);
            MyCandleChart chart = content.findViewById(R.id.cv_kline);
            // The loop ends once the chart holds line data or at the deadline; the assertFalse
            // after the text checks reports a timeout.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && chart.isOlEmpty(); ) {
                idle();
            }
            // The price is checked only by prefix, so any decimals after 17640 pass; the message
            // shows the actual text on failure.
            assertTrue(price.getText().toString(), price.getText().toString().startsWith("17640"));
            // The change and percentage agree for a reference price near 17500 (140 / 17500 =
            // 0.80%); the change carries an explicit plus sign and two decimals.
            assertEquals("+140.00", ((TextView) content.findViewById(R.id.tv_zdl)).getText().toString());
            assertEquals("+0.80%", ((TextView) content.findViewById(R.id.tv_zdf)).getText().toString());
            assertEquals("17680.0", ((TextView) content.findViewById(R.id.tv_zg)).getText().toString());
            assertFalse(chart.isOlEmpty());
            popup.dismissPopup();
        } finally {
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    /**
     * Same pacing as in the other panel tests: main-looper work due within 100 ms, then 50 ms of
     * real sleep between polls.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
