/*
 * Decorates an OkHttp response body so that each read through its source reports the running byte
 * count to a ProgressListener. Content type and length pass straight through to the wrapped body.
 * The counting source is built lazily on the first source() call and then kept, so progress starts
 * only when the caller reads.
 */
package com.mitanix.g3.framework.retrofit;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a response body and reports the running byte count as it is read.
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Reusing the one wrapper keeps bytesRead running across calls; a new wrapper would
        // restart the count at zero over the same underlying source.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                private long bytesRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // -1 means the body is exhausted: it adds nothing and is reported as done.
                    bytesRead += (read == -1 ? 0 : read);
                    // contentLength() is the wrapped body's length, which OkHttp gives as -1 when
                    // unknown. For a 10-byte body the listener sees (10, 10, false) and then (10,
                    // 10, true) on the final -1 read.
                    progressListener.update(bytesRead, contentLength(), read == -1);
                    return read;
                }
            });
        }
        return bufferedSource;
    }
}
