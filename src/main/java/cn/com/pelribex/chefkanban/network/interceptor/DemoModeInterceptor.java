/*
 * In demo mode, each HTTP call is answered with canned JSON from an asset named after the last URL
 * segment, after a half-second sleep. Otherwise the request goes to the network unchanged. Read
 * failures fall back to a result-0 body, which ResponseObservables turns into an error carrying
 * the no-demo-data message.
 */
package cn.com.pelribex.chefkanban.network.interceptor;

import android.text.TextUtils;

import cn.com.pelribex.chefkanban.MyApplication;
import cn.com.pelribex.chefkanban.utils.CloseUtils;
import cn.com.pelribex.chefkanban.utils.SettingPreference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DemoModeInterceptor implements Interceptor {

    /**
     * Appends .json to the name and opens that file from the application assets. A missing asset
     * throws, has its stack trace printed, and falls through to the fallback body.
     */
    private String readAssetJson(String assetName) {
        try {
            InputStream is = MyApplication.getInstance().getAssets()
                    .open(assetName + ".json");
            return (readStream(is));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "{\"result\":0,\"errorCode\":200,\"msg\":\"没有演示数据\"}";
    }

    private Response buildDemoResponse(Request request, String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty name gets a 500 response with no body, which Retrofit's Rx adapter reports
            // as an HttpException.
            return new Response.Builder()
                    .code(500)
                    .protocol(Protocol.HTTP_1_0)
                    .request(request)
                    .build();
        } else {
            // Status 200, with the asset name as the status message and the asset text as the JSON
            // body.
            return new Response.Builder()
                    .code(200)
                    .message(url)
                    .request(request)
                    .protocol(Protocol.HTTP_1_0)
                    .addHeader("Content-Type", "application/json")
                    .body(ResponseBody.create(MediaType.parse("application/json"), readAssetJson(url)))
                    .build();
        }
    }

    private String readStream(InputStream is) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i;
        byte[] b = new byte[4096];
        try {
            // Copies the stream in 4096-byte chunks until read reports no more bytes, then decodes
            // the whole buffer as UTF-8. Both streams are closed in the finally block.
            while ((i = is.read(b)) > 0) {
                bo.write(b, 0, i);
            }
            return new String(bo.toByteArray(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(is, bo);
        }
        return "{\"result\":0,\"errorCode\":200,\"msg\":\"没有演示数据\"}";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (SettingPreference.isDemoMode()) {
            // For example, a URL ending in androidbigscreen/pointlist yields the last segment
            // pointlist, so pointlist.json is served. A query string would stay part of the asset
            // name.
            String url = request.url().toString();
            String[] urlLists = url.split("/");
            String urlUsed = urlLists[urlLists.length - 1];
            //用模拟数据
            Response response = buildDemoResponse(request, urlUsed);
            try {
                //假装网络请求的间隔
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        } else {
            //用真实数据
            return chain.proceed(request);

        }


    }
}
