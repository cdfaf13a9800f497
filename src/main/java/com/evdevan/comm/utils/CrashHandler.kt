/*
 * Installs itself as the process-wide uncaught-exception handler, builds a plain-text crash report
 * covering app, device, IP and stack, and posts it as a DingTalk robot text message. init must run
 * first: it stores the application context, keeps the previous default handler, and reads the
 * enable flag and webhook from resources. Reports run on a single-thread executor and are limited
 * to one per five minutes. uncaughtException waits for that executor before handing the crash to
 * the previous handler or killing the process.
 */
package com.evdevan.comm.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.evdevan.comm.R
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.system.AppHelper
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.Thread.UncaughtExceptionHandler
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.system.exitProcess

/**
 * The constructor is private; the one instance comes from getInstance.
 */
class CrashHandler private constructor() : UncaughtExceptionHandler {
    private var mContext: Context? = null
    private var mDefaultHandler: UncaughtExceptionHandler? = null
    /**
     * Millisecond timestamp of the last crash accepted for reporting; starting at 0, the first
     * crash passes the interval check.
     */
    private var lastCrashTime: Long = 0
    /**
     * One worker thread, so jobs run in submission order; the wait in uncaughtException depends on
     * that ordering.
     */
    private val crashExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Null until init or setWebhookUrl runs; sending is skipped while it is empty or lacks the
     * DingTalk robot prefix.
     */
    private var dingTalkWebhook: String? = null
    /**
     * Public and writable, but init overwrites it from R.bool.isNeedSendToDingTalk.
     */
    var isDingTalkEnabled: Boolean = true
    private var isDebugDingTalkEnabled: Boolean = true

    /**
     * 初始化CrashHandler
     * @param context 应用上下文
     */
    fun init(context: Context) {
        mContext = context.applicationContext
        // Captured before this instance replaces it, so every crash is still passed on to the
        // earlier handler afterwards.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)

        // 设置默认的钉钉配置
        isDingTalkEnabled = context.resources.getBoolean(R.bool.isNeedSendToDingTalk)
        isDebugDingTalkEnabled = context.resources.getBoolean(R.bool.isDebugNeedSendToDingTalk)

        // R.bool.is_tradebook chooses between the two webhook string resources.
        if(context.resources.getBoolean(R.bool.is_tradebook)){
            dingTalkWebhook = context.resources.getString(R.string.dingtalkurl)
        }else {
            dingTalkWebhook = context.resources.getString(R.string.dingtalkurlbroker)
        }
    }

    /**
     * Overrides the resource URL; a later init call resets it.
     */
    fun setWebhookUrl(webhookUrl: String?) {
        dingTalkWebhook = webhookUrl
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // Reporting is queued on crashExecutor. The single-thread executor is drained before the
        // default handler ends the process, so the report can go out.
        handleExceptionAsync(ex)
        try {
            // The empty task finishes only after every job queued before it, so get blocks until
            // the report job is done. The wait is bounded mainly by sendToDingTalk's 10 s connect
            // and 10 s read timeouts, and an exception from get is only logged.
            crashExecutor.submit(Runnable {}).get()
        } catch (e: Exception) {
            LogUtil.e(TAG, "Error waiting for crash report: $e")
        }

        // With no earlier handler the process is killed directly; otherwise that handler decides
        // how the process ends.
        mDefaultHandler?.uncaughtException(thread, ex)
            ?: run {
                android.os.Process.killProcess(android.os.Process.myPid())
                exitProcess(1)
            }
    }

    private fun handleExceptionAsync(ex: Throwable?) {
        if (ex == null) return

        // 检查时间间隔，避免频繁发送
        val currentTime = System.currentTimeMillis()
        // A crash arriving, say, 3 minutes after the last accepted one is dropped, not queued.
        // lastCrashTime is updated even when sending turns out to be disabled below.
        if (currentTime - lastCrashTime < CRASH_REPORT_INTERVAL) {
            return
        }
        lastCrashTime = currentTime

        // When nothing is queued here, the executor wait in uncaughtException returns at once.
        if (isDingTalkEnabled && !TextUtils.isEmpty(dingTalkWebhook)) {
            crashExecutor.execute { reportCrash(this, ex) }
        }
    }

    /**
     * App fields are added only once init has set mContext, and MarketVersion only when
     * BaseApplication.isTradeBook() is false. The cause adds its class and message but none of its
     * stack frames.
     */
    private fun getCrashReport(ex: Throwable): String {
        val sb = StringBuilder()
        sb.append("Crash Report\n")

        // 获取应用信息
        mContext?.let { ctx ->
            sb.append("Package Name: ${ctx.packageName}\n")
            sb.append("App Name: ${ctx.getString(R.string.app_name)}\n")
            sb.append("App Version: V${AppHelper.getAboutVersionName(ctx)}\n")
            if (!BaseApplication.isTradeBook()) {
                val version = ctx.getString(R.string.broker_market_version)
                sb.append("MarketVersion: $version\n")
            }
            sb.append("InstallTime: ${AppHelper.getLastUpdateTime(ctx)}\n")
        }

        // 获取设备信息
        val sdf = SimpleDateFormat("yyyy 年 MM 月 dd 日 HH:mm:ss", Locale.CHINA)
        sb.append("Time: ${sdf.format(Date())}\n")

        sb.append("Device Model: ${Build.MODEL}\n")
        sb.append("Android Version: ${Build.VERSION.RELEASE}\n")
        sb.append("API Level: ${Build.VERSION.SDK_INT}\n")
        sb.append("Brand: ${Build.BRAND}\n")
        sb.append("Manufacturer: ${Build.MANUFACTURER}\n")


        // 获取IP地址
        sb.append("Network IP: ${getLocalIpAddress()}\n")

        // 异常信息
        sb.append("Exception: ${ex.javaClass.simpleName}: ${ex.message}\n")

        // 堆栈信息
        ex.stackTrace.forEach { element ->
            sb.append(element.toString()).append("\n")
        }

        // 处理cause
        ex.cause?.let { cause ->
            sb.append("Caused by: ${cause.javaClass.simpleName}: ${cause.message}\n")
        }
        return sb.toString()
    }

