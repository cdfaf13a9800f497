/*
 * Sends a log archive to ServerManager's main server through one shared OkHttp client. Each call
 * reports its outcome to its FundFlowSeries exactly once, as either onFailure or onSuccess.
 */
package com.priralor.server

import com.evdevan.comm.utils.shareprefe.ServerManager
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/**
 * Uploads a zipped log file to the main server's /log/upload as a multipart POST (form field
 * "file") and reports the result to the callback, on OkHttp's thread.
 */
object FundFlowBean {

    /**
     * Built once for the object and reused by every upload; connecting may take up to 15s, writing
     * the body 60s and reading the reply 30s.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    fun uploadFile(filePath: String, callback: FundFlowSeries) {
        val file = File(filePath)
        // A missing path or a directory fails at once, on the caller's thread, before any request
        // is built.
        if (!file.isFile) {
            callback.onFailure("file not found: $filePath")
            return
        }
        // The part is streamed from the file and sent as application/zip whatever its extension,
        // under the file's own name.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/zip".toMediaType()))
            .build()
        // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse, such as a
        // main server address without a scheme; that becomes a failure message instead of a crash.
        val request = try {
            Request.Builder().url(ServerManager.getInstance().mainServer + "/log/upload").post(body).build()
        } catch (e: IllegalArgumentException) {
            callback.onFailure(e.message ?: e.toString())
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure(e.message ?: e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response after the callback returns; any non-2xx code, such as
                // 500, reaches onFailure as "HTTP 500".
                response.use {
                    if (it.isSuccessful) callback.onSuccess() else callback.onFailure("HTTP ${it.code}")
                }
            }
        })
    }

    interface FundFlowSeries {
        fun onFailure(error: String)
        fun onSuccess()
    }
}
