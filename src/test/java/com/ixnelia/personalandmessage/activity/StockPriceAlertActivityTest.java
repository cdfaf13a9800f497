/*
 * Tests price alerts for a logged-in user against a local server and a quote server. The first
 * test starts the app from its splash page and waits for the market socket to log in. It then logs
 * the account in, opens the alert page through BaseRouteService, saves a rise-to alert, and
 * deletes it from the list by a swipe and its Delete button. Next it saves a fall-to alert and
 * deletes it on the edit page. The second test needs no server: a fall-to price at or above the
 * latest price is refused as the field loses focus. All waits go through waitFor, which idles the
 * main looper while polling.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelix.PullToRefreshSwipeListView;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * A price alert, as the stock page's route opens it for a logged-in user: a rise-to price is set
 * for a stock; "my alerts" then lists the stock with its quote; a swipe to the left shows the
 * row's delete button, which removes the alert from the list and from the server; the list's edit
 * page deletes the alerts whose rows are ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class StockPriceAlertActivityTest {

    @Test
    public void setsListsAndDeletesAlerts() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketRdsStandInServer quotes = MarketRdsStandInServer.start();
        try {
            String host = "http://127.0.0.1:" + MarketStandInServer.PORT;
            // Both addresses are set to the same local host, so the quote detail and the alert
            // requests reach the same server.
            ServerManager.getInstance().setString("price_server", host);
            ServerManager.getInstance().setString("f10_server", host);
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
            FlashADActivity start = Robolectric.buildActivity(FlashADActivity.class).setup().get();
            // Waits until MarketSocketService reports it has logged in before the account log-in
            // and the alert pages are used.
            waitFor(() -> MarketSocketService.getInstance().isLogined());
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            // Both callbacks store the reply, so the wait ends whichever one runs.
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            waitFor(() -> reply[0] != null);

            // The splash page recorded starts of its own, so the queue is cleared first. That way
            // the next read returns the route's intent.
            shadowOf(start).clearNextStartedActivities();
            BaseRouteService.StockPriceAlertActivityIntentMe(start, "Tencent Holdings", "E00700", "388", "2.1", "stock");
            Intent open = shadowOf(start).getNextStartedActivity();
            StockPriceAlertActivity page = Robolectric.buildActivity(StockPriceAlertActivity.class, open).setup().get();
            waitFor(() -> !page.loadingDialog.isShowing());
            // The change argument "2.1" passed to the route is shown with a sign and percent as
            // "+2.1%".
            assertEquals("+2.1%", ((TextView) page.findViewById(R.id.tv_zdf)).getText().toString());
            // A rise-to price of 400 is typed and its toggle switched on before the save button is
            // pressed.
            page.highpriceEt.setText("400");
            page.highToggleBtn.performClick();
            page.endBtn.performClick();
            // The page finishes once the save is answered, and the toast confirms it.
            waitFor(page::isFinishing);
            assertEquals("Alert set", ShadowToast.getTextOfLatestToast());

            // The title's right button still records its start on the finishing page, and the list
            // page is built from that intent.
            page.findViewById(R.id.tv_right_title).performClick();
            Intent next = shadowOf(page).getNextStartedActivity();
            PersonSetPriceAlertActivity alerts = Robolectric.buildActivity(PersonSetPriceAlertActivity.class, next).setup().get();
            // The pull-to-refresh wrapper holds the ListView whose children are the alert rows.
            ListView list = ((PullToRefreshSwipeListView) alerts.findViewById(R.id.rtfl_lv)).getRefreshableView();
            waitFor(() -> row(list) != null);
            View row = row(list);
            assertEquals("Tencent Holdings", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

            // A leftward drag across the row's middle: down at x 250, move to 150 after 20 ms, up
            // at 60 after 40 ms. That is 190 pixels in all, enough to reveal the row's delete
            // button.
            int y = row.getTop() + row.getHeight() / 2;
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 60, y, 0));
            View delete = button(row, "Delete");
            assertTrue(delete.isShown());
            delete.performClick();
            // The toast comes first and the row's removal follows, so the two are waited for in
            // order.
            waitFor(() -> "Deleted".equals(ShadowToast.getTextOfLatestToast()));
            waitFor(() -> row(list) == null);

            // the server no longer holds the alert: the stock's page opens with no rise-to price
            BaseRouteService.StockPriceAlertActivityIntentMe(alerts, "Tencent Holdings", "E00700", "388", "2.1", "stock");
            // The route's start was recorded on the list page, so the new alert page is built from
            // the intent read off that page.
            StockPriceAlertActivity again = Robolectric.buildActivity(StockPriceAlertActivity.class, shadowOf(alerts).getNextStartedActivity()).setup().get();
            waitFor(() -> !again.loadingDialog.isShowing());
            // An empty rise-to field shows that the server no longer returns the deleted alert.
            assertEquals("", again.highpriceEt.getText().toString());

            // a fall-to alert, deleted on the list's edit page after ticking its row
            again.lowpriceEt.setText("350");
            again.lowToggleBtn.performClick();
            again.endBtn.performClick();
            waitFor(again::isFinishing);
            // Built with no intent, this list page loads the alerts afresh, now holding the
            // fall-to alert just saved.
            PersonSetPriceAlertActivity alerts2 = Robolectric.buildActivity(PersonSetPriceAlertActivity.class).setup().get();
            waitFor(() -> row(alerts2.myListView) != null);
            alerts2.rightTitle.performClick();
            PersonEditPriceListActivity edit = Robolectric.buildActivity(PersonEditPriceListActivity.class, shadowOf(alerts2).getNextStartedActivity()).setup().get();
            waitFor(() -> edit.listView.getChildCount() > 0);
            // Ticking the first child makes the delete button count the ticked rows, here one.
            edit.listView.performItemClick(edit.listView.getChildAt(0), 0, 0);
            assertEquals("Delete(1)", edit.deleteButton.getText().toString());
            edit.findViewById(R.id.delete_all).performClick();
            // The hidden bottom bar marks the end of the delete, after which the adapter must be
            // empty.
            waitFor(() -> edit.bottomBar.getVisibility() == View.GONE);
            assertEquals(0, edit.listView.getAdapter().getCount());
        } finally {
            // Both servers are stopped even when an assertion fails.
            quotes.stop();
            server.stop();
        }
    }

    @Test
    public void aFallToPriceNotBelowTheLatestIsRefusedWithItsReason() {
        // The extras are set directly, with no server, giving a latest price of "388".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StockPriceAlertActivity.class)
                .putExtra("name", "Tencent Holdings").putExtra("code", "E00700").putExtra("zxj", "388").putExtra("zdf", "2.1");
        StockPriceAlertActivity page = Robolectric.buildActivity(StockPriceAlertActivity.class, open).setup().get();
        page.lowpriceEt.setText("400");
        // The focus listener is called by hand with hasFocus false, as when the user leaves the
        // field. The 400 typed is not below 388, so the toggle stays off and the refusal toast
        // names the reason.
        page.lowpriceEt.getOnFocusChangeListener().onFocusChange(page.lowpriceEt, false);
        assertFalse(page.lowToggleBtn.isChecked());
        assertEquals(page.getString(R.string.zhang_jia_notice4), ShadowToast.getTextOfLatestToast());
    }

    /** The list's first alert row, or null. */
    private static View row(ListView list) {
        // Only the visible children are searched, and those without a shown tv_name, such as the
        // list's header or footer, are skipped. Null therefore means no alert row is on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.isShown()) return list.getChildAt(i);
        }
        return null;
    }

    /** The view in group whose text is text. */
    private static View button(View view, String text) {
        // The search is depth-first and returns the first match in pre-order. contentEquals
        // compares the text whatever CharSequence type the view holds.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 50 ms and idles the main looper until the deadline or the condition. A
        // condition already true returns at once.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a deadline that passes first fails
        // with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }
}
