/*
 * Receives the running byte count, the total length (-1 when unknown) and whether the body is
 * exhausted.
 */
package cn.com.pelribex.chefkanban.down;

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
