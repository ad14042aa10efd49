/*
 * Declares the version-check call: it POSTs the AppVersion as JSON and yields a list of AppData.
 * The path has no leading slash, so it resolves under the version-check base URL.
 */
package cn.com.pelribex.chefkanban.network.api;

import app.version.AppData;
import app.version.AppVersion;

import cn.com.pelribex.chefkanban.http.bean.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppVersionApi {
    @POST("fast/sysapi/system/version/checkCy7AppVersion")
    Observable<BaseResponse<List<AppData>>> checkAppVersion(@Body AppVersion appVersion);
}
