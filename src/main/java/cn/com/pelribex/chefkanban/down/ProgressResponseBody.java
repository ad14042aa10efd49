/*
 * Wraps a ResponseBody so that reading it reports progress, while content type and length are
 * delegated to the wrapped body. source() wraps the inner source once in a counting
 * ForwardingSource and buffers it. Every read then calls the listener with the running total, the
 * inner content length and a done flag.
 */
package cn.com.pelribex.chefkanban.down;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    /**
     * Cached so repeated source() calls share one wrapped source and one running total instead of
     * restarting the count.
     */
    private BufferedSource bufferedSource;
    private ProgressListener progressListener;
    private ResponseBody responseBody;

    public ProgressResponseBody(ResponseBody body, ProgressListener progressListener) {
        this.progressListener = progressListener;
        this.responseBody = body;
    }

    /**
     * Wraps the Source such that progress is reported while reading
     *
     * @param source Source from ResponseBody
     * @return ForwardingSource that reports the progress as bytes are read
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream (-1) adds nothing: after reads of 300 and 200 bytes the total is
                // 500, and the final -1 read reports 500 again with done true.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                /*
                 * The documentation of {@link Source#read}:
                 * - returns the number of bytes read, or -1 if this source has been exhausted.
                 * This information should be considered during transmitting
                 */

                progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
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
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

}
