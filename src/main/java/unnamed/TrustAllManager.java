/*
 * An X509 trust manager that forwards every client and server check to the platform's default
 * trust manager. It can install itself as the trust source of the process-wide default HTTPS
 * socket factory. When no default manager is found, every check throws CertificateException and no
 * issuers are reported.
 */
package unnamed;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {

    private static final X509Certificate[] noCertificates = new X509Certificate[0];
    /**
     * Built on the first installTrustAll call and reused by later calls.
     */
    private static TrustManager[] trustManagers = null;

    private final X509TrustManager defaultTrustManager;

    public TrustAllManager() {
        defaultTrustManager = findDefaultTrustManager();
    }

    /**
     * A null KeyStore makes the factory use the system's default trusted certificates. The first
     * X509TrustManager it offers is taken, and null is returned when there is none or the lookup
     * throws.
     */
    private static X509TrustManager findDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        if (defaultTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        defaultTrustManager.checkClientTrusted(certs, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        if (defaultTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        defaultTrustManager.checkServerTrusted(certs, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        if (defaultTrustManager == null) {
            return noCertificates;
        }
        return defaultTrustManager.getAcceptedIssuers();
    }

    /**
     * Each call creates a fresh TLS SSLContext around the shared trust managers and replaces the
     * default socket factory. The new factory is used by HttpsURLConnection instances created
     * afterwards.
     */
    public static void installTrustAll() {
        SSLContext sc = null;
        if (trustManagers == null) {
            trustManagers = new TrustManager[]{new TrustAllManager()};
        }
        try {
            sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }
}
