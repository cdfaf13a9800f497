/*
 * Checks the trade tab's log-in flow for an account marked for fingerprint log-in. The main
 * activity is built, the fingerprint preference is stored under the current account and its
 * preferred log-in name, and the biometric shadow is set able to authenticate; only then is the
 * trade tab clicked. find searches the trade tab fragment's children for a page type, and this
 * file's own idle advances the main looper. Only the market server runs, and no trade log-in
 * happens.
 */
package com.velverio.market.module.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.hardware.biometrics.BiometricManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennoto.loginmodule.AlphaTradeFingerprintLoginFragment;
import com.fennoto.loginmodule.AlphaTradeLoginFragment;
import com.fennoto.loginmodule.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Shadows;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.BrokerAccountSession;
import unnamed.TradePrefs;

/**
 * An account that turned fingerprint log-in on gets the fingerprint log-in page on the trade tab;
 * its "more" link offers the trade account log-in, which brings the password log-in page.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginPageTest {

    @Test
    public void theTradeTabOffersFingerprintThenPasswordLogIn() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        try {
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            // The idle runs the main activity's start-up before the current account is read.
            idle(2);
            String key = BrokerAccountSession.getCurrentAccount();
            // The preference and the biometric shadow are both set before the trade tab is
            // clicked, the point at which this test expects the fingerprint page to be chosen.
            TradePrefs.setLoginFingerprint(key, TradePrefs.getPreferLoginName(key), true);
            ShadowBiometricManager biometric = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
            biometric.setCanAuthenticate(true);
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(2);

            // The trade tab is found by its fragment tag "trade", and the log-in pages are
            // searched among its child fragments.
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("trade");
            AlphaTradeFingerprintLoginFragment page = find(tab, AlphaTradeFingerprintLoginFragment.class);
            assertNotNull("the tab shows the fingerprint log-in page", page);
            assertEquals("Log in with fingerprint", ((TextView) page.getView().findViewById(R.id.tv_fingerprint)).getText().toString());

            page.getView().findViewById(R.id.tv_more).performClick();
            idle(1);
            // getLatestPopupWindow returns the most recent popup shown in the application, so it
            // is read right after the more click and its idle.
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull("more opens the log-in choices", popup);
            popup.getContentView().findViewById(R.id.tv_account_login).performClick();
            idle(2);
            assertNotNull("the trade account log-in brings the password page", find(tab, AlphaTradeLoginFragment.class));
        } finally {
            market.stop();
        }
    }

    /**
     * Returns the first child fragment of tab that is an instance of type, or null when there is
     * none. Only direct children are searched, unlike the recursive find in HoldSettingPageTest.
     */
    private static <T> T find(Fragment tab, Class<T> type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * Advances the main looper's clock by the given seconds and runs what falls due in that time;
     * for example, 2 gives 2000 ms. The 30 ms sleep then gives other threads a moment before the
     * next step.
     */
    private static void idle(double seconds) throws Exception {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
