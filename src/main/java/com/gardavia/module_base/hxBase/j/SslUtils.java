/*
 * Builds an SSL socket factory and a hostname verifier that rely on the platform's default trust
 * store and hostname checks.
 */
package com.gardavia.module_base.hxBase.j;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    /**
     * 创建一个使用系统默认证书校验的sslSocketFactory
     *
     * @return sslSocketFactory
     */
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // A null key manager array means no client certificate is offered; the trust managers
            // come from createTrustManagers.
            sc.init(null, createTrustManagers(), new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            // Wraps checked setup failures so callers need not declare them; a failure surfaces as
            // an unchecked exception at call time.
            throw new RuntimeException(e);
        }
        return ssfFactory;
    }

    /**
     * 返回系统默认的hostnameVerifier,校验主机名
     *
     * @return hostnameVerifier
     */
    public static HostnameVerifier createHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * 创建使用系统默认证书库的TrustManager
     *
     * @return TrustManager
     */
    private static TrustManager[] createTrustManagers() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The cast picks the KeyStore overload of init, and null there loads the system default
        // trust store.
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }

}
