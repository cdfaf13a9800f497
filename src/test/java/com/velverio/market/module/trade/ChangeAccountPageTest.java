package com.velverio.market.module.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.loginmodule.AlphaTradeLoginFragment;
import com.fennoto.loginmodule.CommChangeAccountActivity;
import com.fennoto.loginmodule.R;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import standin.MarketStandInServer;
import unnamed.BrokerAccountSession;
import unnamed.PreferenceStore;

/**
 * The log-in page's change-account button opens the change-account page, which lists the accounts
 * logged in with before on this device; a tap hands the chosen one back to the log-in page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeAccountPageTest {

    @Test
    public void theLogInPageSwitchesToAnAccountUsedBefore() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        try {
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            idle(2);
            // The accounts are stored after the main activity is built but before the trade tab
            // opens, under the key BrokerAccountSession.getCurrentOrg() returns.
            PreferenceStore.getInstance().putStringSet(BrokerAccountSession.getCurrentOrg(), new HashSet<>(Arrays.asList("80001234", "80005678")));
            main.findViewById(com.velverio.market.R.id.ll_trade).performClick();
            idle(2);
            AlphaTradeLoginFragment login = null;
            // Every child fragment of the "trade" fragment is checked, and the last log-in
            // fragment found is kept; if there is none, login stays null and the assert below
            // fails.
            for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("trade").getChildFragmentManager().getFragments()) {
                if (f instanceof AlphaTradeLoginFragment) login = (AlphaTradeLoginFragment) f;
            }
            assertNotNull(login);
            login.getView().findViewById(R.id.ib_change_account_login).performClick();
            idle(1);

            // The change-account page is started on the application, so its intent is read from
            // the application's shadow.
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CommChangeAccountActivity.class.getName(), started.getComponent().getClassName());
            CommChangeAccountActivity page = Robolectric.buildActivity(CommChangeAccountActivity.class, started).setup().visible().get();
            idle(1);
            RecyclerView list = page.findViewById(R.id.itemListView);
            assertEquals(2, list.getAdapter().getItemCount());
            // findViewHolderForAdapterPosition returns only bound, laid-out rows; the page was
            // made visible, so row 1 exists.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            assertEquals("80005678", ((TextView) row.itemView.findViewById(R.id.tv_change_account)).getText().toString());

            row.itemView.performClick();
            idle(1);
            assertTrue(page.isFinishing());
            // The test delivers no result itself, so the account number reaches the log-in field
            // through the app's own code once the row is tapped.
            assertEquals("80005678", ((EditText) login.getView().findViewById(R.id.et_account)).getText().toString());
        } finally {
            market.stop();
        }
    }

    private static void idle(double seconds) throws Exception {
        // Runs main-looper tasks due within the given time, e.g. 1 second gives 1000 ms; the 30 ms
        // sleep that follows gives background threads a moment to post their replies.
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
