/*
 * A singleton that owns the KanbanApi. The constructor builds Retrofit from the saved base URL,
 * and setBaseUrl replaces both the Retrofit and the api when the URL differs. An api object
 * obtained before a change keeps targeting the old URL. createClientBuilder is the shared OkHttp
 * setup, which ApiServiceHolder also uses.
 */
package cn.com.pelribex.chefkanban.network.api;

import cn.com.pelribex.chefkanban.network.interceptor.DemoModeInterceptor;
import cn.com.pelribex.chefkanban.network.interceptor.LoggingInterceptor;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static RetrofitClient instance;
    private static String baseUrl;

    private KanbanApi api;
    Retrofit retrofit;
    /**
     * The same value applies to the connect, read and write timeouts, so each phase of a call can
     * separately take up to this long.
     */
    int timeoutSeconds = 15;

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null)
                    instance = new RetrofitClient();
            }
        }
        return instance;
    }


    /**
     * 用于修改baseUrl
     */
    public void setBaseUrl(String baseUrl) {
        if (!this.baseUrl.equals(baseUrl)) {
            //url和保存的不一样时更新
            OkHttpClient.Builder builder = createClientBuilder();
            // Retrofit.Builder.baseUrl throws on an invalid URL before any field changes, so a bad
            // value leaves the old api and the stored URL in place. The stored URL is updated only
            // after the new api exists.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(builder.build())
                    .build();
            api = retrofit.create(KanbanApi.class);
            this.baseUrl = baseUrl;
        }
    }

    public OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder  = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        // Order matters here: the demo interceptor runs first and in demo mode answers without
        // proceeding, so the logging interceptor never sees demo calls.
        builder.addInterceptor(new DemoModeInterceptor());

        builder.addInterceptor(new LoggingInterceptor());
        return builder;
    }

    private RetrofitClient() {
        OkHttpClient.Builder builder = createClientBuilder();
        baseUrl = SettingPreference.getBaseUrl();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
        api = retrofit.create(KanbanApi.class);

    }

    public KanbanApi getApi() {
        return api;
    }
}
