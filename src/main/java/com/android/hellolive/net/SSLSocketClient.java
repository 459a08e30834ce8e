/*
 * Builds TLS socket factories and a hostname verifier for HTTP clients. getSSLSocketFactory checks
 * servers against the platform's trust store, while getSSlSocketFactory trusts only one X.509
 * certificate read from a stream, normally the bundled asset opened by getInputStream through
 * AppContent.context. The two factory methods fail differently: the first throws a
 * RuntimeException, the second prints the error and returns null.
 */
package com.android.hellolive.net;

import com.android.hellolive.AppContent;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SSLSocketClient {
    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, getTrustManager(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Wrapping the checked exception means callers need no try block, but a failure
            // surfaces as an unchecked error when the client is built.
            throw new RuntimeException(e);
        }
    }

    // 使用系统默认的信任库校验服务器证书
    private static TrustManager[] getTrustManager() throws GeneralSecurityException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The cast selects the KeyStore overload of init, since the ManagerFactoryParameters
        // overload would also accept a bare null.
        trustManagerFactory.init((KeyStore) null);
        return trustManagerFactory.getTrustManagers();
    }

    public static HostnameVerifier getHostnameVerifier() {
        // Returns the process-wide default, so any change made through
        // HttpsURLConnection.setDefaultHostnameVerifier also applies to clients using this.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public static SSLSocketFactory getSSlSocketFactory(InputStream input) {
        SSLContext sslContext = null;
        try {
            // 读取证书
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate certificate;
            // 将inputStream装入Certificate
            try {
                certificate = certificateFactory.generateCertificate(input);
            } finally {
                // Closed in finally so the stream is released even when parsing fails; the caller
                // must not reuse it afterwards.
                input.close();
            }
            // 创建一个默认类型的KeyStore,存储我们信任的证书
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // load(null, null) creates an empty store, and setCertificateEntry would throw on a
            // store that was never loaded.
            keyStore.load(null, null);
            // With this as the only entry, servers are accepted only if their chain leads to this
            // one certificate.
            keyStore.setCertificateEntry("ca", certificate);
            // 创建一个默认类型的TrustManagerFactory
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
            // 用我们的trustStore来初始化TrustManagerFactory,用来验证服务器端的证书
            trustManagerFactory.init(keyStore);
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including a null stream from getInputStream, leaves sslContext null, so the
        // caller receives null instead of an exception.
        return sslContext != null ? sslContext.getSocketFactory() : null;
    }

    public static InputStream getInputStream() {
        InputStream in = null;
        try {
            in = AppContent.context.getAssets().open("3634416__cangniuge.cn.pem");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the asset cannot be opened.
        return in;
    }
}
