/*
 * Starts CustomerServiceActivity through BaseRouteConfig.startCustomerServiceActivity and builds
 * it visible from the recorded intent. The test checks the WebView's last loaded URL and the
 * hidden empty view, then calls the installed WebViewClient's onReceivedError directly to simulate
 * a failed load. It expects the empty view to appear with the network-error string and the title's
 * back button to finish the screen.
 */
package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.example.personalandmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The customer service screen as the home tab's feedback entry opens it
 * (BaseRouteConfig.startCustomerServiceActivity): it loads the chat page, shows the failure view
 * when the page cannot load, and the back button leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @Test
    public void loadsTheChatPageAndShowsALoadFailure() {
        BaseRouteConfig.startCustomerServiceActivity();
        // The route starts from the application context, so its intent is recorded on the shadow
        // application.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the route starts the screen", next);
        assertEquals(CustomerServiceActivity.class.getName(), next.getComponent().getClassName());

        CustomerServiceActivity screen = Robolectric.buildActivity(CustomerServiceActivity.class, next).setup().visible().get();
        WebView web = screen.findViewById(R.id.web_add_value_service);
        // The shadow WebView records the requested URL without any network access.
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.startsWith("https://cschat-ccs.aliyun.com/"));
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());

        // Calling the client's callback directly gives the error path without a real failed load.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", url);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        TextView failText = screen.findViewById(R.id.tv_content);
        // The expected text comes from the resource, so the check follows the string's
        // translation.
        assertEquals(screen.getString(R.string.base_net_work_error6), failText.getText().toString());

        screen.findViewById(R.id.ib_title_left).performClick();
        assertTrue(screen.isFinishing());
    }
}
