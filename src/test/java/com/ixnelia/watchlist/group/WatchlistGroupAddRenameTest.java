/*
 * Drives the group settings page's view model directly to create one group and rename another,
 * then checks both the server's group records and the page's Compose texts. The page is built from
 * the intent that the watchlist tab's settings button starts, after openWatchlistTab has prepared
 * that tab. The view model is taken from the activity's ViewModelStore. The same confirm call,
 * onAddNewGroup, creates or renames depending on which dialog was shown just before it.
 */
package com.ixnelia.watchlist.group;

import static com.ixnelia.watchlist.group.WatchlistGroupSettingsActivityTest.*;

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
 * On the watchlist groups' settings page a group is made at the server and another renamed there
 * and in the page's list (a class of its own: it starts its app afresh).
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistGroupAddRenameTest {

    /**
     * The page's add-group dialog (its confirm: the page model's onAddNewGroup) makes a group of the
     * name at the server; on a group's edit it renames the group there and in the page's list.
     */
    @Test
    public void aGroupIsMadeAndAnotherRenamed() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start();
        try {
            MainTabActivity main = openWatchlistTab(server, "30013");
            main.findViewById(R.id.rl_setmarket_list).performClick();
            // Robolectric does not launch the started activity itself, so the page is built from
            // the intent that the settings button's click left on the main activity's shadow.
            WatchlistGroupSettingsActivity page = Robolectric.buildActivity(WatchlistGroupSettingsActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().visible().get();
            View root = page.getWindow().getDecorView();
            waitFor(() -> texts(root).toString(), () -> texts(root).contains("Banks(0)"));
            // Every ViewModelStore entry is scanned and the last one of the settings type is kept;
            // with none, settings stays null and the next call throws.
            WatchListGroupSettingViewModel model = null;
            for (String key : page.getViewModelStore().keys()) {
                if (page.getViewModelStore().get(key) instanceof WatchListGroupSettingViewModel m) model = m;
            }
            WatchListGroupSettingViewModel settings = model;
            settings.onShowAddNewGroupDialog(true, false);
            settings.onAddNewGroup("Energy");
            // ownGroups lists the user's group ids and groupName maps an id to its name, so this
            // passes once any group is named Energy.
            waitFor(() -> server.ownGroups("30013").toString(),
                    () -> server.ownGroups("30013").stream().anyMatch(g -> "Energy".equals(server.groupName("30013", g))));

            // Opening the edit dialog on the Banks entry of the current UI state makes the
            // following onAddNewGroup a rename; findFirst().get() throws if the list has no Banks.
            settings.onShowEditGroupDialog(settings.getUiStateFlow().getValue().getGroupList().stream()
                    .filter(g -> g.getGroupName().equals("Banks")).findFirst().get());
            settings.onAddNewGroup("Retail");
            waitFor(() -> texts(root).toString(), () -> texts(root).contains("Retail(0)"));
            // The group was seeded under the id "Banks", so its id stays and only its name becomes
            // Retail.
            assertEquals("Retail", server.groupName("30013", "Banks"));
            assertFalse(texts(root).contains("Banks(0)"));
        } finally {
            rds.stop();
            server.stop();
        }
    }
}
