package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.example.personalandmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The bind-email screen as the app opens it (BaseRouteConfig.startSetEmailActivity, e.g. from the
 * global notification): the code button turns on only for a well-formed address, and "bind"
 * without a code asks for the code.
 */
@RunWith(RobolectricTestRunner.class)
public class SetEmailActivityTest {

    @Test
    public void opensFromTheRouteAndChecksTheInput() {
        BaseRouteConfig.startSetEmailActivity("GlobalNotification");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the route starts the screen", next);
        assertEquals(SetEmailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GlobalNotification", next.getStringExtra("from_page"));

        SetEmailActivity screen = Robolectric.buildActivity(SetEmailActivity.class, next).setup().visible().get();
        EditText email = screen.findViewById(R.id.et_ph);
        Button getCode = screen.findViewById(R.id.bt_getcode);
        assertFalse(getCode.isEnabled());

        email.setText("not-an-address");
        assertFalse(getCode.isEnabled());

        email.setText("me@example.com");
        assertTrue(getCode.isEnabled());

        screen.findViewById(R.id.bt_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_n2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_n1).getVisibility());
    }
}
