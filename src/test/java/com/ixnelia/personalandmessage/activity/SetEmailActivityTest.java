/*
 * Opens the bind-email screen through its route and drives the address field and the buttons. The
 * first test runs with no server and checks the code button's enabled state as the address
 * changes, then taps "bind" with no code. The second test answers the send-email request from a
 * local HTTP server, waits for the countdown to disable the button, and edits the address.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.example.personalandmessage.R;
import com.sun.net.httpserver.HttpServer;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The bind-email screen as the app opens it (BaseRouteConfig.startSetEmailActivity, e.g. from the
 * global notification): the code button turns on only for a well-formed address, and "bind"
 * without a code asks for the code; once a code is sent, the button stays off through the
 * countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class SetEmailActivityTest {

    @Test
    public void opensFromTheRouteAndChecksTheInput() {
        // The route starts the screen from the application context, so the intent is read from the
        // application's shadow.
        BaseRouteConfig.startSetEmailActivity("GlobalNotification");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the route starts the screen", next);
        assertEquals(SetEmailActivity.class.getName(), next.getComponent().getClassName());
        // The source passed to the route comes through as the "from_page" extra.
        assertEquals("GlobalNotification", next.getStringExtra("from_page"));

        SetEmailActivity screen = Robolectric.buildActivity(SetEmailActivity.class, next).setup().visible().get();
        EditText email = screen.findViewById(R.id.et_ph);
        Button getCode = screen.findViewById(R.id.bt_getcode);
        // With the field empty the button starts disabled.
        assertFalse(getCode.isEnabled());

        email.setText("not-an-address");
        assertFalse(getCode.isEnabled());

        email.setText("me@example.com");
        // Checked right after setText with no looper idle, so the enabled state changes inside the
        // text-change handling itself.
        assertTrue(getCode.isEnabled());

        screen.findViewById(R.id.bt_next).performClick();
        // Idling runs whatever the click posted, so the layout swap has happened before visibility
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_n2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_n1).getVisibility());
    }

    @Test
    public void editingTheAddressDuringTheCountdownKeepsTheCodeButtonOff() throws Exception {
        // Binds fixed port 8080 on loopback, which the comment names as the app's server address;
        // if the port is already in use, create throws and the test fails before the screen opens.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0); // the app's server address
        server.createContext("/jybapp/AuthenticationService/SendEmail", exchange -> {
            // Replies result 1 with an empty message; the test treats this as a successful send,
            // which starts the countdown.
            byte[] bytes = "{\"result\":1,\"msg\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // Started before the click, so the send request finds the server listening.
        server.start();
        try {
            BaseRouteConfig.startSetEmailActivity("GlobalNotification");
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            SetEmailActivity screen = Robolectric.buildActivity(SetEmailActivity.class, next).setup().visible().get();
            EditText email = screen.findViewById(R.id.et_ph);
            Button getCode = screen.findViewById(R.id.bt_getcode);
            email.setText("me@example.com");
            getCode.performClick();
            // The request runs off the main thread, so this polls until the countdown has disabled
            // the button, and gives up at the Waits deadline.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && getCode.isEnabled(); ) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertFalse("the code is sent and the countdown runs", getCode.isEnabled());

            // A well-formed address turned the button on before the send; here the edit must not
            // turn it back on while the countdown runs.
            email.setText("you@example.com");
            assertFalse(getCode.isEnabled());
        } finally {
            // A delay of zero closes the socket at once and frees port 8080 for other tests.
            server.stop(0);
        }
    }
}
