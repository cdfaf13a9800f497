/*
 * Registers two trade servers with the market server and initialises the CSS broker's account
 * session and provider. It then subscribes to the trade session's server choice for one account.
 * The loop alternates main-looper idling with short sleeps until a choice arrives. The server list
 * must hold three entries with an automatic choice first, and that entry must also be the chosen
 * and stored server. A later log-in through TradeServiceRouter must then succeed.
 */
package com.velverio.market.module.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennoto.module.dataservice.socket.request.LoginRequestParams;
import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import standin.MarketStandInServer;
import standin.TradeSocketStandInServer;
import unnamed.BrokerAccountSession;
import unnamed.TradeBasePresenterFactory;
import unnamed.TradeModuleManager;
import unnamed.TradeServiceRouter;

/**
 * The trade log-in's choice of server (ServerSelectPresenter, the broker's session helper): the
 * broker's TradeMode.ini from the server list address gives the servers, an automatic choice goes
 * first and is selected, and a log-in then reaches the trade server chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeServerListTest {

    @Test
    public void theServersComeFromTradeModeIniAndTheLogInUsesTheChosenOne() throws Exception {
        MarketStandInServer market = MarketStandInServer.start();
        TradeSocketStandInServer trade = TradeSocketStandInServer.start();
        try {
            // Both entries point at the local trade server's address and port, so whichever is
            // chosen reaches the same server.
            market.holdTradeServer("css", "Hong Kong", "127.0.0.1", TradeSocketStandInServer.PORT, "1");
            market.holdTradeServer("css", "Shenzhen", "127.0.0.1", TradeSocketStandInServer.PORT, "2");
            // The account session is initialised before the provider, the same order the socket
            // log-in tests use.
            BrokerAccountSession.initAccount("CSS");
            TradeModuleManager.initProvider(RuntimeEnvironment.getApplication(), "CSS", false);

            AtomicReference<TradeServerInfo> chosen = new AtomicReference<>();
            TradeBasePresenterFactory.getTradeSession("CSS").subscribe("CSS", "80001234", chosen::set);
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && chosen.get() == null; ) {
                // idleMainLooper runs posted main-thread work for up to 100 ms of looper time, and
                // the short real sleep lets background threads post their results.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            List<TradeServerInfo> servers = BrokerAccountSession.getByBroker("CSS").getServerList();
            // Three entries: the two servers registered above plus the automatic choice.
            assertEquals(3, servers.size());
            assertTrue(servers.get(0).isAutoSelect);
            assertTrue(chosen.get().isAutoSelect);
            // The chosen server must also be the one stored on the broker's session, since the
            // log-in below goes through that session.
            assertEquals(chosen.get(), BrokerAccountSession.getByBroker("CSS").getServerInfo());

            LoginRequestParams params = new LoginRequestParams();
            params.userid = "80005678";
            params.pwd = "pass5678";
            params.session = "";
            // A result of "1" means the log-in succeeded.
            assertEquals("1", TradeServiceRouter.getInstance().login("CSS", params).result);
        } finally {
            trade.stop();
            market.stop();
        }
    }
}
