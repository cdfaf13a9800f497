package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.evdevan.comm.service.configService.ResponseServersDomain;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The settings' quote-server row: the page lists the quote sites the app holds; a site picked by
 * hand and saved becomes the app's quote address (and its manual choice), and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RDSServiceSettingActivityTest {

    @Test
    public void aPickedSiteIsSavedAsTheQuoteAddress() {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<ResponseServersDomain.RdstcpServerBean> sites = new ArrayList<>();
        sites.add(site("Site A", "127.0.0.1:9000"));
        sites.add(site("Site B", "127.0.0.1:9001"));
        ServerManager.setRdsRealOrDelayAddressList(app, sites);
        ServerManager.setRdsRealOrDelayAddress(app, "127.0.0.1:9000");

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup().get();
        settings.findViewById(R.id.rl_fuwuqi).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        RDSServiceSettingActivity page = Robolectric.buildActivity(RDSServiceSettingActivity.class, next).setup().get();

        ListView list = page.findViewById(R.id.personal_service_listview);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        page.findViewById(R.id.tv_right_title).performClick();

        assertEquals("127.0.0.1:9001", ServerManager.getManualRdsRealOrDelayAD(app));
        assertEquals("127.0.0.1:9001", ServerManager.getRdsRealOrDelayAddress(app));
        assertTrue(page.isFinishing());
    }

    private static ResponseServersDomain.RdstcpServerBean site(String name, String ip) {
        ResponseServersDomain.RdstcpServerBean bean = new ResponseServersDomain.RdstcpServerBean();
        bean.setName(name);
        bean.setIp(ip);
        return bean;
    }
}
