/*
 * Logs in from the account-safety page against MarketStandInServer, opens the cancellation page
 * from its row, ticks the first reason and confirms, then waits for the session to end. Unlike the
 * other files, it builds AccountSafeActivity directly instead of through a route, and it does not
 * reset MarketApplication.flag_is_app_restart. The next button's enabled state is checked before
 * and after the tick. The confirm dialog's button is looked up by an ID from the common module's R
 * class.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * Account cancellation, as the account-safety page opens it: a reason must be ticked before the
 * application can be sent; once confirmed, the server holds it with the reason and the app logs
 * the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalLogoutActivityTest {

    @Test
    public void appliesWithTheTickedReasonAndLogsOut() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
            RequestLogin login = (RequestLogin) JybApiUtils.putSession(safe, new RequestLogin());
            login.m_userName = "demo";
            login.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(safe).loginInternal(login, "", r -> reply[0] = r, r -> reply[0] = r);
            idleUntil(() -> reply[0] != null);

            safe.findViewById(com.example.personalandmessage.R.id.rl_cac).performClick();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // visible() attaches the window so the RecyclerView can be laid out, and the idle runs
            // any posted work before the reasons are counted.
            PersonalLogoutActivity page = Robolectric.buildActivity(PersonalLogoutActivity.class, open).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView reasons = page.findViewById(R.id.recycler_view);
            // Six reasons are expected after a single idle with no sleep, so the list cannot
            // depend on a network reply.
            assertEquals(6, reasons.getAdapter().getItemCount());
            // With no reason ticked, the next button stays disabled.
            assertFalse(page.findViewById(R.id.bt_next).isEnabled());

            // measure(0, 0) passes an UNSPECIFIED spec (MeasureSpec value 0) on both sides, so the
            // list sizes to its content. It is then laid out 1080 wide and 1000 high, which gives
            // position 0 a view holder.
            reasons.measure(0, 0);
            reasons.layout(0, 0, 1080, 1000);
            reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_container).performClick();
            assertTrue(page.findViewById(R.id.bt_next).isEnabled());
            page.findViewById(R.id.bt_next).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            // Clicking the dialog's tv_checkMore confirms the application.
            confirm.findViewById(com.evdevan.comm.R.id.tv_checkMore).performClick();

            // The wait is on the session ending rather than on a reply, so both the request and
            // the log-out have to finish before the deadline.
            idleUntil(() -> !AccountUtils.isLogin(page));
            // showedToast matches any toast shown during the test, not only the latest, so a later
            // toast does not hide this one.
            assertTrue(ShadowToast.showedToast("cancellation of 10001 applied: No longer trading"));
        } finally {
            server.stop();
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
