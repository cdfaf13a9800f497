/*
 * Checks that the IBTradeCryptoRouter found through ServiceLocator answers a field query for
 * TETHUSDT with JSON taken from the CryptoCdsStandInServer. BaseRouteService.initCDSServer opens
 * the CDS socket. The test then polls until CryptoApi holds beans for 51, which it needs before
 * querying. The callback writes both success and error into one list, and a second poll waits for
 * that list to fill. The finally block closes the CDS socket before it stops the two servers.
 */
package com.solvanix.crypto.route;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeCryptoRouter;
import com.solvanix.crypto.core.api.CryptoApi;
import com.solvanix.crypto.core.socket.CDSSocketClientManager;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.CryptoCdsStandInServer;
import standin.MarketStandInServer;
import unnamed.ServiceLocator;

/**
 * The trade side's crypto router, as the app registers it: the quote fields of a pair come from
 * the CDS stand-in as JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class IBTradeCryptoRouterImpTest {

    @Test
    public void theRouterAnswersAPairsQuote() throws Exception {
        CryptoCdsStandInServer cds = CryptoCdsStandInServer.start();
        MarketStandInServer http = MarketStandInServer.start();
        try {
            BaseRouteService.initCDSServer();
            // Waits.deadline() bounds this wait and nothing is asserted here, so if the beans
            // never load, the failure shows up later as a wrong or missing answer.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && CryptoApi.INSTANCE.getDBCryptoBeans(51).isEmpty(); ) {
                idle();
            }
            IBTradeCryptoRouter router = ServiceLocator.getInstance().getService(IBTradeCryptoRouter.class);
            assertNotNull(router);
            List<String> answers = new ArrayList<>();
            ArrayList<String> codes = new ArrayList<>(List.of("TETHUSDT"));
            router.queryCryptoFieldsData(51, "", codes, new CallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    answers.add(result);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    // Errors go into the same list, so the wait below ends at once, and the
                    // assertion message shows the error text instead of an empty list after a
                    // timeout.
                    answers.add("error " + errorMsg);
                }
            });
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && answers.isEmpty(); ) {
                idle();
            }
            // Requiring exactly one entry also fails the test if the callback fires twice.
            assertTrue(answers.toString(), answers.size() == 1 && answers.get(0).contains("2290.2"));
        } finally {
            CDSSocketClientManager.INSTANCE.closeSocket(false);
            http.stop();
            cds.stop();
        }
    }

    /**
     * Runs 100 ms of due main-looper tasks, then sleeps 50 ms of real time so the socket threads
     * can post their results.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
