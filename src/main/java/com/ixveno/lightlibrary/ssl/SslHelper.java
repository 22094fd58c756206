package com.ixveno.lightlibrary.ssl;

import okhttp3.OkHttpClient;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * http 请求https时 忽略证书，提供解决方法。
 */
public class SslHelper {

    /**
     * 设置SSl，进行信任所有证书
     */
    public static SSLSocketFactory getSslSocketFactory(){
        SSLSocketFactory sslFactory = null;

        try{
            TrustManager[] tm = { new TrustAllManager() };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null,tm,new SecureRandom());
            sslFactory = sslContext.getSocketFactory();

        }catch (Exception e){

        }

        return sslFactory;
    }

    /**
     * okhttp 信任所有证书
     */
    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Create a trust manager that does not validate certificate chains
            final javax.net.ssl.TrustManager[] trustAllCerts = new javax.net.ssl.TrustManager[] {
                    new LenientTrustManager()
            };

            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
            // Create an ssl socket factory with our all-trusting manager
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();

            OkHttpClient.Builder okHttpClientBuilder = client.newBuilder();
            okHttpClientBuilder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
            okHttpClientBuilder.hostnameVerifier(org.apache.http.conn.ssl.SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);

            OkHttpClient okHttpClient = okHttpClientBuilder.build();
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
