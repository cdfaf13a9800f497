package com.velverio.market.module.trade;

import static com.velverio.market.module.trade.TradeTestLogIn.idle;
import static com.velverio.market.module.trade.TradeTestLogIn.logIn;
import static com.velverio.market.module.trade.TradeTestLogIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.personalcenter.R;
import com.fennoto.module.personalcenter.activity.CommBrokerContactUsActivity;
import com.fennoto.module.personalcenter.activity.CommBrokerPersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.MarketUtils2;

/**
 * The broker's contact-us page (/tradeBrokerPersonal/BrokerContactUsActivity), from the personal
 * centre's contact row: the broker's details (/jybapp/broker/detail) give a phone row (an empty
 * area reads as the service hotline) and an e-mail row; a tap on the e-mail copies it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerContactUsPageTest {

    @Test
    public void theContactRowListsTheBrokersPhoneAndEmail() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            market.holdBrokerDetail("market", "Market Securities", "service@market.example", "ABC123", "", "(852) 2345 6789");
            logIn("80001234", "trade123");
            MarketUtils2.openPersonal(RuntimeEnvironment.getApplication());
            CommBrokerPersonalActivity centre = Robolectric.buildActivity(CommBrokerPersonalActivity.class, nextStarted()).setup().visible().get();
            idle(0.5);
            RecyclerView menu = centre.binding.recyclerView;
            for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = menu.findViewHolderForAdapterPosition(i);
                if (centre.getString(R.string.btrade_lianxi_women).equals(text(row, R.id.tv_personal_item_name))) {
                    row.itemView.performClick();
                }
            }
            Intent open = nextStarted();
            assertEquals(CommBrokerContactUsActivity.class.getName(), open.getComponent().getClassName());
            CommBrokerContactUsActivity page = Robolectric.buildActivity(CommBrokerContactUsActivity.class, open).setup().visible().get();
            RecyclerView list = page.binding.recyclerView;
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            idle(0.3);
            assertEquals(2, list.getAdapter().getItemCount());
            RecyclerView.ViewHolder phone = list.findViewHolderForAdapterPosition(0);
            assertEquals(page.getString(R.string.btrade_kefurexian), text(phone, R.id.tv_contact_item_name));
            assertEquals("(852) 2345 6789", text(phone, R.id.tv_contact_item_value));
            RecyclerView.ViewHolder email = list.findViewHolderForAdapterPosition(1);
            assertEquals("E-mail", text(email, R.id.tv_contact_item_name));
            email.itemView.performClick();
            ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("service@market.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            trade.stop();
            market.stop();
        }
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a page is started", started);
        return started;
    }
}
