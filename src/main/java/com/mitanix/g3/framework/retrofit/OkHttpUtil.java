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
 * its connection pool and settings, all but its body logger.
 */
public class OkHttpUtil {

    private static OkHttpUtil sInstance;
    private OkHttpClient mOkHttpClient;
    private HttpLoggingInterceptor mLoggerInterceptor;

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

        mLoggerInterceptor = new HttpLoggingInterceptor();
        mLoggerInterceptor.setLevel(Config.IS_LOG_OUT ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // HeaderInterceptor and MockReqInterceptor are application interceptors and run once per call;
        // only such an interceptor may answer without calling proceed. The logger is a
        // network interceptor, so it also sees headers OkHttp adds. BODY level logs full bodies, so
        // it is used only when Config.IS_LOG_OUT is on as the client is built.
        builder.addInterceptor(new HeaderInterceptor())
                .addInterceptor(new MockReqInterceptor())
                .addNetworkInterceptor(mLoggerInterceptor)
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
     * wrapped so reading it reports progress. The body logger is left out: it would read each body
     * whole into memory before the caller reads it.
     */
    public OkHttpClient client(final ProgressListener progressListener) {
        OkHttpClient.Builder builder = newBuilder();
        builder.networkInterceptors().remove(mLoggerInterceptor);
        return builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().body(
                        new ProgressResponseBody(originalResponse.body(), progressListener))
                        .build();
            }
        }).build();
    }
}
