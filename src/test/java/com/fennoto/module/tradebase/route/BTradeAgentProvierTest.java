package com.fennoto.module.tradebase.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.fennoto.module.dataservice.socket.request.LoginRequestParams;
import com.fennoto.module.dataservice.socket.response.TradeUserInfo;
import com.velverio.market.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.TradeSocketStandInServer;
import unnamed.BrokerAccountSession;
import unnamed.ServiceLocator;
import unnamed.TradeModuleManager;
import unnamed.TradeServiceRouter;
import unnamed.TradeUserSession;

/**
 * The app's start registers the trade router and, through the language setting, starts the trade
 * module of the app's broker (the CSS module): its account points at the trade stand-in, which
 * logs a held account in and refuses a wrong password; before any log-in the broker is not alive.
 * Opening one broker's trade logs the other brokers' sessions out.
 */
@RunWith(RobolectricTestRunner.class)
public class BTradeAgentProvierTest {

    @Test
    public void appStartJoinsTheBrokersTradeModule() throws Exception {
        TradeSocketStandInServer server = TradeSocketStandInServer.start();
        try {
            String broker = RuntimeEnvironment.getApplication().getString(R.string.broker_key);
            assertTrue(ServiceLocator.getInstance().getService(IBTradeRouter.class) instanceof BTradeAgentProvier);
            assertTrue(BaseTradeAgent.isSupportTradeModCode(broker));
            assertTrue(TradeModuleManager.providers.get(broker.toUpperCase()) != null);
            assertEquals(TradeSocketStandInServer.PORT, BrokerAccountSession.getByBroker(broker).getServerInfo().port);
            assertFalse(BaseTradeAgent.isTradeAlive(broker));

            LoginRequestParams ok = new LoginRequestParams();
            ok.userid = "80005678";
            ok.pwd = "pass5678";
            ok.session = "";
            TradeUserInfo in = TradeServiceRouter.getInstance().login(broker, ok);
            assertEquals("1", in.result);
            assertEquals("80005678", in.defaultAccount);

            LoginRequestParams wrong = new LoginRequestParams();
            wrong.userid = "80005678";
            wrong.pwd = "pass1234";
            wrong.session = "";
            assertEquals("Error.InvalidUserOrPassword", TradeServiceRouter.getInstance().login(broker, wrong).result);
        } finally {
            server.stop();
        }
    }

    @Test
    public void openingOneBrokersTradeLogsAnotherBrokersSessionOut() {
        String broker = RuntimeEnvironment.getApplication().getString(R.string.broker_key);
        // as each broker's log-in marks its account logged in
        TradeUserSession.getOrCreate("MONI", "80005678").updateLoginState(true, "log-in");
        assertTrue(TradeUserSession.isUserLoggedIn("MONI", "80005678"));
        TradeUserSession.getOrCreate(broker, "80001234").updateLoginState(true, "log-in");

        IBTradeRouter router = (IBTradeRouter) ServiceLocator.getInstance().getService(IBTradeRouter.class);
        router.logoutBrokerTrade2(broker, "intentToTade_OnlyOne");
        assertFalse(TradeUserSession.isUserLoggedIn("MONI", "80005678"));
    }
}
