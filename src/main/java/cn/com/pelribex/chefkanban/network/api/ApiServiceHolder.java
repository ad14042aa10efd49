/*
 * Lazily creates one AppVersionApi against the version-check URL from SettingPreference. It reuses
 * RetrofitClient's client builder, so timeouts and the demo and logging interceptors match the
 * main API. The URL is read once, so later changes to the setting are not picked up.
 */
package cn.com.pelribex.chefkanban.network.api;

import cn.com.pelribex.chefkanban.network.interceptor.LoggingInterceptor;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceHolder {

    private final AppVersionApi api;
    private static ApiServiceHolder instance;

    public static ApiServiceHolder getInstance() {
        // Double-checked locking: the outer check skips the lock once the holder exists, and the
        // inner check stops two threads that both saw null from each creating a holder.
        if (instance == null) {
            synchronized (ApiServiceHolder.class) {
                if (instance == null)
                    instance = new ApiServiceHolder();
            }
        }
        return instance;
    }

    /**
     * Fetching the client builder here also creates the RetrofitClient singleton if it does not
     * exist yet.
     */
    private ApiServiceHolder() {
        //用于版本检测的api
        OkHttpClient.Builder builder = RetrofitClient.getInstance().createClientBuilder();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SettingPreference.getVersionCheckUrl())
                .addConverterFactory(GsonConverterFactory.create()) //使用gson转换器工厂
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
        builder.addInterceptor(new LoggingInterceptor());
        api = retrofit.create(AppVersionApi.class);
    }

    public AppVersionApi getApi() {
        return api;
    }

}
