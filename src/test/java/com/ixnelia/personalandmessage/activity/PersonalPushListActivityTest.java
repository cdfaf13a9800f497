/*
 * Covers the push list page in three cases: a logged-in user's price alerts from
 * MarketStandInServer, a type whose server cannot be reached, and the row binder on its own. The
 * page's items list mixes PushTimeBean headers and PushMessageBean rows, with each minute's header
 * followed by that minute's messages. The first test reads items directly for their order, then
 * lays out the RecyclerView to click a real row and the delete-all button. Unlike the helpers in
 * the other files, this file's waitFor fails the test itself when the condition is still false at
 * the deadline.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.BaseBindingViewHolder;
import com.example.personalandmessage.R;
import com.example.personalandmessage.databinding.PersonalPushListItemBinding;
import com.ixnelia.personalandmessage.bean.PushMessageBean;
import com.ixnelia.personalandmessage.bean.PushTimeBean;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;

import standin.MarketStandInServer;
import unnamed.AccountManager;
import unnamed.MessageBadgeManager;
import unnamed.PushMessageBinder;

/**
 * The push list of a type, as the message centre's route opens it for a logged-in user: the
 * type's messages from the server under a header per minute, newest first; a tap marks a message
 * read; the price alerts' "delete all" clears them, and the list then says there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPushListActivityTest {

    @Test
    public void listsGroupsReadsAndClearsPriceAlerts() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            // The log-in goes through price_server and the list through f10_server, so both are
            // pointed at the same local port.
            ServerManager.getInstance().setString("f10_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            // The log-in finishes before the page is opened, so the page already sees the session
            // when it is created.
            waitFor(() -> reply[0] != null);

            BaseRouteService.PersonalPushListActivityStartActivity(RuntimeEnvironment.getApplication(), MessageBadgeManager.STOCK_PRICE_REMIND, "");
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PersonalPushListActivity.class.getName(), open.getComponent().getClassName());
            PersonalPushListActivity page = Robolectric.buildActivity(PersonalPushListActivity.class, open).setup().visible().get();
            // The five entries are two headers and three messages.
            waitFor(() -> page.items.size() == 5);

            // 10:05 first, then the 09:30 minute's two alerts in the server's order
            assertEquals("2026-12-15 10:05", ((PushTimeBean) page.items.get(0)).time);
            assertEquals("Meituan rose 5% today", ((PushMessageBean) page.items.get(1)).message);
            assertEquals("2026-12-15 09:30", ((PushTimeBean) page.items.get(2)).time);
            assertEquals("HSBC fell below 98.00", ((PushMessageBean) page.items.get(3)).message);
            assertEquals("Tencent rose above 420.00", ((PushMessageBean) page.items.get(4)).message);

            RecyclerView list = page.findViewById(R.id.recycler_view);
            // EXACTLY specs give the list a fixed 1080x1920 size, so findViewByPosition(1) returns
            // a laid-out row instead of null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View row = list.getLayoutManager().findViewByPosition(1);
            assertEquals("Meituan rose 5% today", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            // Both checks below run without idling, so recording p103 in readPushIds and flagging
            // the bean read have to happen synchronously on the tap.
            row.findViewById(R.id.rl_container).performClick();
            assertTrue(page.readPushIds.contains("p103"));
            assertTrue(((PushMessageBean) page.items.get(1)).isReaded);

            page.findViewById(R.id.btn_deleteall).performClick();
            // Deleting goes through the server, so items empties only once the reply has been
            // handled, and the blank label is waited for after that.
            waitFor(() -> page.items.isEmpty());
            TextView blank = page.findViewById(R.id.tv_content);
            waitFor(() -> blank.isShown());
            // This is the price-alert type's own empty text, not the network error the next test
            // expects.
            assertEquals("No price alerts yet", blank.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void showsTheErrorWhenTheServerCannotBeReached() throws Exception {
        MarketApplication.flag_is_app_restart = 0;
        // nothing listens on port 1: the request fails, and the page shows the network error instead of rows
        ServerManager.getInstance().setString("f10_server", "http://127.0.0.1:1");
        // No log-in is done and MarketStandInServer is not started in this test.
        BaseRouteService.PersonalPushListActivityStartActivity(RuntimeEnvironment.getApplication(), MessageBadgeManager.XI_TONG_TONG_ZHI, "");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PersonalPushListActivity page = Robolectric.buildActivity(PersonalPushListActivity.class, open).setup().visible().get();
        TextView blank = page.findViewById(R.id.tv_content);
        waitFor(() -> blank.isShown());
        assertEquals(LanguageTransferUtils.getInstance(RuntimeEnvironment.getApplication()).BASE_NET_WORK_ERROR3, blank.getText().toString());
        // The failure icon must show along with the error label, and no rows may have been built.
        assertTrue(page.findViewById(R.id.iv_fail).isShown());
        assertTrue(page.items.isEmpty());
    }

    @Test
    public void aDataNoticeWithoutATitleDoesNotShowTheTitleOfTheRowBefore() {
        // The binder is built without an activity or a request, with an empty HashSet as its third
        // argument.
        PushMessageBinder binder = new PushMessageBinder(MessageBadgeManager.TYPE_DATA_NOTICE, RuntimeEnvironment.getApplication(), new HashSet<>());
        // The FrameLayout is only a parent for inflation and is never attached.
        BaseBindingViewHolder<PersonalPushListItemBinding> row = binder.createViewHolder(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), new FrameLayout(RuntimeEnvironment.getApplication()));
        // The bean's third argument is the title that titleText shows.
        binder.bind(row, new PushMessageBean("p201", "2026-12-15 10:05", "Short selling in HK stocks",
                "Tencent short selling rose to 12%", "ShortSellingHKStocks", "", false));
        assertEquals("Short selling in HK stocks", row.getBinding().titleText.getText().toString());

        // the row is used again for a notice that has no title of its own
        binder.bind(row, new PushMessageBean("p202", "2026-12-15 10:06", "",
                "HSBC's major shareholder raised its stake", "ShareholderEquityChange", "", false));
        // Binding the same holder a second time is what happens when RecyclerView reuses a row.
        // The title view stays visible but must be emptied, so the earlier notice's title does not
        // appear under the new one.
        assertEquals(View.VISIBLE, row.getBinding().titleText.getVisibility());
        assertEquals("", row.getBinding().titleText.getText().toString());
    }

    /**
     * Checks first, then alternates a 50 ms sleep with idling the main looper until the condition
     * holds or Waits.deadline passes.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout fails here with "timed out" rather than at some later, less clear assertion.
        assertTrue("timed out", done.getAsBoolean());
    }
}
