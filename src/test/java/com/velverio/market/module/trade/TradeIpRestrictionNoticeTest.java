package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeHoldingDetailDialogTest.openAssets;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.IpRestrictionDialog;

/**
 * The CSS log-in limit notice: for an account whose log-in is limited (its user info says so and
 * the trade server's query_userinfo asks for the notice), the assets page opens IpRestrictionDialog
 * with the account's text after a log-in from the app's start; closed with "Don't show again"
 * ticked, it tells the trade server to stop showing it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rTW") // the notice is for users of the trade's default language (LanguageUtils.isDefaultLanguage)
public class TradeIpRestrictionNoticeTest {

    @Test
    public void aLimitedLogInsNoticeIsSetOff() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            trade.account("80001234").ipRestricted("Log-in is limited to your known addresses");
            openAssets();
            waitFor(() -> notice() != null);
            IpRestrictionDialog notice = notice();
            assertTrue("the notice opens on the assets page", notice != null && notice.isShowing());
            assertEquals("Log-in is limited to your known addresses", notice.contentView.getText().toString());
            notice.dontShowLayout.performClick();
            notice.closeView.performClick();
            assertFalse(notice.isShowing());
            waitFor(() -> "N".equals(trade.account("80001234").ipNotice()));
            assertEquals("the trade server is told not to show it again", "N", trade.account("80001234").ipNotice());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    private static IpRestrictionDialog notice() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof IpRestrictionDialog) return (IpRestrictionDialog) d;
        }
        return null;
    }
}
