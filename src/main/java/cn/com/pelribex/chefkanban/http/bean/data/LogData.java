/*
 * Holds one HTTP request log entry as strings: the URL, request time, system type, tag, plain and
 * encrypted request, response and exception text. It has only accessors and no logic, and unlike
 * most beans in this package it does not implement Serializable.
 */
package cn.com.pelribex.chefkanban.http.bean.data;

public class LogData {
    private String url;
    /**
     * Stored as text, and no format is enforced here.
     */
    private String requestTime;
    private String systype;
    private String tag;
    private String request;
    private String response;
    /**
     * Kept separately from request; this class does not derive either one from the other.
     */
    private String encryptRequest;
    /**
     * Stored as a string, so only the text that the caller chose to record is kept, not the
     * throwable itself.
     */
    private String exception;

    public String getSystype() {
        return systype;
    }

    public void setSystype(String systype) {
        this.systype = systype;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getEncryptRequest() {
        return encryptRequest;
    }

    public void setEncryptRequest(String encryptRequest) {
        this.encryptRequest = encryptRequest;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
