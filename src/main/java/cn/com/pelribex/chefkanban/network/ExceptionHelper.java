/*
 * Maps an RxJava onError throwable to a short message for the user. It prints the stack trace
 * first, then checks for HTTP, parse and timeout exceptions in that order.
 */
package cn.com.pelribex.chefkanban.network;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/*
    用于说明onError回调时的具体Exception
 */

public class ExceptionHelper {
    public static String toErrorMessage(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            Log.e("handleException: code",exception.code()+"");
            // Codes 401, 403, 404 and 408 share one generic network-error text. Any other code,
            // such as 500, gets the server-error prefix followed by the HTTP status message.
            switch (exception.code()) {
                case 401:
                case 408:
                case 403:
                case 404:
                    return "网络错误";
                default:
                    //请求失败
                    return "服务器异常" + exception.message();
            }
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            //解析错误
            return "解析错误:" + throwable.getMessage();
        } else if (throwable instanceof SocketTimeoutException) {
            //连接超时
            return "连接超时！";
        } else {
            // Any other throwable passes its own message through, which is null when the throwable
            // was built without one.
            return throwable.getMessage();
        }
    }
}
