/*
 * Records each call's request time, URL, request body, and either the response body or the
 * exception into a LogData. It hands that record to ControlLogger except in demo mode. Failures
 * are rethrown after logging, so the caller's onError still receives them.
 */
package cn.com.pelribex.chefkanban.network.interceptor;

import cn.com.pelribex.chefkanban.http.bean.data.LogData;
import cn.com.pelribex.chefkanban.utils.ControlLogger;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

    /**
     * synchronized makes calls through the same interceptor instance run one at a time, including
     * the network round trip.
     */
    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogData log = new LogData();
        log.setTag("POST");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        log.setRequestTime(sdf.format(new Date()));
        log.setUrl(request.url().toString());
        Buffer bufferRequest = new Buffer();
        // Copies the request body into a separate buffer so it can be read back as UTF-8 text.
        request.body().writeTo(bufferRequest);
        log.setRequest(bufferRequest.readUtf8());
        try {
            // After proceed, peekBody copies at most 1 MiB without consuming the response body, so
            // the Gson converter still reads the full body. A larger body appears truncated in the
            // log.
            Response response = chain.proceed(request);
            // 最多读取1024 * 1024 = 1M，但应该不会有这么大吧？
            String peekBodyData = response.peekBody(1024 * 1024).string();
            log.setResponse(peekBodyData);
            if (!SettingPreference.isDemoMode()) {
                ControlLogger.logHttp(log);
            }
            return response;
        } catch (Exception e) {
            if (e instanceof SocketTimeoutException) {
                log.setException("[SocketTimeoutException]" + e.getMessage());
            } else {
                log.setException("[Exception]" + e.getMessage());
            }
            if (!SettingPreference.isDemoMode()) {
                ControlLogger.logHttp(log);
            }
            throw e;
        }
    }
}
