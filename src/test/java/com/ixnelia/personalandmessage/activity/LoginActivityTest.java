package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.newsService.NewsInList;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.ixnelia.newsandlive.activity.NewsDetailActivity;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.MarketStandInServer;

/**
 * A logged-out user on a news item is sent to log in: the log-in page opens (through the
 * personal module's router); with the account tab a wrong password is refused, the right one logs
 * the user in and the page closes. Its area code comes from the country code list. It also opens
 * from the application's context.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void commentAsksForLogInWhichChecksThePassword() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            String host = "http://127.0.0.1:" + MarketStandInServer.PORT;
            ServerManager.getInstance().setString("news_server", host);
            ServerManager.getInstance().setString("price_server", host);
            NewsInList news = new NewsInList();
            news.m_nid = "yw1";
            Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
            open.putExtra("NEWS_ITEM", news);
            NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
            while (shadowOf(detail).getNextStartedActivity() != null) ; // what the page itself started
            // The page's comment button does this in the trade-book build (is_tradebook; this build
            // sends it to the broker's log-in): the personal module's router opens the log-in page.
            BaseRouteService.LoginActivityIntentMe(detail, 4);
            Intent next = shadowOf(detail).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(4, next.getIntExtra("what", 0));

            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            login.findViewById(R.id.rbRight).performClick();
            ((EditText) login.findViewById(R.id.et_account)).setText("demo");
            ((EditText) login.findViewById(R.id.et_password)).setText("nope");
            login.findViewById(R.id.iv_agree).performClick();
            login.findViewById(R.id.bt_login).performClick();
            waitFor(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(AccountUtils.isLogin(login));
            assertFalse(login.isFinishing());

            ((EditText) login.findViewById(R.id.et_password)).setText("demo123");
            login.findViewById(R.id.bt_login).performClick();
            waitFor(login::isFinishing);
            assertTrue(AccountUtils.isLogin(login));
            assertEquals("10001", JYB_User.getInstance(login).getUid());
            assertTrue(server.requests().contains("POST /jybapp/user/login"));
        } finally {
            server.stop();
        }
    }

    /** The log-in page also opens from a context that is not a page, as the application's. */
    @Test
    public void opensFromTheApplicationContext() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        LoginActivity.intentMe(RuntimeEnvironment.getApplication(), 4);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("what", 0));
    }

    /** The log-in page's area code opens the code list (built-in and stand-in rows); a searched row is chosen. */
    @Test
    public void areaCodeComesFromTheNationCodeList() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
            open.putExtra("what", 4);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
            login.findViewById(R.id.tv_86_layout).performClick();
            ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
            assertEquals(NationCodeListActivity.class.getName(), asked.intent.getComponent().getClassName());

            NationCodeListActivity list = Robolectric.buildActivity(NationCodeListActivity.class, asked.intent).setup().visible().get();
            ListView rows = (ListView) list.binding.pullToRefreshList.getRefreshableView();
            waitFor(() -> rows.getCount() - rows.getHeaderViewsCount() == 13);
            list.binding.searchEdit.setText("Japan");
            assertEquals(1, rows.getCount() - rows.getHeaderViewsCount());
            rows.performItemClick(null, 1, 1);
            assertTrue(list.isFinishing());
            Intent chosen = shadowOf(list).getResultIntent();
            assertEquals("81", chosen.getStringExtra("nation"));
            assertTrue(server.requests().contains("GET /jybapp/Config/NationCodeList"));

            shadowOf(login).receiveResult(asked.intent, shadowOf(list).getResultCode(), chosen);
            assertEquals("+81", ((TextView) login.findViewById(R.id.tv_86)).getText().toString());
        } finally {
            server.stop();
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
