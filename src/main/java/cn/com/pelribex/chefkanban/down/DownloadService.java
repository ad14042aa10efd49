/*
 * Retrofit GET to a full URL passed per call; @Streaming leaves the body unbuffered for reading as
 * it arrives.
 */
package cn.com.pelribex.chefkanban.down;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
