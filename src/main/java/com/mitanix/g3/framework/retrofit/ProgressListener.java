/*
 * Callback through which download and upload bodies report cumulative transfer progress.
 */
package com.mitanix.g3.framework.retrofit;

/**
 * Told the bytes moved so far, the total length and whether the transfer is done.
 */
public interface ProgressListener {
    void update(long bytes, long contentLength, boolean done);
}
