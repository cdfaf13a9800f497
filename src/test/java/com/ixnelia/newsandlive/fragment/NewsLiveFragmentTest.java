/*
 * Drives the live page fragment against MarketStandInServer in two Robolectric runs. The logged-in
 * run reads the rendered broadcast and video lists, taps the first broadcast's booking area,
 * confirms the dialog, and waits until the booking request is recorded and the card shows its
 * booked label. The logged-out run checks that the same tap raises no dialog and sends no booking.
 * The helpers do the polling and inspection: waitFor advances the main looper and re-lays out the
 * host window until a condition holds; texts flattens visible text into one searchable string;
 * lastButton picks the dialog's confirming button. Each test stops its server in a finally block,
 * so a failed assertion still releases it.
 */
package com.ixnelia.newsandlive.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.response.Response;
import com.ixnelia.module_newsandlive.R;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * The live page (NewsLiveFragment, the home tab's video page): it lists the coming broadcasts
 * and the videos, and a logged-in user books a broadcast from its card (after the confirming
 * dialog), which the card then shows as booked.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsLiveFragmentTest {

    @Test
    public void listsTheBroadcastsAndVideosAndBooksABroadcast() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        try {
            RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
            request.m_userName = "demo";
            request.m_passowrd = "demo123";
            // A one-element array lets both lambdas store the reply, since captured locals must be
            // effectively final. The success and failure callbacks both fill it, so the wait ends
            // on any answer rather than only on a good one.
            final Response[] reply = new Response[1];
            AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "", r -> reply[0] = r, r -> reply[0] = r);
            // A null page means the loop only pumps the looper and skips layout, because no
            // activity exists yet.
            waitFor(null, () -> reply[0] != null);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);

            Fragment live = BaseRouteConfig.getNewsLiveFragment(true);
            // The fragment itself is the assertion message, so a null or a different class shows
            // up in the failure text.
            assertTrue(String.valueOf(live), live instanceof NewsLiveFragment);
            // visible() attaches the activity's window, which gives waitFor a decor view to
            // measure and lay out.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
            // commitNow attaches the fragment synchronously, so live.getView() is non-null right
            // after this line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
            // Each TextView's text ends in '|' in texts, so "Book|" matches only a label that
            // reads exactly Book. For example, "Booked|" does not contain "Book|".
            waitFor(host, () -> texts(live.getView()).contains("Book|") && texts(live.getView()).contains("Dividend stocks for a rate cut|"));
            String shown = texts(live.getView());
            assertTrue(shown, shown.contains("HK IPO weekly: what to subscribe|") && shown.contains("US earnings season preview|"));
            assertTrue(shown, shown.contains("Tech rebound: what changed this week|") && shown.contains("1520|"));

            // View holders for positions 0 and 1 exist only after the layout passes in waitFor
            // have bound the list.
            RecyclerView notices = live.getView().findViewById(R.id.recycler_view_notice);
            notices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_yy).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue("the booking asks first", dialog != null && dialog.isShowing());
            // The dialog is searched depth-first and the last Button found is taken as the
            // confirming one.
            Button confirm = lastButton(dialog.getWindow().getDecorView());
            confirm.performClick();
            // Both conditions must hold together. The server has to record the booking request,
            // and the first card's booked label must have turned visible.
            waitFor(host, () -> server.requests().contains("GET /videoColumn/smallGoose/ReserveLiveVideo")
                    && notices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_yy).getVisibility() == View.VISIBLE);
            // The second card still shows the not-booked label and hides the booked one, so the
            // booking changed only the tapped card.
            View second = notices.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("the other broadcast is not booked", View.GONE, second.findViewById(R.id.tv_yy).getVisibility());
            assertEquals(View.VISIBLE, second.findViewById(R.id.tv_not_yy).getVisibility());
        } finally {
            server.stop();
        }
    }

    /**
     * A logged-out user's booking tap asks for the log-in instead (the broker's, as this build is
     * not TradeBook; its route is not in this build, so no page opens): no confirming dialog, no
     * booking sent.
     */
    @Test
    public void aLoggedOutUserCannotBook() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketApplication.flag_is_app_restart = 0;
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
            // The login state is stored as anonymous before the page exists, so the page is built
            // for a logged-out user.
            JYB_User.getInstance(RuntimeEnvironment.getApplication()).setInt("loginstate", JYB_AccountBase.US_ANONYMOUS);
            Fragment live = BaseRouteConfig.getNewsLiveFragment(true);
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
            RecyclerView notices = live.getView().findViewById(R.id.recycler_view_notice);
            // The status request and a bound first card show that the list is ready, so the tap
            // below lands on a real card.
            waitFor(host, () -> server.requests().contains("POST /videoColumn/smallGoose/GetProgramStatus")
                    && notices.findViewHolderForAdapterPosition(0) != null);
            notices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_yy).performClick();
            // Half a second of looper time gives any posted dialog or request a chance to appear
            // before the negative checks.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A null dialog means no dialog was shown at all in this test.
            assertTrue("no booking dialog", dialog == null || !dialog.isShowing());
            assertTrue(server.requests().toString(), !server.requests().contains("GET /videoColumn/smallGoose/ReserveLiveVideo"));
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the view tree in pre-order and keeps overwriting the result, so the last Button in
     * document order wins. A Button parent counts before its children. For a button row [Cancel,
     * OK], the result is OK; a tree without any Button gives null.
     */
    private static Button lastButton(View view) {
        Button last = view instanceof Button ? (Button) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = lastButton(((ViewGroup) view).getChildAt(i));
                if (b != null) last = b;
            }
        }
        return last;
    }

    /**
     * Each pass advances the main looper by 100 ms and sleeps 25 ms of real time so server and
     * network threads can progress. With a page, it then measures and lays out the decor view at
     * 1080×4000 so the RecyclerView binds its holders. The final assertion re-checks the condition
     * and fails with "timed out" once Waits.deadline has passed.
     */
    private static void waitFor(FragmentActivity page, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            if (page == null) continue;
            View root = page.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * A null view, such as a fragment without a view, gives an empty string rather than an
     * exception.
     */
    private static String texts(View view) {
        StringBuilder b = new StringBuilder();
        if (view != null) texts(view, b);
        return b.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden or gone view drops its whole subtree, so text that is not on screen can never
        // satisfy a contains check.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons extend TextView, so their labels are collected too; that is how a booking
        // button's "Book" appears as "Book|".
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
