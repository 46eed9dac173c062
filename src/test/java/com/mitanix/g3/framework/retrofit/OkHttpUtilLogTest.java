/*
 * Plain JUnit test that switches log output off before the shared client is used and expects the
 * client's first network interceptor to be a logger at level NONE.
 */
package com.mitanix.g3.framework.retrofit;

import static org.junit.Assert.assertEquals;

import com.mitanix.g3.Config;

import org.junit.Test;

import okhttp3.logging.HttpLoggingInterceptor;

/** Job 4, plain JVM so the shared client is built here: with IS_LOG_OUT off it logs no bodies. */
public class OkHttpUtilLogTest {

    @Test
    public void clientLogsNothingWhenLogOutputIsOff() {
        // Set before getInstance(), because the client built in this JVM takes its logging level
        // from this flag.
        Config.IS_LOG_OUT = false;
        HttpLoggingInterceptor logger = (HttpLoggingInterceptor)
                OkHttpUtil.getInstance().client().networkInterceptors().get(0);
        assertEquals(HttpLoggingInterceptor.Level.NONE, logger.getLevel());
    }
}
