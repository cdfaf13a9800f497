package com.ixnelia.personalandmessage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.evdevan.comm.service.configService.ResponseServersDomain;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.example.personalandmessage.R;
import com.velverio.market.Waits;
import com.velverio.market.applaction.MarketApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.MarketRdsStandInServer;

/**
 * The settings' quote-server row: the page tests the speed of the quote sites the app holds and lists
 * them best first; a site picked by hand and saved becomes the app's quote address (and its manual
 * choice), and the page closes; a site stored by hand stays the choice when the speed test
 * reorders the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RDSServiceSettingActivityTest {

    @Test
    public void aPickedSiteIsSavedAsTheQuoteAddress() throws Exception {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        Application app = RuntimeEnvironment.getApplication();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start(); // Site A answers the speed test, Site B does not
        try {
            ArrayList<ResponseServersDomain.RdstcpServerBean> sites = new ArrayList<>();
            sites.add(site("Site B", "127.0.0.1:9001"));
            sites.add(site("Site A", "127.0.0.1:9000"));
            ServerManager.setRdsRealOrDelayAddressList(app, sites);
            ServerManager.setRdsRealOrDelayAddress(app, "127.0.0.1:9000");

            RDSServiceSettingActivity page = openAfterSpeedTest(app);

            ListView list = page.findViewById(R.id.personal_service_listview);
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("Site A", ((ResponseServersDomain.RdstcpServerBean) list.getAdapter().getItem(0)).getName());
            list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
            page.findViewById(R.id.tv_right_title).performClick();

            assertEquals("127.0.0.1:9001", ServerManager.getManualRdsRealOrDelayAD(app));
            assertEquals("127.0.0.1:9001", ServerManager.getRdsRealOrDelayAddress(app));
            assertTrue(page.isFinishing());
        } finally {
            rds.stop();
        }
    }

    @Test
    public void aSiteStoredByHandStaysWhenTheSpeedTestReordersTheList() throws Exception {
        MarketApplication.flag_is_app_restart = 0; // the splash screen has run
        Application app = RuntimeEnvironment.getApplication();
        MarketRdsStandInServer rds = MarketRdsStandInServer.start(); // Site A answers the speed test, Site B does not
        try {
            ArrayList<ResponseServersDomain.RdstcpServerBean> sites = new ArrayList<>();
            sites.add(site("Site B", "127.0.0.1:9001"));
            sites.add(site("Site A", "127.0.0.1:9000"));
            sites.get(0).setDown(true); // Site B was picked by hand and saved
            ServerManager.setRdsRealOrDelayAddressList(app, sites);
            ServerManager.setManualRdsRealOrDelayAD(app, "127.0.0.1:9001");
            ServerManager.setRdsRealOrDelayAddress(app, "127.0.0.1:9001");

            RDSServiceSettingActivity page = openAfterSpeedTest(app);
            page.findViewById(R.id.region_xuanzhan_layout).performClick(); // the region row only
            page.findViewById(R.id.tv_right_title).performClick();

            assertEquals("127.0.0.1:9001", ServerManager.getManualRdsRealOrDelayAD(app));
            assertEquals("127.0.0.1:9001", ServerManager.getRdsRealOrDelayAddress(app));
        } finally {
            rds.stop();
        }
    }

    /** Opens the page from the settings' quote-server row and waits out its speed test. */
    private static RDSServiceSettingActivity openAfterSpeedTest(Application app) throws InterruptedException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup().get();
        settings.findViewById(R.id.rl_fuwuqi).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        RDSServiceSettingActivity page = Robolectric.buildActivity(RDSServiceSettingActivity.class, next).setup().get();
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && page.loadingDialog.isShowing(); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static ResponseServersDomain.RdstcpServerBean site(String name, String ip) {
        ResponseServersDomain.RdstcpServerBean bean = new ResponseServersDomain.RdstcpServerBean();
        bean.setName(name);
        bean.setIp(ip);
        return bean;
    }
}
