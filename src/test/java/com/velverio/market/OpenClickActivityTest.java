/*
 * Registers a dynamic proxy as the IPushService in ServiceLocator that records the second argument
 * of every openPushMessage call. It then opens OpenClickActivity twice, once with a data URI and
 * once with the JMessageExtra extra. It expects both strings to be recorded, in that order, with
 * no looper idling in between.
 */
package com.velverio.market;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evdevan.comm.moduleconfig.IPushService;
import com.velverio.market.applaction.OpenClickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.ServiceLocator;

/**
 * A tapped notification opens OpenClickActivity; the message it carries (the data URI first,
 * else the "JMessageExtra" extra) goes to the push module to be opened.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenClickActivityTest {

    @Test
    public void passesTheTappedMessageToThePushModule() {
        List<String> opened = new ArrayList<>();
        IPushService push = (IPushService) Proxy.newProxyInstance(IPushService.class.getClassLoader(),
                new Class[]{IPushService.class}, (proxy, method, args) -> {
                    // Calls are matched by method name only; args[1] must be a String or the cast
                    // throws.
                    if (method.getName().equals("openPushMessage")) {
                        opened.add((String) args[1]);
                    }
                    // Boolean-returning methods get false, because a null return for a primitive
                    // boolean would throw on unboxing; every other method gets null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        // This is registered before either activity is built, so the activities find the recording
        // proxy.
        ServiceLocator.getInstance().putService(IPushService.class, push);

        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent byUri = new Intent(app, OpenClickActivity.class).setData(Uri.parse("jyb://stock?code=E00700"));
        Robolectric.buildActivity(OpenClickActivity.class, byUri).setup();
        Intent byExtra = new Intent(app, OpenClickActivity.class).putExtra("JMessageExtra", "{\"type\":\"news\"}");
        Robolectric.buildActivity(OpenClickActivity.class, byExtra).setup();

        assertEquals(2, opened.size());
        assertEquals("jyb://stock?code=E00700", opened.get(0));
        assertEquals("{\"type\":\"news\"}", opened.get(1));
    }
}
