/*
 * Builds and caches one Retrofit instance that sends requests to ApiUrls.BASE_URL, parses bodies
 * with Gson and returns calls as RxJava 2 types. getRetrofit creates it on first use under the
 * class lock, while initRetrofit builds a fresh instance on every call and leaves the cache
 * untouched.
 */
package com.ixveno.lightlibrary.http;

import com.ixveno.lightlibrary.ssl.SslHelper;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    /**
     * If initRetrofit throws, instance stays null and the next call tries again.
     */
    public static synchronized Retrofit getRetrofit() {
        if (instance == null) {
            instance = initRetrofit();
        }
        return instance;
    }

    private static Retrofit instance;

    public static Retrofit initRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.BASE_URL) // 设置网络请求baseUrl
                .client(createClient())
                .addConverterFactory(GsonConverterFactory.create()) // 设置使用Gson解析(記得加入依賴)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Starts from the client returned by SslHelper and, through newBuilder, keeps its other
     * settings while replacing the socket factory and hostname verifier. The trust manager is the
     * first X509TrustManager from the platform default store (init with a null KeyStore), and
     * hostnames are checked by OkHttp's verifier. SignatureInterceptor is added after the
     * interceptors already present. A security-provider failure becomes an IllegalStateException.
     */
    private static OkHttpClient createClient() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return SslHelper.getUnsafeOkHttpClient().newBuilder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .hostnameVerifier(OkHostnameVerifier.INSTANCE)
                    .addInterceptor(new SignatureInterceptor())
                    .build();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

}
