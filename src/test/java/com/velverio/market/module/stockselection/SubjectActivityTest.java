/*
 * Opens a subject's page through SubjectActivity.intentMe with a SubjectInList that carries the
 * serial number S001. It builds the activity from the intent recorded on the application's shadow
 * and checks that the page shows what MarketStandInServer holds for S001, not what the list entry
 * carried.
 */
package com.velverio.market.module.stockselection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.stockselection.activity.SubjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;

/**
 * A subject's page asks the subject server (the stand-in) for the subject and shows its name,
 * its description and its stocks.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectActivityTest {

    @Test
    public void showsTheSubjectFromTheServer() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            server.holdSubject("S001", "recommend", "Electric vehicles", "Makers of electric cars and batteries",
                    new String[]{"NTSLA", "Tesla Inc", "242.5", "-3.0"}, new String[]{"E01211", "BYD", "230.2", "1.5"});
            SubjectInList subject = new SubjectInList();
            subject.m_serialno = "S001";
            // The list entry's name "EV" differs from the server's "Electric vehicles", so waiting
            // for the latter shows the page loaded the subject from the server.
            subject.m_name = "EV";
            SubjectActivity.intentMe(RuntimeEnvironment.getApplication(), subject);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(SubjectActivity.class, started).setup().get();
            TextView title = page.findViewById(R.id.tv_selectionstock_subject_title);
            // Polls until the title becomes the server's name or the Waits deadline passes.
            // contentEquals compares the CharSequence directly, without converting it to a String.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && !"Electric vehicles".contentEquals(title.getText()); ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            // The stock container is then expected to hold 3 children: 1 market-rule box plus 2
            // rows for the held stocks Tesla and BYD.
            assertEquals("Electric vehicles", title.getText().toString());
            // the market-rule box, then one row a stock
            assertEquals(3, ((LinearLayout) page.findViewById(R.id.ll_stocks)).getChildCount());
        } finally {
            server.stop();
        }
    }
}
