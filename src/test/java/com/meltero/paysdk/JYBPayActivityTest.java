package com.meltero.paysdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay demo screen's Alipay button opens the pay screen, which pays through Alipay (the
 * stand-in answers every order unpaid) and hands the outcome back to the demo screen's toast.
 */
@RunWith(RobolectricTestRunner.class)
public class JYBPayActivityTest {

    @Test
    public void anUnpaidAlipayOrderIsReportedAsAFailure() throws Exception {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        demo.findViewById(R.id.alibtn).performClick();
        Intent started = shadowOf(demo).getNextStartedActivityForResult().intent;
        JYBPayActivity pay = Robolectric.buildActivity(JYBPayActivity.class, started).create().get();
        // The caller receives the code set when the pay screen finishes; a code set later is lost.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !pay.isFinishing(); ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        shadowOf(demo).receiveResult(started, shadowOf(pay).getResultCode(), null);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
    }
}
