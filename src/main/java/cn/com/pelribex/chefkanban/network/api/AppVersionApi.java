package cn.com.pelribex.chefkanban.network.api;

import cn.com.pelribex.chefkanban.http.bean.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppVersionApi {
    /**
     * No leading slash, so the path is resolved under the base URL's path.
     */
    @POST("fast/sysapi/system/version/checkCy7AppVersion")
    Observable<BaseResponse<List<b.f.a.a.a.a.a_2>>> checkAppVersion(@Body b.f.a.a.a.a.b_2 appVersion);
}
