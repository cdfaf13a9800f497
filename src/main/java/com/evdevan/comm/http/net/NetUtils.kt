package com.evdevan.comm.http.net

import android.app.Application
import com.drake.net.NetConfig
import com.evdevan.comm.http.net.converter.GsonConverter
import com.evdevan.comm.http.net.interceptor.IxneLiaInterceptor
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.evdevan.comm.http.net.interceptor.MarketXLogInterceptor
import com.evdevan.comm.http.net.interceptor.NetworkingErrorHandler
import com.evdevan.comm.http.net.interceptor.RefreshTokenInterceptor
import com.evdevan.comm.http.net.interceptor.RetryInterceptor
import okhttp3.OkHttpClient
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The shared OkHttp client of the app's newer network code. With certificate streams given,
 * HTTPS only trusts those certificates; without, the system's.
 */
object NetUtils {

    lateinit var client: OkHttpClient
        private set

    fun init(application: Application, certificates: Array<InputStream>?) {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(RefreshTokenInterceptor())
            .addInterceptor(RetryInterceptor())
            .addInterceptor(MarketXLogInterceptor(true))
        if (!certificates.isNullOrEmpty()) {
            val trustManager = trustManagerFor(certificates)
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf(trustManager), null)
            builder.sslSocketFactory(sslContext.socketFactory, trustManager)
        }
        client = builder.build()
        // The Net requests (Get/Post) go through this client.
        NetConfig.app = application
        NetConfig.okHttpClient = client
        // A Net path that is not a full URL (the SPAC progress request) goes to the app's server.
        NetConfig.host = ServerManager.getInstance().jybServer
        // Every Net request gets the session query and headers, its JSON envelope checked, and
        // its failures (session codes) handled by the app.
        NetConfig.requestInterceptor = IxneLiaInterceptor()
        NetConfig.converter = GsonConverter()
        NetConfig.errorHandler = NetworkingErrorHandler()
    }

    private fun trustManagerFor(certificates: Array<InputStream>): X509TrustManager {
        val factory = CertificateFactory.getInstance("X.509")
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        certificates.forEachIndexed { index, stream ->
            stream.use { keyStore.setCertificateEntry("cert$index", factory.generateCertificate(it)) }
        }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(keyStore)
        return tmf.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }
}
