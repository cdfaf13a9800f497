/*
 * Part of the stand-in for the Net library (com.drake.net, JitPack only): the interceptor that
 * NetConfig adds last to the client. It turns timeouts and unreachable hosts into Net's exceptions
 * (so the app's retry interceptor sees them) and serves the cache modes (READ_THEN_REQUEST, READ,
 * WRITE) from a file cache in the app's cache dir, keyed by CacheKey when the request has one.
 */
package com.drake.net.internal

import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetworkingException
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8

/** The key a response is cached under, instead of the request's method, address and body. */
class CacheKey(val key: String)

/** How long a cached response stays valid. */
class CacheValidTime(val millis: Long)

internal object NetInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val mode = request.tag(CacheMode::class.java)
        val cacheFile = if (mode != null) cacheFile(request) else null
        if (cacheFile != null && mode != CacheMode.WRITE) {
            val valid = request.tag(CacheValidTime::class.java)?.millis ?: Long.MAX_VALUE
            readCache(request, cacheFile, valid)?.let { return it }
            if (mode == CacheMode.READ) throw java.io.IOException("no cached answer for " + request.url)
        }
        val response = try {
            chain.proceed(request)
        } catch (e: SocketTimeoutException) {
            throw NetSocketTimeoutException(request, e.message, e)
        } catch (e: UnknownHostException) {
            throw NetworkingException(request, e.message, e)
        } catch (e: ConnectException) {
            throw NetworkingException(request, e.message, e)
        }
        if (cacheFile == null || !response.isSuccessful) return response
        val body = response.body ?: return response
        val bytes = body.bytes()
        val type = body.contentType()
        writeCache(cacheFile, response.code, type?.toString(), bytes)
        return response.newBuilder().body(bytes.toResponseBody(type)).build()
    }

    private fun cacheFile(request: Request): File? {
        val dir = runCatching { File(NetConfig.app.cacheDir, "net_cache") }.getOrNull() ?: return null
        val buffer = Buffer()
        request.body?.writeTo(buffer)
        val key = (request.tag(CacheKey::class.java)?.key
            ?: (request.method + " " + request.url + " " + buffer.readUtf8())).encodeUtf8().md5().hex()
        return File(dir, key)
    }

    private fun readCache(request: Request, file: File, validMillis: Long): Response? {
        if (!file.isFile || System.currentTimeMillis() - file.lastModified() > validMillis) return null
        return runCatching {
            DataInputStream(file.inputStream().buffered()).use { input ->
                val code = input.readInt()
                val type = input.readUTF().ifEmpty { null }
                val bytes = input.readBytes()
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("cache")
                    .body(bytes.toResponseBody(type?.toMediaTypeOrNull())).build()
            }
        }.getOrNull()
    }

    private fun writeCache(file: File, code: Int, type: String?, bytes: ByteArray) {
        runCatching {
            file.parentFile?.mkdirs()
            DataOutputStream(file.outputStream().buffered()).use { out ->
                out.writeInt(code)
                out.writeUTF(type ?: "")
                out.write(bytes)
            }
        }
    }
}
