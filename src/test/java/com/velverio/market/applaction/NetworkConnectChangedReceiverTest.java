/*
 * Tests that the main tabs turn only a later connectivity broadcast into a NetworkStateEvent on
 * the default EventBus, not the first one. The test subscribes itself to the bus and counts the
 * events it gets.
 */
package com.velverio.market.applaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdevan.comm.bean.NetworkStateEvent;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The main tabs listen for network changes: the first broadcast (the state on registration) is
 * skipped, a later one is posted to the app as a NetworkStateEvent.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkConnectChangedReceiverTest {

    /**
     * A copy-on-write list, so the wait loop can read the events while subscriber calls add to
     * them.
     */
    private final List<NetworkStateEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onNetworkState(NetworkStateEvent event) {
        events.add(event);
    }

    @Test
    public void aChangeAfterTheFirstBroadcastIsPosted() throws Exception {
        Robolectric.buildActivity(MainTabActivity.class).setup();
        // The test registers after the activity is set up, so only events posted from then on are
        // counted.
        EventBus.getDefault().register(this);
        try {
            Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
            RuntimeEnvironment.getApplication().sendBroadcast(change);
            // Runs the main looper and then pauses, so the first broadcast has been handled before
            // the list is checked for being empty.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(300);
            assertTrue("the state on registration is skipped", events.isEmpty());

            RuntimeEnvironment.getApplication().sendBroadcast(change);
            // Waits only until some event arrives or the limit passes.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && events.isEmpty(); ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // One event only: the second broadcast is posted once.
            assertEquals(1, events.size());
        } finally {
            // Unregisters even when an assertion fails, so the bus keeps no reference to this
            // test.
            EventBus.getDefault().unregister(this);
        }
    }
}
