package com.velverio.market.module.buyselldot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.fennoto.loginmodule.R;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.buyselldot.ui.BrokersBuySellDotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.TradeUserSession;

/**
 * The brokers' buy/sell dot page, opened as the chart opens it (intentMe): before the broker's
 * trade is logged in it loads nothing; once logged in (trade tab) it shows the stock's title, the
 * table and the trade account line of the selected day's dots.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokersBuySellDotActivityTest {

    @Test
    public void thePageNeedsTheTradeLoggedIn() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            idle(2);
            ItemBaseInfo info = new ItemBaseInfo();
            info.m_name = "TENCENT";
            BrokersBuySellDotActivity page = open(main, info);
            assertEquals("", text(page, com.velverio.market.R.id.recycleview, 1));

            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(2);
            View login = main.findViewById(R.id.et_account).getRootView();
            ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
            ((EditText) login.findViewById(R.id.et_account)).setText("80001234");
            ((EditText) login.findViewById(R.id.et_pwd)).setText("trade123");
            Thread.sleep(1100);
            login.findViewById(R.id.bt_login).performClick();
            for (int i = 0; i < 50 && !TradeUserSession.isUserLoggedIn(BuySellDotUtils.INSTANCE.getBrokerKey(), ""); i++) idle(0.2);

            page = open(main, info);
            assertTrue(text(page, com.velverio.market.R.id.recycleview, 1).startsWith("Trade account:"));
            assertTrue(((TextView) page.findViewById(com.velverio.market.R.id.tv_title)).getText().toString()
                    .startsWith("Buy/sell points-TENCENT"));
        } finally {
            trade.stop();
            market.stop();
        }
    }

    private static BrokersBuySellDotActivity open(MainTabActivity main, ItemBaseInfo info) throws Exception {
        BrokersBuySellDotActivity.intentMe(main, info, "E00700", "20261215", "day");
        Intent intent = shadowOf(main).getNextStartedActivity();
        BrokersBuySellDotActivity page = Robolectric.buildActivity(BrokersBuySellDotActivity.class, intent).setup().get();
        idle(1);
        return page;
    }

    private static String text(BrokersBuySellDotActivity page, int id, int index) {
        return ((TextView) ((android.view.ViewGroup) page.findViewById(id).getParent()).getChildAt(index)).getText().toString();
    }

    private static void idle(double seconds) throws Exception {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
