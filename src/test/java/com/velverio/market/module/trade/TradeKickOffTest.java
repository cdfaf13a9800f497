package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.fennoto.module.tradebase.reconnect.HeartbeatService;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.TradeSocketStandInServer;
import unnamed.CommonDialog;
import unnamed.TradeServiceRouter;
import unnamed.TradeUserSession;

/**
 * The trade server ends the session (a kick-off, TSCI_110_00002): the heartbeat service marks the
 * trade offline, logs out (the line is closed), stops its pings and shows the server's reason over the
 * main tabs; its button goes back to the main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeKickOffTest {

    @Test
    public void kickOffLogsOutStopsThePingsAndTellsTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String broker = app.getString(com.velverio.market.R.string.broker_key);
        // the system's part in a bind: the service is created and its binder handed to the app
        Intent bind = new Intent(app, HeartbeatService.class).putExtra("org", broker);
        HeartbeatService service = Robolectric.buildService(HeartbeatService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, HeartbeatService.class), service.onBind(bind));
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // as the splash (FlashADActivity) marks the app started, so the main tabs stay open
            MarketApplication.flag_is_app_restart = 0;
            // held here, as the system holds the page on screen (the app keeps a weak reference)
            MainTabActivity main = TradeTestLogIn.logIn("80001234", "trade123");
            waitFor(() -> service.timer != null);

            assertEquals(1, trade.kickOff("80001234", "TSCI_110_00002", "Logged in on another device"));
            waitFor(() -> service.kickOffDialog != null && service.kickOffDialog.isShowing()
                    && !TradeServiceRouter.getInstance().isConnect(broker));
            CommonDialog dialog = service.kickOffDialog;
            assertTrue(dialog.isShowing());
            assertEquals("The connection was broken, please log in again", dialog.contentView.getText().toString());
            assertFalse(TradeServiceRouter.getInstance().isConnect(broker));
            assertFalse(TradeUserSession.isUserLoggedIn(broker, ""));
            assertNull(service.timer);

            shadowOf(app).clearNextStartedActivities();
            dialog.confirmButton.performClick();
            idle(0.5);
            assertFalse(dialog.isShowing());
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(main.isFinishing());
        } finally {
            service.stopHeartbeatTimer();
            trade.stop();
        }
    }

    /** Runs the main looper until the condition holds (the server's push comes on its own thread). */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        long end = Waits.deadline();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) idle(0.2);
    }
}
