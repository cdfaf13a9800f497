/*
 * Holds the delete test for the group settings page and the static helpers the other group tests
 * here import. openWatchlistTab logs a user in, seeds the server and opens the watchlist tab.
 * waitFor polls the main looper until a condition holds. texts and click read and tap the Compose
 * semantics tree that semantics finds in a view and flat walks in pre-order, while viewTexts reads
 * classic views.
 */
package com.ixnelia.watchlist.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.evdevan.comm.service.response.ResponseLogin;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.watchlist.group.groupsettings.WatchlistGroupSettingsActivity;
import com.ixnelia.watchlist.group.viewmodel.WatchListGroupSettingViewModel;
import com.velverio.market.R;
import com.velverio.market.Waits;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The watchlist groups' settings page, opened from the watchlist tab's group-settings button for a
 * logged-in user, lists the user's groups; a ticked group is deleted (delete, confirm) at the
 * server and leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistGroupSettingsActivityTest {

    @Test
    public void aTickedGroupIsDeleted() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            MainTabActivity main = openWatchlistTab(server, "30011");
            main.findViewById(R.id.rl_setmarket_list).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(WatchlistGroupSettingsActivity.class.getName(), intent.getComponent().getClassName());
            Activity page = Robolectric.buildActivity(WatchlistGroupSettingsActivity.class, intent).setup().visible().get();
            View root = page.getWindow().getDecorView();
            // The labels carry each group's stock count and match the seeding: the empty Banks
            // shows as Banks(0), and Tech with one stock as Tech(1).
            waitFor(() -> texts(root).toString(), () -> texts(root).contains("Banks(0)") && texts(root).contains("Tech(1)"));

            click(root, "Banks(0)");
            // Once Banks is ticked, the delete button's text is the delete string followed by (1);
            // click needs that exact whole text.
            click(root, RuntimeEnvironment.getApplication().getString(R.string.delete) + "(1)");
            // The confirmation is a separate dialog window, so its texts are read from the latest
            // dialog's decor view and waited for before tapping.
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            waitFor(() -> texts(dialog).toString(), () -> texts(dialog).contains(RuntimeEnvironment.getApplication().getString(R.string.confirm)));
            click(dialog, RuntimeEnvironment.getApplication().getString(R.string.confirm));
            waitFor(() -> texts(root).toString(), () -> !texts(root).contains("Banks(0)"));
            assertFalse(texts(root).contains("Banks(0)"));
            assertTrue(texts(root).contains("Tech(1)"));
            // requests() records each call as its method and path, so this checks that a group
            // delete reached the server.
            assertTrue(server.requests().contains("POST /jybapp/mystock/deleteGroup"));
        } finally {
            rds.stop();
            server.stop();
        }
    }


    /** The main tabs' watchlist tab for a logged-in user holding 00700 in "All" and "Tech", and an empty group "Banks". */
    static MainTabActivity openWatchlistTab(MarketStandInServer server, String user) throws InterruptedException {
        // The login is saved before the activity is built, with the session made from the user id
        // as "s-" plus the id; the server must already be started.
        ResponseLogin login = new ResponseLogin();
        login.m_userId = user;
        login.m_session = "s-" + user;
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(login);
        JYB_User.getInstance(RuntimeEnvironment.getApplication()).setString("key_UserName", "demo01");
        server.holdMyStocks(user, "GS0001", "E00700");
        server.holdMyStocks(user, "Tech", "E00700");
        server.holdMyStocks(user, "Banks");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
        main.findViewById(R.id.ll_selfStock).performClick();
        // The watchlist list is made of classic views, so readiness is judged by viewTexts, not by
        // the Compose texts.
        waitFor(() -> "", () -> viewTexts(main.getWindow().getDecorView()).toString().contains("00700"));
        return main;
    }

    /**
     * Each round idles the paused main looper for 100 ms, running posted work and recompositions,
     * then sleeps 25 ms so other threads can progress. done is checked once more after the
     * deadline, so a condition met just then still passes, and what serves only the failure
     * message.
     */
    static void waitFor(Supplier<String> what, BooleanSupplier done) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && !done.getAsBoolean(); ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertTrue("timed out: " + what.get(), done.getAsBoolean());
    }

    static List<String> viewTexts(View view) {
        List<String> out = new ArrayList<>();
        // The walk is depth-first, a TextView's text before its children's, and views are read
        // whether visible or not.
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(viewTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The texts of the Compose screen in the view, laid out as a frame would lay it out. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // The order is the semantics pre-order, which callers rely on to compare the positions of
        // rows.
        for (SemanticsNode node : flat(semantics(view))) out.addAll(textsOf(node));
        return out;
    }

    /** Taps the innermost clickable node holding the text. */
    static void click(View view, String text) {
        SemanticsNode target = null;
        for (SemanticsNode node : flat(semantics(view))) {
            // Only clickable nodes are candidates, and one matches if it or any node under it has
            // the text as a whole entry. flat lists ancestors before descendants, so the last
            // match kept is the innermost clickable; tapping Banks(0) therefore hits its row
            // rather than the whole list.
            if (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) continue;
            for (SemanticsNode inner : flat(node)) {
                if (textsOf(inner).contains(text)) target = node;
            }
        }
        if (target == null) throw new AssertionError("nothing to tap holds " + text + ": " + texts(view));
        // The click action is invoked directly, and the looper then runs for 100 ms so that the
        // work it posts takes effect.
        target.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static SemanticsNode semantics(View view) {
        if (view instanceof ViewRootForTest) {
            // The first ViewRootForTest found depth-first is measured at exactly 1080 wide and at
            // most 2000 high, then laid out, so the semantics match a laid-out frame.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            ((ViewRootForTest) view).measureAndLayoutForTest();
            // The unmerged tree keeps each text on its own node instead of merging it into
            // clickable parents, which click and clickMoveToTop rely on.
            return ((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode node = semantics(((ViewGroup) view).getChildAt(i));
                if (node != null) return node;
            }
        }
        // With no Compose view, null is returned, and flat turns it into an empty list.
        return null;
    }

    static List<SemanticsNode> flat(SemanticsNode node) {
        List<SemanticsNode> out = new ArrayList<>();
        if (node == null) return out;
        out.add(node);
        for (SemanticsNode child : node.getChildren()) out.addAll(flat(child));
        return out;
    }

    static List<String> textsOf(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) out.add(text.getText());
        }
        return out;
    }
}
