package com.fennoto.css.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.h5andpay.activity.Level2Activity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat's answer to a payment reaches the app's wxapi screen, which passes it on to the page that
 * paid (the Level 2 purchase page, opened by a logged-in user's "buy Level 2"): a failure is shown
 * there, a cancel only closes the screen. Nothing is paid: no answer here says paid.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private static Level2Activity openLevel2Page() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        MarketAuthorityUtils.gotoBuyLevel2Page(RuntimeEnvironment.getApplication());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Level2Activity page = Robolectric.buildActivity(Level2Activity.class, open).setup().get();
        page.progressBar.setVisibility(View.VISIBLE); // waiting for the payment
        return page;
    }

    private static WXPayEntryActivity answer(int errCode) {
        Intent fromWeChat = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        fromWeChat.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        fromWeChat.putExtra("_wxapi_baseresp_errcode", errCode);
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aFailedPaymentIsShownOnThePayingPage() {
        Level2Activity page = openLevel2Page();
        assertTrue(answer(-1).isFinishing());
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertEquals(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_PAY_FAIL,
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledPaymentOnlyClosesTheScreen() {
        Level2Activity page = openLevel2Page();
        assertTrue(answer(-2).isFinishing());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertNull(ShadowToast.getLatestToast());
    }
}
