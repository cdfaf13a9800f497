package com.velverio.market.module.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennoto.loginmodule.AlphaTradeLoginFragment;
import com.fennoto.module.tradeassets.CommTradeAccountFragment;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeUserSession;

/**
 * After a trade log-in the trade tab, shown again, opens the assets page (CommTradeAccountFragment
 * at TradeConfig.assetsRoute), which shows the account's cash and total assets from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeAssetsPageTest {

    @Test
    public void theTradeTabShowsTheAssetsPageAfterALogIn() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            String broker = RuntimeEnvironment.getApplication().getString(com.velverio.market.R.string.broker_key);
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            idle(2);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(2);
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("trade");
            View login = child(tab, AlphaTradeLoginFragment.class).getView();
            ((CheckBox) login.findViewById(com.fennoto.loginmodule.R.id.cb_agree)).setChecked(true);
            ((EditText) login.findViewById(com.fennoto.loginmodule.R.id.et_account)).setText("80001234");
            ((EditText) login.findViewById(com.fennoto.loginmodule.R.id.et_pwd)).setText("trade123");
            Thread.sleep(1100); // the log-in button takes one tap a second (Throttle)
            login.findViewById(com.fennoto.loginmodule.R.id.bt_login).performClick();
            for (int i = 0; i < 50 && !TradeUserSession.isUserLoggedIn(broker, ""); i++) idle(0.2);
            assertTrue(TradeUserSession.isUserLoggedIn(broker, ""));

            // leave the tab and show it again
            main.findViewById(com.velverio.market.R.id.ll_home).performClick();
            idle(1);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(1);
            CommTradeAccountFragment assets = child(tab, CommTradeAccountFragment.class);
            assertNotNull("the tab shows the assets page", assets);

            // 250,000.00 cash + 200 x 368.40 + 800 x 64.90 in positions
            View page = assets.getView();
            TextView total = page.findViewById(com.fennoto.module.tradeassets.R.id.tv_total_cash);
            for (int i = 0; i < 50 && !"375,600.00".contentEquals(total.getText()); i++) idle(0.2);
            assertEquals("375,600.00", total.getText().toString());
            assertTrue("the cash row shows the balance", shows(page.findViewById(com.fennoto.module.tradeassets.R.id.rv_assetsCard), "250,000.00"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    private static <T extends Fragment> T child(Fragment tab, Class<T> type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void idle(double seconds) throws Exception {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
