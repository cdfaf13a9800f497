package com.ixnelia.quotes.ark.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevan.comm.base.config.JYB_AccountBase;
import com.evdevan.comm.utils.shareprefe.JYB_User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.HomeIconRouter;

/**
 * The ARK page as the home icon "ArkTrace" opens it for a logged-in user: its analysis tab shows
 * the newest day's holdings broken down by position (core 87.06% of 6.18bn) and by fund (ARKK
 * 58.09%), as the HTTP stand-in sums them; its subscribe button opens the user's ARK
 * subscriptions with the funds' last move in each stock, and a row's icon cancels one.
 */
@RunWith(RobolectricTestRunner.class)
public class ARKMainActivityTest {

    @Test
    public void analysisTabShowsTheBreakdowns() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            ARKMainActivity screen = openArkPage();
            screen.binding.viewPager.setCurrentItem(1);
            View root = screen.getWindow().getDecorView();
            String texts = "";
            for (int i = 0; i < 200 && !(texts.contains("ARKK") && texts.contains("87.06%")); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, 1080, root.getMeasuredHeight());
                StringBuilder b = new StringBuilder();
                texts(screen.analysisFragment.getView(), b);
                texts = b.toString();
            }
            assertTrue(texts, texts.contains("87.06%"));
            assertTrue(texts, texts.contains("ARKK") && texts.contains("58.09%"));
        } finally {
            http.stop();
        }
    }

    @Test
    public void subscriptionsListTheFundsLastMoves() throws Exception {
        MarketStandInServer http = MarketStandInServer.start();
        try {
            http.holdArkSubscription("1001", "NTSLA", "2026-12-01");
            http.holdArkSubscription("1001", "NPATH", "2026-12-05");
            ARKMainActivity ark = openArkPage();
            ark.binding.titleBar.ib_title_right.performClick();
            Intent next = shadowOf(ark).getNextStartedActivity();
            assertNotNull("the subscribe button opens the subscriptions", next);
            ARKMySubscriptionsActivity screen = Robolectric.buildActivity(ARKMySubscriptionsActivity.class, next).setup().visible().get();
            String texts = waitForTexts(screen, "Tesla");
            // newest subscription first: UiPath (ARK sold 600,000 shares), then Tesla (bought 100,000)
            assertTrue(texts, texts.indexOf("UiPath") < texts.indexOf("Tesla"));
            assertTrue(texts, texts.contains("Sell") && texts.contains("Buy"));
            com.velverio.market.view.tableview.BaseTableCustomRecycleView table = screen.findViewById(com.ixnelia.quotes.R.id.baseTableCustomRecycleView);
            clickableImage(table.getRecyclerViewItem().findViewHolderForAdapterPosition(0).itemView).performClick();
            for (int i = 0; i < 200 && !"Subscription cancelled".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), "Subscription cancelled".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertTrue(http.requests().toString(), http.requests().contains("GET /member/subscribe/userSubscribe"));
        } finally {
            http.stop();
        }
    }

    /** The ARK page as the home icon opens it for a logged-in user. */
    private static ARKMainActivity openArkPage() {
        JYB_User user = JYB_User.getInstance(RuntimeEnvironment.getApplication());
        user.setInt("loginstate", JYB_AccountBase.US_NON_ANONYMOUS);
        user.setString("uid", "1001");
        user.setString("session", "s-1001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HomeIconRouter.handleHomeIconClick(from, "ArkTrace", "", "ARK", "");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the home icon starts the ARK page", next);
        return Robolectric.buildActivity(ARKMainActivity.class, next).setup().visible().get();
    }

    private static String waitForTexts(Activity screen, String wanted) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        String texts = "";
        for (int i = 0; i < 200 && !texts.contains(wanted); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2000);
            StringBuilder b = new StringBuilder();
            texts(root, b);
            texts = b.toString();
        }
        return texts;
    }

    private static View clickableImage(View view) {
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableImage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
