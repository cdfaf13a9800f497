/*
 * Two checks on the app's network setup. The first serves one hand-written HTTP reply from a local
 * ServerSocket on a background thread and sends a blocking Net request to it. It then checks the
 * thrown ResponseException and the request line the server kept. The second calls a BaseCallBack's
 * onError on a HandlerThread that has a looper and waits on a latch for it to return. It then
 * idles the main looper so the toast that was queued can be read.
 */
package com.evdevan.comm.http.net

import android.os.Handler
import android.os.HandlerThread
import com.drake.net.Net
import com.drake.net.exception.ResponseException
import com.evdevan.comm.bean.ResponseHomeIconList
import com.evdevan.comm.http.BaseResponseBean
import com.evdevan.comm.http.callback.BaseCallBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import kotlin.concurrent.thread

/**
 * The app's start joins its Net pieces: a request carries the session query, and a reply whose
 * result is not 1 fails with the server's code and message.
 */
@RunWith(RobolectricTestRunner::class)
class NetConfigTest {

    @Test
    fun requestCarriesTheSessionQueryAndAnErrorReplyFails() {
        // Port 0 asks the system for any free port; localPort gives the chosen one for the URL.
        val server = ServerSocket(0)
        // The server writes its reply only after reading this line, so by the time the client has
        // its reply the line has been read.
        var requestLine = ""
        thread {
            server.accept().use { socket ->
                requestLine = socket.getInputStream().bufferedReader().readLine()
                // A result of -3 is not 1, so the converter must reject this body. Content-Length
                // uses body.length, which equals the byte count here because the body is plain
                // ASCII.
                val body = """{"result":-3,"msg":"no such notice"}"""
                socket.getOutputStream().write(
                    ("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.length}\r\n" +
                        "Connection: close\r\n\r\n$body").toByteArray()
                )
            }
        }
        try {
            // execute runs on the calling thread and throws on a rejected reply, so reaching fail
            // means the error body was accepted as a success.
            Net.get("http://127.0.0.1:${server.localPort}/jybapp/Config/HomeIconList").execute<ResponseHomeIconList>()
            fail("the error reply converts")
        } catch (e: ResponseException) {
            // The server's result code arrives in the exception's tag as text, and its msg arrives
            // as the exception message.
            assertEquals("-3", e.tag)
            assertEquals("no such notice", e.message)
        } finally {
            // Closing in finally frees the port whether or not the request threw as expected.
            server.close()
        }
        // Only the first line of the request is kept, so the query parameters are looked for in
        // its path.
        assertTrue(requestLine, requestLine.contains("uid=") && requestLine.contains("lang=") && requestLine.contains("requestTime="))
    }

    @Test
    fun aHandshakeFailureShowsItsTipAndReachesOnFailure() {
        var code = 0
        val returned = CountDownLatch(1)
        // the callback's thread has a looper, as the main thread has on a device
        val callbackThread = HandlerThread("callback").apply { start() }
        Handler(callbackThread.looper).post {
            // The callback only records the code it receives; onSuccess is empty because only the
            // failure path runs.
            object : BaseCallBack<BaseResponseBean>() {
                override fun onSuccess(response: BaseResponseBean) {}
                override fun onFailure(errorCode: Int, errorMsg: String?, errorDetailMsg: String?) {
                    code = errorCode
                }
            }.onError(null, SSLHandshakeException("Remote host terminated the handshake"), 0)
            // Counted down after onError returns, so the await below succeeds only if that call
            // neither threw nor blocked.
            returned.countDown()
        }
        // await gives false after ten seconds instead of hanging. The thread is quit before the
        // asserts so it does not outlive a failing run.
        val inTime = returned.await(10, TimeUnit.SECONDS)
        callbackThread.quit()
        assertTrue("the failure returned", inTime)
        assertEquals(800, code)
        // The toast is shown through the main looper, so that looper is idled before the latest
        // toast text is read.
        ShadowLooper.idleMainLooper()
        assertEquals("Secure connection failed, please try again later", ShadowToast.getTextOfLatestToast())
    }
}
