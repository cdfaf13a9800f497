/*
 * Gathers the steps each warrant test repeats. logIn stores a user name and runs the splash until
 * the market socket is logged in. openFromOtherPage hosts the other page's fragment, clicks its
 * fifth entry and builds the warrants page that entry starts. listOf and waitFor read a tab's list
 * and poll for a state, and tests call logIn before openFromOtherPage, after the servers are up.
 */
package com.ixnelia.quotes.quotes.warrant;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.quotes.fragment.MarketListOtherFragment;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.service.marketSocketService.MarketSocketService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The warrants page's tests' common path: logged in to the market socket, opened from the "other" page's bull/bear entry. */
final class WarrantPages {
    private WarrantPages() {
    }

    /** Logs the market socket in as the app's start does. */
    static void logIn() throws Exception {
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
        // Only the splash's side effects are needed, so the built activity is not kept.
        Robolectric.buildActivity(FlashADActivity.class).setup();
        waitFor(() -> MarketSocketService.getInstance().isLogined());
    }

    /** The page as the market tab's "other" page opens it from its "Bull/bear certificates" entry. */
    static WarrantCBBCActivity openFromOtherPage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        MarketListOtherFragment other = MarketListOtherFragment.newInstance("mkt_other");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, other).commitNow();
        // At least seven items must be loaded before position 4 is clicked.
        waitFor(() -> other.adapter.getItemCount() >= 7);
        // The list is measured and laid out by hand at 1080 by 1920, since without a layout pass
        // no view holder exists to click.
        other.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        other.recyclerView.layout(0, 0, 1080, 1920);
        other.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("the entry starts the warrants page", next);
        return Robolectric.buildActivity(WarrantCBBCActivity.class, next).setup().visible().get();
    }

    /** The list of a tab's view. */
    static ListAdapter listOf(View root) {
        ListAdapter adapter = ((ListView) root.findViewById(android.R.id.list)).getAdapter();
        // A ListView with headers or footers wraps its adapter, so the wrapped one is returned to
        // keep item positions free of header rows.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Polls until the shared deadline, idling the main looper 100 ms and sleeping 25 ms each
        // pass, so work posted from other threads can reach the main thread.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !safe(done); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        // Checking once more after the loop makes a timeout fail the test instead of returning
        // quietly.
        assertTrue("condition not met in time", safe(done));
    }

    /**
     * A RuntimeException, such as a NullPointerException on a field not yet set, counts as false,
     * so polling goes on.
     */
    private static boolean safe(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
