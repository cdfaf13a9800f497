package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.personalcenter.R;
import com.fennoto.module.personalcenter.activity.CommBrokerPersonalActivity;
import com.ixnelia.personalandmessage.activity.MessageCenterActivity;
import com.ixnelia.personalandmessage.activity.SettingActivity;
import com.velverio.market.module.base.ui.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.MarketUtils2;

/**
 * The broker personal centre (/tradeBrokerPersonal/BrokerPersonalActivity), as the title bars'
 * person icon opens it in this build (MarketUtils2.openPersonal: the broker has the trade module, so
 * its app settings, CSS_AppConfigProvider, start it): with a trade account but no app user logged in
 * the user row says "not logged in", the menu lists the message notices, contact, disclaimer, privacy,
 * settings and network rows but no logout, and a row opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerPersonalCentrePageTest {

    @Test
    public void thePersonIconOpensTheCentreAndItsRowsOpenTheirPages() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            MainTabActivity main = logIn("80001234", "trade123");
            MarketUtils2.openPersonal(main);
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the person icon opens a page", open);
            assertEquals(CommBrokerPersonalActivity.class.getName(), open.getComponent().getClassName());
            CommBrokerPersonalActivity page = Robolectric.buildActivity(CommBrokerPersonalActivity.class, open).setup().visible().get();
            idle(0.5);

            RecyclerView list = page.binding.recyclerView;
            List<String> rows = rows(list);
            assertEquals(page.getString(R.string.unlogin), rows.get(0));
            assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList(
                    page.getString(R.string.xiao_xi_tong_zhi), page.getString(R.string.btrade_lianxi_women),
                    page.getString(R.string.personal_setting), page.getString(R.string.btrade_wangluo_zhenduan))));
            assertFalse(rows.toString(), rows.contains(page.getString(R.string.tui_chu_deng_lu)));

            click(list, rows.indexOf(page.getString(R.string.xiao_xi_tong_zhi)));
            assertEquals(MessageCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
            click(list, rows.indexOf(page.getString(R.string.personal_setting)));
            assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i + " is laid out", row);
            names.add(((TextView) row.itemView.findViewById(R.id.tv_personal_item_name)).getText().toString());
        }
        return names;
    }

    private static void click(RecyclerView list, int position) throws Exception {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0.2);
    }

    private static Intent nextStarted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a page is started", started);
        return started;
    }
}
