/*
 * Sends the news tab's requests and the account login to MarketStandInServer under Robolectric.
 * The first test points the "news_server" setting at the server's port and asks NewsLogic for the
 * user's channels and then a channel page. It then asks NewsListViewModel for another channel and
 * reads the page it posts to its LiveData. The second test points "price_server" at the server and
 * logs in twice through AccountManager. Every reply is written into a one-element array by a
 * callback, and await polls that array while running the main looper.
 */
package com.velverio.market.module.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestLogin;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.RequestChannelNews;
import com.evdevan.comm.service.newsService.RequestSubscripedChannels;
import com.evdevan.comm.service.newsService.ResponseChannelNews1;
import com.evdevan.comm.service.newsService.ResponseChannelNews;
import com.evdevan.comm.service.newsService.ResponseSubscripedChannels;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseLogin;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.ixnelia.newsandlive.fragment.NewsListViewModel;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketStandInServer;
import unnamed.AccountManager;

/**
 * The news tab's requests and the account log-in as the app makes them (NewsLogic, the news list's
 * NewsListViewModel, AccountManager), answered by the HTTP stand-in: the user's channels, then a
 * channel's news rows; a log-in with the
 * right password gets the account's uid and session, a wrong password is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsAndLoginStandInTest {

    @Test
    public void newsTabChannelsAndRowsComeFromTheStandIn() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            ServerManager.getInstance().setString("news_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            NewsLogic logic = NewsLogic.getInstance(RuntimeEnvironment.getApplication());
            final Response[] channels = new Response[1];
            logic.querySubscripeChannel(JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestSubscripedChannels()),
                    new Callback<ResponseSubscripedChannels>(channels));
            // await fails the test if no reply arrives before the deadline, and a failed request
            // would also land here, so the cast can throw on a failure reply.
            ResponseSubscripedChannels mine = (ResponseSubscripedChannels) await(channels);
            assertEquals(1, mine.m_result);
            assertEquals("YW", mine.m_channels.get(0).m_cid);

            RequestChannelNews request = JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestChannelNews());
            request.m_cid = "GG";
            request.m_page = 1;
            // With 2 rows per page, page 1 holds two of the channel's three rows. That is why
            // m_totalNum is 3 while m_news has 2 entries, and why lastId is the id of the second
            // row.
            request.m_pageNumber = 2;
            final Response[] news = new Response[1];
            logic.queryChannelNews(request, new Callback<ResponseChannelNews>(news));
            ResponseChannelNews rows = (ResponseChannelNews) await(news);
            assertEquals(3, rows.m_totalNum);
            assertEquals(2, rows.m_news.size());
            assertEquals("Tencent buys back shares for the tenth day", rows.m_news.get(0).m_title);
            assertEquals("gg2", rows.lastId);

            // The news list page's view model asks for the same rows (Net + Gson) and posts them.
            NewsListViewModel model = new NewsListViewModel();
            final ResponseChannelNews1.DataDTO[] page = new ResponseChannelNews1.DataDTO[1];
            // observeForever needs no lifecycle owner, so the posted page is captured without an
            // activity.
            model.getChannelListDataList().observeForever(data -> page[0] = data);
            RequestChannelNews listRequest = JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestChannelNews());
            listRequest.m_cid = "MG";
            listRequest.m_page = 1;
            listRequest.m_pageNumber = 20;
            model.requestChannelNews(listRequest, false);
            // The view model's request runs off the main thread and posts its result, so the loop
            // both sleeps and idles the main looper until the observer fires.
            for (long until = Waits.deadline(); System.currentTimeMillis() < until && page[0] == null; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull("no rows for the news list", page[0]);
            assertEquals(2, page[0].list.size());
            assertEquals("Nasdaq closes at a record on chip gains", page[0].list.get(0).m_title);
        } finally {
            server.stop();
        }
    }

    @Test
    public void logInWithTheRightPasswordOnly() throws Exception {
        MarketStandInServer server = MarketStandInServer.start();
        try {
            ServerManager.getInstance().setString("price_server", "http://127.0.0.1:" + MarketStandInServer.PORT);
            Response right = logIn("demo", "demo123");
            assertEquals(1, right.m_result);
            assertEquals("10001", ((ResponseLogin) right).m_userId);
            // The server maps the session it issued back to user 10001, which shows that the
            // session in the reply came from this login.
            assertEquals("10001", server.loggedInUser(((ResponseLogin) right).m_session));

            Response wrong = logIn("demo", "nope");
            assertEquals(-1, wrong.m_result);
            assertEquals("wrong password", wrong.m_msg);
        } finally {
            server.stop();
        }
    }

    /**
     * Passes the same store to both of loginInternal's callbacks, so the returned response is
     * whichever one fires, success or refusal. The caller tells them apart by m_result.
     */
    private static Response logIn(String user, String password) throws InterruptedException {
        RequestLogin request = (RequestLogin) JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestLogin());
        request.m_userName = user;
        request.m_passowrd = password;
        final Response[] reply = new Response[1];
        AccountManager.initWithContext(RuntimeEnvironment.getApplication()).loginInternal(request, "",
                response -> reply[0] = response, response -> reply[0] = response);
        return await(reply);
    }

    /**
     * Sleeps in real time so network threads can answer, then idles the main looper so callbacks
     * posted there run. It stops at the first reply or at Waits.deadline(). A missing reply fails
     * the test with "no reply" instead of returning null.
     */
    private static Response await(Response[] reply) throws InterruptedException {
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && reply[0] == null; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no reply", reply[0]);
        return reply[0];
    }

    /**
     * Writes both success and failure responses into the same slot, so await sees any answer and
     * the assertions decide the outcome.
     */
    private static final class Callback<T extends Response> implements ReqCallBack<T> {
        private final Response[] reply;

        Callback(Response[] reply) {
            this.reply = reply;
        }

        @Override
        public void success(T response) {
            reply[0] = response;
        }

        @Override
        public void fail(Response response) {
            reply[0] = response;
        }
    }
}
