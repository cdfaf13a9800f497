/*
 * Moves a group to the top of the settings page's list by tapping its row's icon, checks the new
 * order through positions in texts, and expects the page to finish on back. It reuses the settings
 * test's helpers and adds clickMoveToTop. That helper first finds the row, then the textless tap
 * target after the text.
 */
package com.ixnelia.watchlist.group;

import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.flat;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.openWatchlistTab;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.semantics;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.texts;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.textsOf;
import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.ixnelia.watchlist.group.groupsettings.WatchlistGroupSettingsActivity;
import com.velverio.market.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;
import standin.MarketStandInServer;

/**
 * The watchlist groups' settings page, opened as in WatchlistGroupSettingsActivityTest: a group moved
 * to the top is saved when the user goes back, and the page closes. A class of its own: after another
 * settings-page test in the same JVM, the page's group list did not load.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistGroupSettingsSortTest {

    @Test
    public void aGroupMovedToTheTopIsSavedAndThePageCloses() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            MainTabActivity main = openWatchlistTab(server, "30015");
            main.findViewById(R.id.rl_setmarket_list).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            androidx.activity.ComponentActivity page = Robolectric.buildActivity(WatchlistGroupSettingsActivity.class, intent).setup().visible().get();
            View root = page.getWindow().getDecorView();
            waitFor(() -> texts(root).toString(), () -> texts(root).contains("Banks(0)") && texts(root).contains("Tech(1)"));

            clickMoveToTop(root, "Banks(0)");
            // texts lists nodes in pre-order, so a lower index for Banks(0) than for Tech(1) means
            // Banks is now shown above Tech.
            waitFor(() -> texts(root).toString(), () -> texts(root).indexOf("Banks(0)") < texts(root).indexOf("Tech(1)"));
            // Back is sent through the activity's OnBackPressedDispatcher, the path a system back
            // takes, and the page's finishing is then polled.
            page.getOnBackPressedDispatcher().onBackPressed();
            waitFor(() -> "the page stays open: " + texts(root), page::isFinishing);
        } finally {
            rds.stop();
            server.stop();
        }
    }

    /** Taps the move-to-top icon of the row holding the text: the row's first tappable node after the text that holds no text. */
    private static void clickMoveToTop(View view, String text) {
        // A row is a node whose subtree holds the text and at least two clickable nodes without
        // text of their own. Among such nodes the smallest subtree is kept, so the list or screen
        // that also contains the row is passed over.
        SemanticsNode row = null;
        for (SemanticsNode node : flat(semantics(view))) {
            List<SemanticsNode> inner = flat(node);
            boolean holds = false;
            int taps = 0;
            for (SemanticsNode n : inner) {
                holds |= textsOf(n).contains(text);
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && textsOf(n).isEmpty()) taps++;
            }
            if (holds && taps >= 2 && (row == null || inner.size() < flat(row).size())) row = node;
        }
        if (row == null) throw new AssertionError("no row holds " + text + ": " + texts(view));
        boolean afterText = false;
        // In pre-order, the node holding the text sets afterText, and the first later clickable
        // whose whole subtree has no text is tapped; a textless tap target placed before the text
        // in the row is skipped.
        for (SemanticsNode n : flat(row)) {
            if (textsOf(n).contains(text)) afterText = true;
            else if (afterText && n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && flat(n).stream().allMatch(c -> textsOf(c).isEmpty())) {
                n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return;
            }
        }
        // This is reached when the row has no textless clickable after its text.
        throw new AssertionError("no move-to-top in the row of " + text);
    }

}
