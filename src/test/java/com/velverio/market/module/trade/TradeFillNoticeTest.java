package com.velverio.market.module.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import com.fennoto.module.tradebase.reconnect.HeartbeatService;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.TradeSocketStandInServer;
import unnamed.CommonDialog;

/**
 * The trade server pushes a fill of one of today's orders (today_trade_notify): the heartbeat
 * service shows it over the main tabs in the broker's words (the trade-base provider's
 * OrderNotifyFormatter): "Trade reminder", the account, the side, the stock, the order's and the
 * fill's quantities and the fill price.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeFillNoticeTest {

    @Test
    public void aPushedFillIsShownInTheBrokersWords() throws Exception {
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
            MainTabActivity main = TradeTestLogIn.logIn("80001234", "trade123");
            TradeTestLogIn.waitFor(() -> service.timer != null);

            // the pending TENCENT buy (O1001, 100 at 360.00) fills 40 at 359.80
            assertEquals(1, trade.fillOrder("80001234", "O1001", 40, 359.80));
            TradeTestLogIn.waitFor(() -> notice() != null);
            CommonDialog notice = notice();
            String text = notice.contentView.getText().toString();
            assertTrue(text, text.startsWith("Account 80001234, "));
            assertTrue(text, text.endsWith(": Buy (00700.HK)100shares，filled 40shares，filled price 359.80"));
            assertTrue(main.getWindow().getDecorView().isShown());
        } finally {
            service.stopHeartbeatTimer();
            trade.stop();
        }
    }

    /** The order notice on screen, titled as the broker titles a fill. */
    private static CommonDialog notice() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof CommonDialog && d.isShowing()
                && "Trade reminder".equals(((CommonDialog) d).titleView.getText().toString()) ? (CommonDialog) d : null;
    }
}
