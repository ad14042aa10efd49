/*
 * Builds the Retrofit service used for one streaming download, with OkHttp interceptors that log
 * the exchange and feed read progress to the given listener. The constructor assembles the OkHttp
 * client and the Retrofit instance and creates DownloadService from them, which getDownloadService
 * then hands out. The client and Retrofit fields are static, so every new instance replaces the
 * ones left by the previous one.
 */
package cn.com.pelribex.chefkanban.down;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadClient {
    private static Retrofit retrofit;
    private static OkHttpClient httpClient;
    private DownloadService downloadService;
    private final ProgressInterceptor progressInterceptor;
    /**
     * Used only as the connect timeout; no read timeout is set here, so OkHttp's default applies.
     */
    private int timeoutSeconds = 15;

    public DownloadClient(ProgressListener progressListener) {
        progressInterceptor = new ProgressInterceptor(progressListener);
        // Each log line is only parsed as JSON and the result dropped, so nothing is printed, and
        // a JsonSyntaxException is swallowed.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    new JsonParser().parse(message);
                } catch (JsonSyntaxException e) {

                }
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        // Logging runs before progress in the interceptor chain, and this client is the one the
        // Retrofit builder ends up using.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(progressInterceptor)
                .build();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://www.baidu.com/")//Dummy baseUrl，实际下载地址由 @Url 传入
                .client(httpClient)
                .build();
        downloadService = retrofit.create(DownloadService.class);
    }

    public DownloadService getDownloadService() {
        return downloadService;
    }


}