    //发送钉钉
    private fun reportCrash(handler: CrashHandler, e: Throwable) {
        try {
            // Any exception from building or sending is caught and logged here, so none escapes
            // the executor task.
            val deviceInfo = handler.getCrashReport(e)
            handler.sendToDingTalk(deviceInfo)
        } catch (ex: Exception) {
            LogUtil.e(TAG, "Error handling crash: $ex")
        }
    }

    private fun sendToDingTalk(message: String?) {
        try {
            // The webhook is read at send time, so the value checked is the current one, including
            // any set by setWebhookUrl after queuing.
            if (TextUtils.isEmpty(message) || !isValidWebhookUrl(dingTalkWebhook)) {
                return
            }

            // 构建钉钉消息格式
            val jsonObject = JSONObject().apply {
                // DingTalk robot text message shape: msgtype "text" with the body in text.content.
                put("msgtype", "text")
                put("text", JSONObject().apply {
                    put("content", "[APP CRASH]\n$message")
                })
            }

            val url = URL(dingTalkWebhook)
            val connection = (url.openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                setRequestProperty("Content-Type", "application/json")
                doOutput = true
                // Each of the connect and read timeouts is 10 s, which limits how long a crash can
                // wait on the network.
                connectTimeout = 10000
                readTimeout = 10000
            }

            // 发送请求
            connection.outputStream.use { os ->
                os.write(jsonObject.toString().toByteArray())
                os.flush()
            }

            // Reading responseCode completes the exchange; only HTTP 200 is logged as success, and
            // the response body is not read.
            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                LogUtil.i(TAG, "Crash report sent successfully to DingTalk")
            } else {
                LogUtil.e(TAG, "Failed to send crash report, response code: $responseCode")
            }

        } catch (e: Exception) {
            LogUtil.e(TAG, "Error sending crash report to DingTalk: $e")
        }
    }

    /**
     * Accepts only URLs that begin with the DingTalk robot send endpoint and its access_token
     * parameter; any other host or scheme is rejected and nothing is sent.
     */
    private fun isValidWebhookUrl(url: String?): Boolean {
        return !TextUtils.isEmpty(url) && (url?.startsWith("https://oapi.dingtalk.com/robot/send?access_token=")
            ?: false)
    }

    private fun writeCrashToFile(crashMessage: String) {
        val context = mContext
        if (context == null) {
            LogUtil.e(TAG, "Context is null, cannot write crash log to file")
            return
        }
        crashExecutor.execute { appendCrashLog(context, crashMessage) }
    }

    companion object {
        private const val TAG = "CrashHandler"
        private const val CRASH_REPORT_INTERVAL = 5 * 60 * 1000L // 5 minutes in milliseconds
        private const val CRASH_LOG_FILE_NAME = "ixnelia/log.txt"

        /**
         * Volatile, so the unlocked first read in getInstance sees a fully published instance.
         */
        @Volatile
        private var instance: CrashHandler? = null

        // 使用双重检查锁定单例模式
        fun getInstance(): CrashHandler {
            return instance ?: synchronized(this) {
                instance ?: CrashHandler().also { instance = it }
            }
        }
        /**
         * Appends to ixnelia/log.txt under the app's external files dir. Each entry is timestamped
         * and followed by a dashed separator.
         */
        private fun appendCrashLog(context: Context, crashMessage: String) {
            var fos: FileOutputStream? = null
            try {
                // 获取外部存储的tradego目录
                val externalFilesDir = context.getExternalFilesDir(null)
                val ixneliaDir = File(externalFilesDir, "ixnelia")

                // 确保目录存在
                if (!ixneliaDir.exists()) {
                    // The result of mkdirs is not checked; if the directory still does not exist,
                    // opening the stream below throws an IOException that is logged.
                    ixneliaDir.mkdirs()
                }

                // log.txt文件
                val crashLogFile = File(ixneliaDir, "log.txt")

                // 格式化日志内容
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val timestamp = sdf.format(Date())
                val formattedMessage = buildString {
                    append("[")
                    append(timestamp)
                    append("] ")
                    append(crashMessage)
                    append("\n")
                    append("----------------------------------------\n")
                }

                // 追加到文件
                fos = FileOutputStream(crashLogFile, true)
                fos.write(formattedMessage.toByteArray())
                fos.flush()

                LogUtil.i(TAG, "Crash : $crashMessage")
            } catch (e: IOException) {
                LogUtil.e(TAG, "Error writing crash report to file: $e")
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    LogUtil.e(TAG, "Error closing file output stream: $e")
                }
            }
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in the order the interfaces are enumerated,
     * whichever interface that is; no match, or any exception, gives "Unknown".
     */
    private fun getLocalIpAddress(): String {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val networkInterface = en.nextElement()
                val enumIpAddr = networkInterface.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address && inetAddress.hostAddress != null) {
                        return inetAddress.hostAddress ?: "Unknown"
                    }
                }
            }
        } catch (ex: Exception) {
            // 获取IP失败
        }
        return "Unknown"
    }
}
