/*
 * Covers the pages a logged-in user reaches when QuoteCommonUtils opens Hong Kong or US quotes
 * with the server type set to 0. Each test logs in first through the shared logIn helper against a
 * local MarketStandInServer. The u_phone_verified flag decides which page the test builds from the
 * recorded intent. enterCheckedCode answers the captcha and SMS steps with codes the server
 * recorded. Outcomes are read from the user's stored preferences, the latest toast or dialog, and
 * the server's request log. The button helper finds dialog buttons by their text, and waitFor
 * pumps the main looper until a condition holds.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.captcha.CaptchaDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;
import unnamed.AccountManager;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;

/**
 * The quote applications of a logged-in user, as the home menu (Hong Kong) and the market's US
 * index open them when the server type is 0: with a verified phone the phone's SMS code is
 * checked and the Hong Kong service asked for; without one (Hong Kong or US) the number is bound first. The
 * server refuses the service unpaid. Logging out from the page's log-in-again tip resets the chosen
 * trade type, though the page has closed by the time the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginedOpenPermissionTest {

    @Test
    public void hongKongWithPhoneOffersThePurchaseWhenRefused() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Application app = logIn();
            // With the phone marked verified, the test expects openHkTrade to start
            // LoginedAndHadPhoneOpenActivity.
            JYB_User.getInstance(app).setInt("u_phone_verified", 1);
            MarketTabConfig.hkServerType = 0;
            // Opened with the application context, so the started intent is taken from the
            // application's shadow.
            QuoteCommonUtils.openHkTrade(app, false, 0);
            LoginedAndHadPhoneOpenActivity page = Robolectric.buildActivity(LoginedAndHadPhoneOpenActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();

            enterCheckedCode(server, page, page.findViewById(R.id.bt_getcode), "13911112222");
            page.findViewById(R.id.bt_next).performClick();
            // The permission is stored per user under UserHKPermission plus the user id. The test
            // waits for it to become -4 before looking for the purchase dialog.
            waitFor(() -> JPreferences.getInstance(page).getInt("UserHKPermission" + AccountUtils.getUserId(page), 0) == -4);

            // The latest dialog is taken to be the purchase offer; its confirm button is found by
            // the BASE_ENSURE text.
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            button(offer.getWindow().getDecorView(), LanguageTransferUtils.getInstance(page).BASE_ENSURE).performClick();
            // Confirming must start Level2Activity, checked by class name, with the intent
            // recorded on the application.
            Intent level2 = shadowOf(app).getNextStartedActivity();
            assertNotNull(level2);
            assertEquals("com.ixnelia.h5andpay.activity.Level2Activity", level2.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void usWithoutPhoneBindsTheNumberThenApplies() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Application app = logIn();
            // Unverified phone, so openUsTrade is expected to start
            // LoginedAndNoPhoneOpenUSActivity, the page that binds a number first.
            JYB_User.getInstance(app).setInt("u_phone_verified", 0);
            MarketTabConfig.usServerType = 0;
            // A bare activity plays the market page, so the intent openUsTrade starts is recorded
            // on its shadow.
            Activity market = Robolectric.buildActivity(Activity.class).setup().get(); // the market page's index row
            QuoteCommonUtils.openUsTrade(market, false, "", false);
            LoginedAndNoPhoneOpenUSActivity page = Robolectric.buildActivity(LoginedAndNoPhoneOpenUSActivity.class,
                    shadowOf(market).getNextStartedActivity()).setup().get();

            String phone = "13922223333";
            enterCheckedCode(server, page, page.findViewById(R.id.bt_getcode), phone);
            page.findViewById(R.id.bt_next).performClick();
            // Finishing follows the server's answer. The checks below confirm that binding stored
            // the phone and set the verified flag before the unpaid refusal toast.
            waitFor(page::isFinishing);
            assertEquals(phone, JYB_User.getInstance(app).getString("u_phone", ""));
            assertEquals(1, JYB_User.getInstance(app).getInt("u_phone_verified", 0));
            assertEquals("The service has not been paid for", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void hongKongWithoutPhoneBindsTheNumberThenApplies() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Application app = logIn();
            JYB_User.getInstance(app).setInt("u_phone_verified", 0);
            // Resetting the permission to 0 ensures that the -4 awaited below was written during
            // this test, not left by an earlier one.
            JPreferences.getInstance(app).setInt("UserHKPermission" + AccountUtils.getUserId(app), 0); // not refused yet
            MarketTabConfig.hkServerType = 0;
            Activity home = Robolectric.buildActivity(Activity.class).setup().get(); // the home menu's row
            QuoteCommonUtils.openHkTrade(home, false, 0);
            LoginedAndNoPhoneOpenActivity page = Robolectric.buildActivity(LoginedAndNoPhoneOpenActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();

            String phone = "13933334444";
            enterCheckedCode(server, page, page.findViewById(R.id.bt_getcode), phone);
            page.findViewById(R.id.bt_next).performClick();
            // Waits on the stored permission rather than the page, then checks that the bind saved
            // the number and that a dialog is showing.
            waitFor(() -> JPreferences.getInstance(page).getInt("UserHKPermission" + AccountUtils.getUserId(page), 0) == -4);
            assertEquals(phone, JYB_User.getInstance(app).getString("u_phone", ""));
            assertEquals(1, JYB_User.getInstance(app).getInt("u_phone_verified", 0));
            assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the purchase offer
        } finally {
            server.stop();
        }
    }

    @Test
    public void loggingOutFromTheLoginAgainTipResetsTheTradeChoice() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            Application app = logIn();
            JYB_User.getInstance(app).setInt("u_phone_verified", 0);
            JPreferences.getInstance(app).setInt("UserHKPermission" + AccountUtils.getUserId(app), 0); // not refused yet
            // HK is stored as the chosen trade type so that the reset to MN after logout can be
            // observed.
            JPreferences.getInstance(app).setString("flag_user_choose_tradeType", "HK");
            MarketTabConfig.hkServerType = 0;
            Activity home = Robolectric.buildActivity(Activity.class).setup().get(); // the home menu's row
            QuoteCommonUtils.openHkTrade(home, false, 0);
            ActivityController<LoginedAndNoPhoneOpenActivity> controller = Robolectric.buildActivity(
                    LoginedAndNoPhoneOpenActivity.class, shadowOf(home).getNextStartedActivity()).setup();
            LoginedAndNoPhoneOpenActivity page = controller.get();

            // Calls the page's result handler directly with -491, as the code request's answer,
            // with no server call; this puts the log-in-again tip on the page.
            page.onSuccessClick(-491, "", false); // the code request answered: log in again
            TextView tip = page.findViewById(R.id.tv_alert);
            ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
            // Confirms the logout dialog through its BASE_ENSURE button; the page must already be
            // finishing right after.
            button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LanguageTransferUtils.getInstance(page).BASE_ENSURE).performClick();
            assertTrue(page.isFinishing());
            // The page is driven through pause, stop and destroy before the server answers, so the
            // trade type must still be reset after the page is gone.
            controller.pause().stop().destroy();
            waitFor(() -> "MN".equals(JPreferences.getInstance(app).getString("flag_user_choose_tradeType", "")));
            // The server log must show a request whose path ends in /jybapp/user/logout.
            assertTrue(server.requests().stream().anyMatch(r -> r.endsWith(" /jybapp/user/logout")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void phoneBindingOffersTheCodeForAWholeNumberAndCountsDown() throws Exception {
        // Needs no server, because only local state is checked: the button's enabled state and its
        // countdown text.
        LoginedOpenActivity page = Robolectric.buildActivity(LoginedOpenActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.et_ph)).setText("13944445555");
        Button getCode = page.findViewById(R.id.bt_getcode);
        // With a whole 11-digit number typed, the get-code button is enabled.
        assertTrue(getCode.isEnabled());

        // Calls the handler as if the captcha passed and the SMS code was sent, which is what
        // starts the countdown.
        page.onSuccessClick(0, "", true); // the picture code passed, the SMS code sent
        // The label expected one second into the countdown: CHONG_XIN_HUO_QU followed by 59S.
        String oneSecondOn = LanguageTransferUtils.getInstance(page).CHONG_XIN_HUO_QU + "59S";
        waitFor(() -> oneSecondOn.contentEquals(getCode.getText()));
        // Zeroes the page's countdownSeconds field after the label has been checked.
        page.countdownSeconds = 0;
    }

    /**
     * Logs the demo user in directly through AccountManager against the local server and waits for
     * either callback. The price_server setting must come first so the login reaches this server.
     */
    private static Application logIn() throws InterruptedException {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        Application app = RuntimeEnvironment.getApplication();
        ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
        RequestLogin request = (RequestLogin) JybApiUtils.putSession(app, new RequestLogin());
        request.m_userName = "demo";
        request.m_passowrd = "demo123";
        final Response[] reply = new Response[1];
        AccountManager.initWithContext(app).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
        waitFor(() -> reply[0] != null);
        return app;
    }

    /** The number typed, the picture code answered, the SMS code typed in. */
    private static void enterCheckedCode(MarketStandInServer server, Activity page, View getCode, String phone) throws Exception {
        ((EditText) page.findViewById(R.id.et_ph)).setText(phone);
        // Clicking get-code leads the server to issue a captcha for the number, which the wait
        // below watches for.
        getCode.performClick();
        waitFor(() -> server.captchaFor(phone) != null);
        // The captcha dialog is taken as the latest dialog and cast to CaptchaDialog, so a
        // different latest dialog would fail this cast.
        CaptchaDialog captcha = (CaptchaDialog) ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(com.velverio.market.R.id.et_captcha)).setText(server.captchaFor(phone));
        captcha.findViewById(com.velverio.market.R.id.bt_captcha_ok).performClick();
        // Waits for both the SMS code and the dialog closing, so the code typed next goes into the
        // page, not the dialog.
        waitFor(() -> server.smsCodeFor(phone) != null && !captcha.isShowing());
        ((EditText) page.findViewById(R.id.et_code)).setText(server.smsCodeFor(phone));
    }

    /**
     * Searches the view tree depth first and returns the first Button whose text equals the given
     * text, or null when no button matches.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = button(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /**
     * Polls every 50 ms until Waits.deadline(), idling the main looper after each sleep so
     * delivered responses run, then asserts once more so a timeout fails with "timed out".
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
