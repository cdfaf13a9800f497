package com.evdevan.comm.http.net

import com.drake.net.Net
import com.drake.net.exception.ResponseException
import com.evdevan.comm.bean.ResponseHomeIconList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * The app's start joins its Net pieces: a request carries the session query, and a reply whose
 * result is not 1 fails with the server's code and message.
 */
@RunWith(RobolectricTestRunner::class)
class NetConfigTest {

    @Test
    fun requestCarriesTheSessionQueryAndAnErrorReplyFails() {
        val server = ServerSocket(0)
        var requestLine = ""
        thread {
            server.accept().use { socket ->
                requestLine = socket.getInputStream().bufferedReader().readLine()
                val body = """{"result":-3,"msg":"no such notice"}"""
                socket.getOutputStream().write(
                    ("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.length}\r\n" +
                        "Connection: close\r\n\r\n$body").toByteArray()
                )
            }
        }
        try {
            Net.get("http://127.0.0.1:${server.localPort}/jybapp/Config/HomeIconList").execute<ResponseHomeIconList>()
            fail("the error reply converts")
        } catch (e: ResponseException) {
            assertEquals("-3", e.tag)
            assertEquals("no such notice", e.message)
        } finally {
            server.close()
        }
        assertTrue(requestLine, requestLine.contains("uid=") && requestLine.contains("lang=") && requestLine.contains("requestTime="))
    }
}
