package com.mitanix.g3.framework.retrofit;

import com.mitanix.g3.Config;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds one shared client. Progress clients are derived from it through newBuilder, so they share
 * its connection pool and settings.
 */
public class OkHttpUtil {

    private static OkHttpUtil sInstance;
    private OkHttpClient mOkHttpClient;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized OkHttpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtil();
        }
        return sInstance;
    }

    private OkHttpUtil() {

        HttpLoggingInterceptor loggerInterceptor = new HttpLoggingInterceptor();
        loggerInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // HeaderInterceptor and MockReqInterceptor are application interceptors and run once per call;
        // only such an interceptor may answer without calling proceed. The logger is a
        // network interceptor, so it also sees headers OkHttp adds. BODY level logs full bodies.
        builder.addInterceptor(new HeaderInterceptor())
                .addInterceptor(new MockReqInterceptor())
                .addNetworkInterceptor(loggerInterceptor)
                .connectTimeout(Config.HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(Config.HTTP_TIMEOUT, TimeUnit.MILLISECONDS);

        mOkHttpClient = builder.build();
    }

    public OkHttpClient client() {
        return mOkHttpClient;
    }

    public OkHttpClient.Builder newBuilder() {
        return mOkHttpClient.newBuilder();
    }

    /**
     * Builds a new client on each call and leaves the shared one unchanged. Each response body is
     * wrapped so reading it reports progress.
     */
    public OkHttpClient client(final ProgressListener progressListener) {
        OkHttpClient client = newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().body(
                        new ProgressResponseBody(originalResponse.body(), progressListener))
                        .build();
            }
        }).build();
        return client;
    }
}
