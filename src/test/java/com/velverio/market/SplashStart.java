package com.velverio.market;

import com.evdevan.comm.utils.shareprefe.ServerManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.FlashStartupHelper;

/**
 * The app's start as its splash makes it, for tests that go on to the main tabs: the server configuration, whose
 * lists connect the market and option sockets, and the market site its speed test picks. A test that connected the
 * option socket itself would lose it to the configuration's reconnect when the main tabs ask for it again.
 */
public final class SplashStart {

    private SplashStart() {
    }

    public static void configServers() throws InterruptedException {
        FlashStartupHelper.configServers();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until
                && ServerManager.getRdsRealOrDelayAddress(RuntimeEnvironment.getApplication()).isEmpty(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
