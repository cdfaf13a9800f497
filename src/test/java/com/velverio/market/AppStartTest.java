/*
 * Runs the real start-up against a MarketStandInServer. It first checks the application class and
 * that the launcher intent resolves to FlashADActivity. It then drives the splash, accepting each
 * dialog it shows, until the splash starts an activity, and checks that this is MainTabActivity
 * and that an anonymous login took place. It builds the tabs from that intent, prints and draws
 * them, and opens the market tab. GraphicsMode NATIVE makes drawing into a Bitmap produce real
 * pixels. The try/finally in the test method stops the server even when start() fails an
 * assertion.
 */
package com.velverio.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.FlashADActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import standin.MarketStandInServer;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the manifest joins it: the application class, the launcher (the splash), and
 * the main tabs that the splash goes on to. Prints the texts on screen and writes a PNG of it
 * under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsFromTheSplashToTheMainTabs() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            start(server);
        } finally {
            server.stop();
        }
    }

    private void start(MarketStandInServer server) throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MarketApplication);

        // The intent comes from the package manager, so the test follows the manifest's launcher
        // entry rather than naming the splash class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        assertEquals(FlashADActivity.class.getName(), launch.getComponent().getClassName());

        FlashADActivity splash = Robolectric.buildActivity(FlashADActivity.class, launch).setup().get();
        // The user agrees to the first-start dialogs (privacy policy, disclaimer); the splash goes
        // on once its start-up requests have answered, on their own threads.
        Intent next = null;
        // Each round runs one second of main-looper time and clicks the positive button of at most
        // one showing dialog, so successive dialogs are accepted over successive rounds. It sleeps
        // only while no activity has been started, which gives the request threads time to answer.
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && next == null; ) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // getLatestAlertDialog returns the last dialog created, even if it is dismissed; the
            // isShowing check skips one that is already gone.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull("the splash goes on", next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        // The splash logged in anonymously at the server and kept the session it was given.
        assertTrue(server.requests().contains("POST /jybapp/user/anonymous"));
        // The session saved in JYB_User must be one the server handed out for an anonymous login,
        // not just any non-empty value.
        assertTrue(server.isAnonymousSession(JYB_User.getInstance(splash).getSession()));

        // Building from the splash's own intent passes along its extras; visible() attaches the
        // window so views are laid out and drawn.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View root = main.findViewById(R.id.main_tab_activity);
        assertNotNull(root);
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("On screen: " + texts);
        // The expected text is resolved from the tab_market resource, so the check does not depend
        // on a hard-coded label.
        assertTrue(texts.toString().contains(main.getString(R.string.tab_market)));
        writePng(main, new File("target/main-tabs.png"));

        // The market tab opens its page (MarketTabFragment) without a crash.
        main.findViewById(R.id.ll_market).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        androidx.fragment.app.Fragment market = main.getSupportFragmentManager().findFragmentByTag("market");
        assertNotNull(market);
        // isShown is true only if the fragment's view and all its ancestors are visible and
        // attached to a window.
        assertTrue(market.isAdded() && market.getView() != null && market.getView().isShown());
    }

    /**
     * Walks the tree depth-first and skips a view and its whole subtree when it is not VISIBLE. It
     * appends each non-empty TextView text in brackets, so buttons, which are TextViews, are
     * included.
     */
    private static void collectTexts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
        }
    }

    private static void writePng(Activity a, File file) throws Exception {
        View root = a.getWindow().getDecorView();
        // Math.max(…, 1) keeps createBitmap from throwing when the decor view has a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // Creates target/ when it is missing; the boolean result is ignored, and a failure would
        // surface when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored by compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getPath());
    }
}
