/*
 * Retrofit declarations for the kanban back-end endpoints. Each method POSTs its argument as a
 * Gson JSON body and returns a cold Observable: the HTTP call runs on subscription and its result
 * is parsed into a BaseResponse of the data type shown.
 */
package cn.com.pelribex.chefkanban.network.api;

import cn.com.pelribex.chefkanban.http.bean.request.BaseRequestParam;
import cn.com.pelribex.chefkanban.http.bean.request.CheckExceptionRequest;
import cn.com.pelribex.chefkanban.http.bean.request.ConfirmWebSocketRequest;
import cn.com.pelribex.chefkanban.http.bean.request.SettingConfigRequest;
import cn.com.pelribex.chefkanban.http.bean.request.ShowPointInfoRequest;
import cn.com.pelribex.chefkanban.http.bean.request.SynthesisBatchRequest;
import cn.com.pelribex.chefkanban.http.bean.response.BaseResponse;
import cn.com.pelribex.chefkanban.http.bean.response.ConnectResponse;
import cn.com.pelribex.chefkanban.http.bean.response.GuestInfoResponse;
import cn.com.pelribex.chefkanban.http.bean.response.KDSInfoResponse;
import cn.com.pelribex.chefkanban.http.bean.response.ShowPointInfoResponse;
import cn.com.pelribex.chefkanban.http.bean.response.SynthesisBatchResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/*
说明：
1.RxJava2CallAdapterFactory.create()：使接口方法返回Observable对象.
2.GsonConverterFactory.create()主要用于转换数据流为数据bean
 */

public interface KanbanApi {

    /**
     * Every path here starts with a slash, so Retrofit resolves it from the host root and drops
     * any path part of the configured base URL.
     */
    @POST("/cy7/canyin/ordererreceive/androidbigscreen/updatesettings")
    Observable<BaseResponse<String>> updateSettings(@Body SettingConfigRequest settingConfigRequest);

    /**
     * This returns a raw BaseResponse with no data type, the shape StringResponseUnwrapper
     * accepts.
     */
    @POST("/cy7/canyin/ordererreceive/androidbigscreen/checkcondition")
    Observable<BaseResponse> checkCondition(
            @Body BaseRequestParam<CheckExceptionRequest> request
    );

    /**
     * This takes a raw BaseRequestParam with no payload type, as regDevice and getKdsPlanList also
     * do.
     */
    @POST("/cy7/canyin/ordererreceive/androidbigscreen/pointlist")
    Observable<BaseResponse<GuestInfoResponse>> getPointList(@Body BaseRequestParam request);

    @POST("/cy7/canyin/ordererreceive/androidbigscreen/confiremwebsocket")
    Observable<BaseResponse<String>> confirmWebSocket(
            @Body ConfirmWebSocketRequest confirmWebSocketRequest
    );

    @POST("/cy7/canyin/ordererreceive/androidbigscreen/getdisplaydatabycookboard")
    Observable<BaseResponse<ShowPointInfoResponse>> getDisplayDataByCookBoard(@Body BaseRequestParam<ShowPointInfoRequest> showPointInfoRequest
    );

    /**
     * Unlike the other endpoints, this path sits under the speech service rather than the
     * androidbigscreen group.
     */
    @POST("/cy7/canyin/speech/speech/synthesisbatch")
    Observable<BaseResponse<SynthesisBatchResponse>> synthesisBatch(@Body BaseRequestParam<SynthesisBatchRequest> synthesisBatchRequest
    );

    @POST("/cy7/canyin/ordererreceive/androidbigscreen/regdev")
    Observable<BaseResponse<ConnectResponse>> regDevice(@Body BaseRequestParam request);

    @POST("/cy7/canyin/ordererreceive/androidbigscreen/kdsplanlist")
    Observable<BaseResponse<KDSInfoResponse>> getKdsPlanList(@Body BaseRequestParam request);


}
