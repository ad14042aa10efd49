/*
 * Generic holder of a reply's fields, readable only through getters; T is the type of the data
 * payload, and errorCode sits beside result and msg.
 */
package cn.com.pelribex.chefkanban.http.bean.response;

/**
 * Envelope of every server reply: result 1 means success, msg the server's text, data the payload.
 */
public class BaseResponse<T> {
    private int result;
    private int errorCode;
    private String msg;
    private T data;

    public int getResult() {
        return result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
