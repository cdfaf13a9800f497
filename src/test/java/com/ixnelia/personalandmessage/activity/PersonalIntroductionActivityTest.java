/*
 * Logs in against MarketStandInServer, opens the personal data page from the centre, then opens
 * the introduction editor from the data page and replaces the text. The data page is kept as an
 * ActivityController so it can be paused and resumed after the editor finishes, which shows
 * whether it picks up the saved value. The editor's intent is used again to build a second editor
 * after the locally stored introduction is cleared. The text that second editor shows therefore
 * has to come from the server.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.shareprefe.JYB_User;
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

/**
 * The introduction page, as the personal data page's introduction row opens it after a log-in:
 * it shows the server's introduction, and a changed text is saved on the server and shown back on
 * the data page.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalIntroductionActivityTest {

    @Test
    public void savesTheChangedIntroduction() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            BaseRouteConfig.startPersonalActivity();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PersonalActivity me = Robolectric.buildActivity(PersonalActivity.class, open).setup().get();
            RequestLogin login = (RequestLogin) JybApiUtils.putSession(me, new RequestLogin());
            login.m_userName = "demo";
            login.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(me).loginInternal(login, "", r -> reply[0] = r, r -> reply[0] = r);
            idleUntil(() -> reply[0] != null);
            me.findViewById(R.id.rl_user).performClick();
            ActivityController<PersonDataActivity> data = Robolectric.buildActivity(PersonDataActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();

            data.get().findViewById(R.id.rl_jianjie).performClick();
            Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PersonalIntroductionActivity page = Robolectric.buildActivity(PersonalIntroductionActivity.class, edit).setup().get();
            EditText input = page.findViewById(R.id.input_content);
            // The wait is on a non-empty field, so an empty introduction on the server would time
            // out here.
            idleUntil(() -> input.getText().length() > 0);
            assertEquals("Long-term investor in Hong Kong tech", input.getText().toString());

            input.setText("Index fund");
            // The counter reads length over cap: "Index fund" is 10 characters and 50 is the cap
            // the page shows.
            assertEquals("10/50 characters", ((TextView) page.findViewById(R.id.inputLength)).getText().toString());
            page.findViewById(R.id.tv_right_title).performClick();
            // Waiting on isFinishing gives the save time to complete before the checks that
            // follow.
            idleUntil(page::isFinishing);
            assertTrue(page.isFinishing());
            // The editor is expected to store the new text locally under u_jianjie as well.
            assertEquals("Index fund", JYB_User.getInstance(page).getString("u_jianjie", ""));

            // the data page shows the saved text when it comes back, and the server holds it
            data.pause().resume();
            assertEquals("Index fund", ((TextView) data.get().findViewById(R.id.tv_jianjie)).getText().toString());
            // With u_jianjie cleared, the second editor cannot take the text from local storage,
            // so the check below rests on what the server returns.
            JYB_User.getInstance(page).setString("u_jianjie", "");
            // The same intent is reused, because the editor needs only what the data page put on
            // it.
            PersonalIntroductionActivity again = Robolectric.buildActivity(PersonalIntroductionActivity.class, edit).setup().get();
            EditText fetched = again.findViewById(R.id.input_content);
            idleUntil(() -> fetched.getText().length() > 0);
            assertEquals("Index fund", fetched.getText().toString());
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
