/*
 * Stand-in for the Net library's converter interface (com.drake.net, JitPack only). The app's
 * converters implement onConvert; DEFAULT converts to String and ByteArray only and throws
 * ConvertException for every other type, which the app's converters catch to parse JSON themselves.
 */
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {

    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (response.isSuccessful) {
                when (succeed) {
                    String::class.java -> return response.body?.string() as R?
                    ByteArray::class.java -> return response.body?.bytes() as R?
                }
            }
            throw ConvertException(response, "An unexpected type is not supported: $succeed")
        }
    }
}
