/*
 * Checks NewsLogic's channel requests against a JDK HttpServer bound to a free local port, whose
 * address is saved as the "news_server" setting. The first test's handler echoes the request's cid
 * and page back in the news row. The test then stops the server and repeats the query to get the
 * failure reply. The second test serves a fixed channel list twice and checks that the second,
 * merged answer still holds each channel once. Both helpers wait for their callback by sleeping
 * and idling the main looper until Waits.deadline().
 */
package com.velverio.market.module.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.newsService.RequestChannelNews;
import com.evdevan.comm.service.newsService.RequestSubscripedChannels;
import com.evdevan.comm.service.newsService.ResponseChannelNews;
import com.evdevan.comm.service.newsService.ResponseSubscripedChannels;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.sun.net.httpserver.HttpServer;
import com.velverio.market.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The news tab's channel request as the app makes it: NewsLogic asks the news server (a setting,
 * here a listener on this machine) for a channel's page and hands the parsed reply to the
 * callback; without a server the callback gets the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsLogicTest {

    @Test
    public void channelNewsComeFromTheNewsServerAndFailWithoutIt() throws Exception {
        // Port 0 lets the system pick a free port, which is read back with getAddress().getPort()
        // when the setting is written.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/jybapp/news/channel_news", exchange -> {
            Uri uri = Uri.parse(exchange.getRequestURI().toString());
            String cid = uri.getQueryParameter("cid");
            String page = uri.getQueryParameter("page");
            // The row's nid is the cid and page joined by "-", so query("7") with page 2 must come
            // back as "7-2". This shows both query parameters reached the server.
            String body = "{\"result\":1,\"msg\":\"\",\"data\":{\"cid\":\"" + cid + "\",\"totalNum\":1,"
                    + "\"news\":[{\"nid\":\"" + cid + "-" + page + "\",\"title\":\"news of " + cid + "\"}]}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The exact body length is declared, and closing the body stream in try-with-resources
            // completes the exchange.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            ServerManager.getInstance().setString("news_server", "http://127.0.0.1:" + server.getAddress().getPort());
            Response reply = query("7");
            assertEquals(1, reply.m_result);
            ResponseChannelNews news = (ResponseChannelNews) reply;
            assertEquals("7", news.m_cid);
            assertEquals(1, news.m_news.size());
            assertEquals("7-2", news.m_news.get(0).m_nid);
            assertEquals("news of 7", news.m_news.get(0).m_title);
        } finally {
            // stop(0) closes the listener without a delay, so the setting now points at a port
            // where nothing answers.
            server.stop(0);
        }

        // The same query with no server listening must reach the fail callback with result code
        // 10002.
        Response failed = query("7");
        assertEquals(10002, failed.m_result);
    }

    @Test
    public void aStockChannelTheUserKeepsIsListedOnce() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/jybapp/news/user/get_my_channels_v2", exchange -> {
            // One channel has type 2 and carries keywords; this is the entry the merge must not
            // list twice.
            String body = "{\"result\":1,\"msg\":\"\",\"data\":{\"channels\":["
                    + "{\"cid\":\"YW\",\"title\":\"Headlines\",\"type\":0},"
                    + "{\"cid\":\"S700\",\"title\":\"Tencent\",\"type\":2,\"keywords\":\"00700\"}]}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            ServerManager.getInstance().setString("news_server", "http://127.0.0.1:" + server.getAddress().getPort());
            // a user who is not logged in: the first answer is kept on the device, the second is
            // merged with it
            assertEquals(2, channels().m_channels.size());
            // The second answer is merged with the copy kept from the first, and the list must
            // still have two entries in the server's order.
            ResponseSubscripedChannels merged = channels();
            assertEquals(2, merged.m_channels.size());
            assertEquals("YW", merged.m_channels.get(0).m_cid);
            assertEquals("S700", merged.m_channels.get(1).m_cid);
        } finally {
            server.stop(0);
        }
    }

    /**
     * Requires m_result 1, so a failure reply fails here instead of causing a cast error in the
     * caller.
     */
    private ResponseSubscripedChannels channels() throws InterruptedException {
        final Response[] reply = new Response[1];
        NewsLogic.getInstance(RuntimeEnvironment.getApplication()).querySubscripeChannel(
                JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestSubscripedChannels()),
                new ReqCallBack<ResponseSubscripedChannels>() {
                    @Override
                    public void success(ResponseSubscripedChannels response) {
                        reply[0] = response;
                    }

                    @Override
                    public void fail(Response response) {
                        reply[0] = response;
                    }
                });
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && reply[0] == null; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no reply to the channels request", reply[0]);
        assertEquals(1, reply[0].m_result);
        return (ResponseSubscripedChannels) reply[0];
    }

    private Response query(String cid) throws InterruptedException {
        RequestChannelNews request = JybApiUtils.putSession(RuntimeEnvironment.getApplication(), new RequestChannelNews());
        request.m_cid = cid;
        // Page 2 is what the handler echoes back into the nid checked by the first test.
        request.m_page = 2;
        request.m_pageNumber = 20;
        final Response[] reply = new Response[1];
        NewsLogic.getInstance(RuntimeEnvironment.getApplication()).queryChannelNews(request, new ReqCallBack<ResponseChannelNews>() {
            @Override
            public void success(ResponseChannelNews response) {
                reply[0] = response;
            }

            @Override
            public void fail(Response response) {
                reply[0] = response;
            }
        });
        for (long until = Waits.deadline(); System.currentTimeMillis() < until && reply[0] == null; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no reply to the channel news request", reply[0]);
        return reply[0];
    }
}
