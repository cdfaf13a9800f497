package com.velverio.market.service.marketSocketService;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evdevan.comm.bean.QuickTestServerBean;
import com.evdevan.comm.utils.shareprefe.ServerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The scoring at the end of a speed-test round: the saved quote address is the best-scored site,
 * the fastest of those with the same score; a site that timed out (score 0) is never chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectionSpeedServiceTest {

    @Test
    public void aTimedOutSiteIsNotSavedAsTheQuoteAddress() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<QuickTestServerBean> results = new ArrayList<>();
        results.add(result("10.0.0.1", 99, 50, 10));
        results.add(result("10.0.0.2", 99, 60, 10));
        results.add(result("10.0.0.3", 0, 0, 0)); // timed out

        DetectionSpeedService.getInstance(null, app).getQuickServer(results);

        assertEquals("10.0.0.1:9000", ServerManager.getRdsRealOrDelayAddress(app));
    }

    private static QuickTestServerBean result(String ip, int score, int resptime, int users) {
        QuickTestServerBean bean = new QuickTestServerBean();
        bean.setIp(ip);
        bean.setPort(9000);
        bean.setTotal(score);
        bean.setResptime(resptime);
        bean.setUserCount(users);
        return bean;
    }
}
