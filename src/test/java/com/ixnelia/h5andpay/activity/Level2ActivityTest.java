package com.ixnelia.h5andpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The real-time quotes purchase page, as a logged-in user's "buy Level 2" opens it: the pay
 * server's goods page for the user; its payment link starts no payment (nothing is paid here).
 */
@RunWith(RobolectricTestRunner.class)
public class Level2ActivityTest {

    @Test
    public void showsTheGoodsPageAndPaysNothing() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        MarketAuthorityUtils.gotoBuyLevel2Page(RuntimeEnvironment.getApplication());

        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Level2Activity.class.getName(), open.getComponent().getClassName());
        Level2Activity page = Robolectric.buildActivity(Level2Activity.class, open).setup().get();
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        String pay = ServerManager.getInstance().getPayServer();
        assertTrue(loaded, loaded.startsWith(pay + "/Goods/Home?") && loaded.contains("uid=1001") && loaded.contains("from=2"));

        boolean handled = shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                "meltero://Payment?{\"goodstype\":\"level2\",\"price\":\"30\"}");
        assertTrue(handled);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The page asks to call a number; once the call permission is granted, that number is dialled. */
    @Test
    public void callsTheNumberThePageAsksFor() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        Level2Activity page = Robolectric.buildActivity(Level2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Level2Activity.class)).setup().get();
        page.CallPhone("85223456789");
        page.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:85223456789", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
