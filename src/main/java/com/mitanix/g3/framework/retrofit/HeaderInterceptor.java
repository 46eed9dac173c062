/*
 * An OkHttp interceptor that rebuilds each outgoing request with Accept set to application/json
 * and passes that copy on down the chain.
 */
package com.mitanix.g3.framework.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the header every request of the app carries: the answers are ResponseYY JSON.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept value already on the request rather than adding a second
        // one.
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .build());
    }
}
