/*
 * Stand-in for the Net library's body helpers (com.drake.net, JitPack only), used by the app's log
 * interceptor: a multipart part's name and value, and a peek at request and response bodies that
 * leaves them readable.
 */
package com.drake.net.body

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.ByteString

/** The part's form name, from its Content-Disposition. */
fun MultipartBody.Part.name(): String? = disposition("name")

/** The part's file name, or else its text (up to 1 MiB). */
fun MultipartBody.Part.value(): String? = disposition("filename") ?: body.peekBytes().utf8()

private fun MultipartBody.Part.disposition(key: String): String? {
    val header = headers?.get("Content-Disposition") ?: return null
    return Regex("""(?:^|;)\s*$key="([^"]*)"""").find(header)?.groupValues?.get(1)
}

/** Up to byteCount bytes of the body; the body itself is not consumed. */
fun RequestBody.peekBytes(byteCount: Long = 1024 * 1024L): ByteString {
    val buffer = Buffer()
    writeTo(buffer)
    return buffer.readByteString(minOf(byteCount, buffer.size))
}

/** Up to byteCount bytes of the body; the body stays readable. */
fun ResponseBody.peekBytes(byteCount: Long = 1024 * 1024L): ByteString {
    val peeked = source().peek()
    peeked.request(byteCount)
    return peeked.readByteString(minOf(byteCount, peeked.buffer.size))
}
