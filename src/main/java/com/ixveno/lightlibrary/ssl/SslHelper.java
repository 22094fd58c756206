/*
 * Builds TLS settings on the platform's default certificate checks: a bare socket factory, or an
 * OkHttp client with 30-second timeouts and the default hostname verifier. Both initialise a
 * TrustManagerFactory with a null KeyStore, which selects the system's default trusted CA
 * certificates, and feed its trust managers into a TLS SSLContext.
 */
package com.ixveno.lightlibrary.ssl;

import okhttp3.OkHttpClient;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * http 请求https时 使用系统默认证书校验，提供解决方法。
 */
public class SslHelper {

    /**
     * 设置SSl，使用系统默认证书校验
     */
    public static SSLSocketFactory getSslSocketFactory(){
        SSLSocketFactory sslFactory = null;

        try{
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            TrustManager[] tm = tmf.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered during the handshake.
            sslContext.init(null,tm,new SecureRandom());
            sslFactory = sslContext.getSocketFactory();

        }catch (Exception e){

        }

        // Any failure is swallowed, so callers get null here and must check for it.
        return sslFactory;
    }

    /**
     * okhttp 使用系统默认证书校验
     */
    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Use the platform default trust manager that validates certificate chains
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            final javax.net.ssl.TrustManager[] trustAllCerts = tmf.getTrustManagers();

            // Install the default trust manager
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
            // Create an ssl socket factory with the default trust manager
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();

            // newBuilder starts from the built client's settings, so the 30-second timeouts carry
            // over.
            OkHttpClient.Builder okHttpClientBuilder = client.newBuilder();
            // OkHttp wants the X509TrustManager beside the factory; the first default trust
            // manager is cast, and a failed cast ends in the RuntimeException below.
            okHttpClientBuilder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
            okHttpClientBuilder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

            return okHttpClientBuilder.build();
        } catch (Exception e) {
            // Unlike getSslSocketFactory, failures reach the caller as an unchecked exception
            // instead of a null result.
            throw new RuntimeException(e);
        }
    }
}
