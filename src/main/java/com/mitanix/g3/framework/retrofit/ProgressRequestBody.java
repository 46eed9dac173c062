/*
 * Uploads a file as a request body while reporting progress. writeTo streams the file through a
 * counting sink wrapped around OkHttp's sink. Each write the wrapper passes on calls
 * ProgressListener.update with the bytes so far, the file length, and whether the two are equal.
 */
package com.mitanix.g3.framework.retrofit;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody {

    private MediaType contentType;
    private File file;
    private ProgressListener progressListener;

    public static ProgressRequestBody create(MediaType contentType, File file, ProgressListener progressListener) {
        return new ProgressRequestBody(contentType, file, progressListener);
    }

    public ProgressRequestBody(MediaType contentType, File file, ProgressListener progressListener) {
        this.contentType = contentType;
        this.file = file;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() throws IOException {
        // Read from the file on each call, so a file that changes size during the upload shifts
        // both the total and the done check.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        Source source = null;
        try {
            source = Okio.source(file);

            // A new wrapper and counter are made on each writeTo call, so if the body is written
            // again the count restarts from zero.
            BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
                private long byteWritten = 0;


                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // A byteCount of -1 adds nothing. Done is reported once the whole file has passed.
                    byteWritten += (byteCount == -1 ? 0 : byteCount);
                    if (progressListener != null) {
                        // Example: a 10000-byte file passed on in chunks of 8192 and 1808 reports
                        // (8192, 10000, false), then (10000, 10000, true).
                        progressListener.update(byteWritten, contentLength(), byteWritten == contentLength());
                    }
                }
            });

            bufferedSink.writeAll(source);
            // The outer buffer holds the last partial chunk until it is flushed; without this
            // flush those bytes would not reach the wrapper, and the done update would not fire.
            bufferedSink.flush();
        } finally {
            // Only the file source is closed; the sink passed in is left open.
            Util.closeQuietly(source);
        }

    }
}
