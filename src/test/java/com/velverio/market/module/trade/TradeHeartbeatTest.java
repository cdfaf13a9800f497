package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.fennoto.module.tradebase.reconnect.HeartbeatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.TradeSocketStandInServer;
import unnamed.TradeServiceRouter;
import unnamed.TradeUserSession;

/**
 * After the trade log-in the app binds the trade heartbeat (TradeBasePresenterFactory.preparePage binds
 * HeartbeatService): every 10 s it pings the trade server, and when the server drops the line the
 * unanswered ping makes it reconnect the session (TradePresenter: new socket, challenge, the
 * reconnect request with the log-in's session), after which the pings go on.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeHeartbeatTest {

    @Test
    public void heartbeatRunsAfterLogInAndADroppedLineIsReconnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String broker = app.getString(com.velverio.market.R.string.broker_key);
        // the system's part in a bind: the service is created and its binder handed to the app
        Intent bind = new Intent(app, HeartbeatService.class).putExtra("org", broker);
        HeartbeatService service = Robolectric.buildService(HeartbeatService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, HeartbeatService.class), service.onBind(bind));
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            TradeTestLogIn.logIn("80001234", "trade123");
            waitFor(() -> service.timer != null);
            assertEquals(broker, service.brokerKey);

            waitFor(() -> trade.heartbeats() >= 1);
            assertTrue(trade.heartbeats() >= 1);

            trade.dropConnections();
            waitFor(() -> trade.requests().contains("reconnect 80001234") && TradeServiceRouter.getInstance().isConnect(broker));
            assertTrue(trade.requests().contains("reconnect 80001234"));
            int before = trade.heartbeats();
            waitFor(() -> trade.heartbeats() > before);
            assertTrue(trade.heartbeats() > before);
            assertTrue(TradeUserSession.isUserLoggedIn(broker, ""));
        } finally {
            service.stopHeartbeatTimer();
            trade.stop();
        }
    }

    /** Runs the main looper until the condition holds; the heartbeat ticks every 10 s of real time. */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 90_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) idle(0.2);
    }
}
