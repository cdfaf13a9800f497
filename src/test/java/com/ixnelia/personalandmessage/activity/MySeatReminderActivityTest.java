/*
 * Starts MarketRdsStandInServer and lets FlashADActivity log the socket service in. It then
 * uploads seat subscriptions for two codes: one broker for E00700 and two for E00005. With the
 * user marked full-tick, the test opens the push list for AN_XIWEI_TONGJI and follows its right
 * title to MySeatReminderActivity, which must show two rows. The right title there starts a second
 * page in edit mode. On that page the first row is checked and the delete button clicked. The
 * server must then hold nothing for the deleted code and the original brokers for the kept one,
 * and the list must shrink to that one row. The socket is closed and the server stopped in the
 * finally block.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.response.RDSYiDongUpJsonSetResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.MarketRdsStandInServer;
import unnamed.MessageBadgeManager;

/**
 * The seat reminders, as the seat-move push list's "my reminders" opens them for a full-tick user:
 * the stocks whose seats the user watches (the quote server's seat subscriptions); in edit mode a
 * checked stock is deleted, and the server then holds only the others.
 */
@RunWith(RobolectricTestRunner.class)
public class MySeatReminderActivityTest {

    @Test
    public void listsTheWatchedStocksAndDeletesACheckedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MarketRdsStandInServer server = MarketRdsStandInServer.start();
        try {
            // The user name is stored before the splash activity runs, so its startup finds it.
            JYB_User.getInstance(app).setString("key_UserName", "demo01");
            // The test relies on FlashADActivity's startup to log the socket service in, then
            // waits for isLogined.
            Robolectric.buildActivity(FlashADActivity.class).setup();
            waitFor(() -> MarketSocketService.getInstance().isLogined());
            final RDSYiDongUpJsonSetResponse[] saved = new RDSYiDongUpJsonSetResponse[1];
            // Only onSuccess is overridden, so a failed upload shows up as a timeout in the wait
            // below.
            RDSRequestUtils.getInstance().upBrokerSeatData("{\"list\":[{\"code\":\"E00700\",\"brokers\":[\"6789\"]},"
                    + "{\"code\":\"E00005\",\"brokers\":[\"2345\",\"1234\"]}]}", new BaseRDSCallBack<RDSYiDongUpJsonSetResponse>() {
                @Override
                public void onSuccess(RDSYiDongUpJsonSetResponse response) {
                    saved[0] = response;
                }
            });
            waitFor(() -> saved[0] != null);
            // a full-tick user, on the full-tick quote address
            String address = ServerManager.getRdsRealOrDelayAddress(app);
            // The flag key ends with the user id, so it applies only to this user.
            JYB_User.getInstance(app).setBoolean("openFullTickMarket" + AccountUtils.getUserId(app), true);
            ServerManager.setRdsRealOrDelayAddress(app, address);

            BaseRouteService.PersonalPushListActivityStartActivity(app, MessageBadgeManager.AN_XIWEI_TONGJI, "");
            // The push list was started with the application context, so its intent comes from the
            // application's shadow.
            PersonalPushListActivity pushList = Robolectric.buildActivity(PersonalPushListActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            pushList.findViewById(R.id.tv_right_title).performClick();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(MySeatReminderActivity.class.getName(), open.getComponent().getClassName());
            MySeatReminderActivity page = Robolectric.buildActivity(MySeatReminderActivity.class, open).setup().visible().get();
            // The second supplier puts the current rows into the timeout message.
            waitFor(() -> page.getList().size() == 2, () -> "rows " + page.getList());
            RecyclerView rows = page.findViewById(R.id.recyclerView);
            assertEquals(2, rows.getAdapter().getItemCount());
            // The delete bar ll_layer stays GONE outside edit mode.
            assertEquals(View.GONE, page.findViewById(R.id.ll_layer).getVisibility());

            // edit mode: a new page with the check boxes and the delete bar
            page.findViewById(R.id.tv_right_title).performClick();
            // Edit mode is a new page started with isEditCheckBox set to true, not a toggle of
            // this one.
            Intent edit = shadowOf(page).getNextStartedActivity();
            assertTrue(edit.getBooleanExtra("isEditCheckBox", false));
            MySeatReminderActivity editPage = Robolectric.buildActivity(MySeatReminderActivity.class, edit).setup().visible().get();
            waitFor(() -> editPage.getList().size() == 2);
            assertEquals(View.VISIBLE, editPage.findViewById(R.id.ll_layer).getVisibility());
            RecyclerView editRows = editPage.findViewById(R.id.recyclerView);
            // Without this measure and layout, findViewByPosition below would find no view at
            // position 0.
            editRows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            editRows.layout(0, 0, 1080, 1920);
            // Both codes are read from the page, so the test does not assume which order the
            // server returns them in.
            String deleted = editPage.getList().get(0).getCode();
            String kept = editPage.getList().get(1).getCode();
            editRows.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_layout).performClick();
            // The delete button is taken as the second child of ll_layer, so it depends on that
            // layout's child order.
            TextView delete = (TextView) ((android.view.ViewGroup) editPage.findViewById(R.id.ll_layer)).getChildAt(1);
            // Checking a row must enable delete; this assert confirms the click above took effect.
            assertTrue(delete.isEnabled());
            delete.performClick();
            waitFor(() -> server.heldSeatSubscriptions(deleted).isEmpty());
            assertEquals(Collections.emptyList(), server.heldSeatSubscriptions(deleted));
            // If the kept code is E00700, its one broker "6789" must remain. Otherwise E00005
            // keeps "2345" and "1234" in the uploaded order.
            assertEquals("E00700".equals(kept) ? Collections.singletonList("6789") : Arrays.asList("2345", "1234"),
                    server.heldSeatSubscriptions(kept));
            // The page drops the row only after the server reply, hence a separate wait.
            waitFor(() -> editPage.getList().size() == 1);
            assertEquals(kept, editPage.getList().get(0).getCode());
        } finally {
            // The socket is closed before the server stops, even when an assertion failed.
            MarketSocketService.getInstance().close();
            server.stop();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, () -> "");
    }

    /**
     * Each pass idles the main looper for up to 100 ms of scheduled time, then sleeps 25 ms. On
     * timeout, the message comes from what.
     */
    private static void waitFor(BooleanSupplier done, java.util.function.Supplier<String> what) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertTrue(what.get(), done.getAsBoolean());
    }
}
