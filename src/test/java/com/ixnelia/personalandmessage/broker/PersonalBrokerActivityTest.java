package com.ixnelia.personalandmessage.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.MarketStandInServer;
import unnamed.AccountManager;
import unnamed.QuoteCommonUtils;
import unnamed.ServiceLocator;

/**
 * The broker build's personal centre, as the title bars' person icon opens it
 * (QuoteCommonUtils.openPersonal) for a broker without a trade module: logged out it offers log-in
 * and hides the account, and its privacy row opens the privacy page; logged in it shows the account,
 * the quote level and the logout row, and a confirmed logout ends the session and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalBrokerActivityTest {

    @Test
    public void personIconOpensTheCentreAndLogoutClosesIt() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0;
        // a broker build without the trade module: no trade router registered
        java.lang.reflect.Field field = ServiceLocator.class.getDeclaredField("services");
        // The field is read reflectively, so access checks are turned off before reading it.
        field.setAccessible(true);
        // remove returns the router that was registered, which is kept so that finally can
        // register it again.
        IBTradeRouter router = (IBTradeRouter) ((java.util.Map<?, ?>) field.get(ServiceLocator.getInstance())).remove(IBTradeRouter.class);
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            // openPersonal is given the application, so the started intent is read from the
            // application's shadow.
            QuoteCommonUtils.openPersonal(RuntimeEnvironment.getApplication());
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PersonalBrokerActivity.class.getName(), open.getComponent().getClassName());
            ActivityController<PersonalBrokerActivity> controller = Robolectric.buildActivity(PersonalBrokerActivity.class, open).setup();
            PersonalBrokerActivity page = controller.get();
            // While logged out, the log-in row shows and the account and logout rows are gone.
            assertEquals(View.VISIBLE, page.findViewById(R.id.rl_isloginhide).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.rl_user).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.tv_logout).getVisibility());

            // the privacy row opens the privacy page by its route; its third-party list row opens the list's web page
            page.findViewById(R.id.tv_privacy).performClick();
            Intent gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(BrokerPrivacyGateActivity.class.getName(), gate.getComponent().getClassName());
            BrokerPrivacyGateActivity privacy = Robolectric.buildActivity(BrokerPrivacyGateActivity.class, gate).setup().get();
            // The privacy page's policy row is expected to be hidden when opened from the centre.
            assertEquals(View.GONE, privacy.findViewById(R.id.tv_yin_si_zheng_ce).getVisibility());
            privacy.findViewById(R.id.tv_di_san_fang_xin_xi_gong_xiang_qing_dan).performClick();
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The third-party list's address is matched only as text within the extras' string
            // form, so the check doesn't depend on which extra key carries it; that same string is
            // the failure message.
            assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("third-party-sharing"));

            // putSession's result is cast back to RequestLogin before the demo credentials are
            // filled in.
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            // A one-element array lets both callbacks store the reply from inside lambdas, so
            // either success or failure ends the wait; the assert then requires an m_result of 1.
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(page).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            waitFor(() -> reply[0] != null);
            assertEquals(1, reply[0].m_result);

            // Pausing and resuming the same page makes it show the new session without rebuilding
            // the activity.
            controller.pause().resume();
            assertEquals(View.VISIBLE, page.findViewById(R.id.rl_user).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.rl_isloginhide).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.tv_logout).getVisibility());
            // The quote-level text must begin with the real-time quotes label once logged in.
            assertTrue(((TextView) page.findViewById(R.id.tv_hq_service_qx_text)).getText().toString()
                    .startsWith(page.getString(R.string.persoanl_hangqingzaixian)));

            page.findViewById(R.id.tv_logout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The logout click shows its dialog only after the looper is drained; confirming it
            // ends the session, and the page finishes once that completes.
            page.logoutDialog.findViewById(R.id.tv_comfin).performClick();
            waitFor(page::isFinishing);
            assertTrue(page.isFinishing());
        } finally {
            // Registers the saved router again even when an assertion failed.
            ServiceLocator.getInstance().putService(IBTradeRouter.class, router);
            server.stop();
        }
    }

    /**
     * Polls like the account test's helper but makes no final assertion: on timeout it returns
     * quietly, and the caller's next assertion reports the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
