/*
 * Robolectric tests that run the shared OkHttpUtil client against a local MockWebServer. They
 * check that every call carries the Accept header, that paths mapped to assets are answered
 * without reaching the server, and that download and upload bodies report progress. setUp points
 * Config.URL at the server's random port before each test, and that URL is also the prefix the
 * mock step strips from request addresses.
 */
package com.mitanix.g3.framework.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mitanix.g3.Config;
import com.mitanix.g3.framework.util.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Jobs 4 to 7: the shared client's header, mock answers, download and upload progress. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Holds the last listener call's bytes, total length and done flag (1 or 0), so each test
     * checks the final report after its transfer.
     */
    private final long[] last = new long[3];
    private final ProgressListener listener = (bytes, contentLength, done) -> {
        last[0] = bytes;
        last[1] = contentLength;
        last[2] = done ? 1 : 0;
    };

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Config.URL = "http://127.0.0.1:" + server.getPort() + "/";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Reads the whole body as text and closes the response before returning.
     */
    private String get(String path) throws Exception {
        try (Response response = OkHttpUtil.getInstance().client()
                .newCall(new Request.Builder().url(Config.URL + path).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void callsCarryTheAcceptHeader() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        assertEquals("{}", get("user/info"));
        // takeRequest returns what the server actually received, so the header is checked after
        // every interceptor has run.
        assertEquals("application/json", server.takeRequest().getHeader("Accept"));
    }

    @Test
    public void mappedPathIsAnsweredFromAssetsOthersReachTheServer() throws Exception {
        // user/login is answered with the text of the asset user_login.json even with a query
        // string attached. A request count of zero shows that no network call was made.
        assertEquals(FileUtil.getAssets("user_login.json"), get("user/login?id=1"));
        assertEquals(0, server.getRequestCount());

        server.enqueue(new MockResponse().setBody("net"));
        // An unmapped path reaches the server unchanged, which the recorded path confirms.
        assertEquals("net", get("user/logout"));
        assertEquals("/user/logout", server.takeRequest().getPath());
    }

    @Test
    public void downloadReportsProgress() throws Exception {
        server.enqueue(new MockResponse().setBody("0123456789"));
        try (Response response = OkHttpUtil.getInstance().client(listener)
                .newCall(new Request.Builder().url(Config.URL + "file").build()).execute()) {
            // The counting source is only built when the body is read, so before string() the
            // listener hasn't fired and last is still zero.
            assertEquals("nothing is read before the caller reads", 0, last[0]);
            assertEquals("0123456789", response.body().string());
        }
        // Ten body bytes give 10 read and 10 total, and the final read returning -1 sets done to
        // 1.
        assertEquals(10, last[0]);
        assertEquals(10, last[1]);
        assertEquals(1, last[2]);
    }

    @Test
    public void uploadReportsProgressAndSendsTheFile() throws Exception {
        File file = File.createTempFile("upload", ".txt");
        Files.write(file.toPath(), "upload body".getBytes("UTF-8"));
        server.enqueue(new MockResponse());
        Request request = new Request.Builder().url(Config.URL + "upload")
                .post(ProgressRequestBody.create(MediaType.parse("text/plain"), file, listener)).build();
        OkHttpUtil.getInstance().client().newCall(request).execute().close();

        RecordedRequest recorded = server.takeRequest();
        assertEquals("upload body", recorded.getBody().readUtf8());
        // "upload body" is 11 UTF-8 bytes, so the last report has 11 written out of 11.
        assertEquals(file.length(), last[0]);
        assertEquals(file.length(), last[1]);
    }
}
