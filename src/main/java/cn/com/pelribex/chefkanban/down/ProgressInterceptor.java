/*
 * An OkHttp interceptor that lets the request through unchanged and returns the same response with
 * its body wrapped for progress.
 */
package cn.com.pelribex.chefkanban.down;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps each response body so that reading it reports progress.
 */
public class ProgressInterceptor implements Interceptor {

    private final ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The body is only wrapped here, not read, so progress is reported later as the caller
        // consumes it.
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), progressListener))
                .build();
    }
}
