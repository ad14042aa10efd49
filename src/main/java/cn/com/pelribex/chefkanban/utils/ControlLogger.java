/*
 * Formats log messages and sends them to the LogWriter singleton; HTTP records also go to
 * DebugLog.e. Tagged and trace messages pass through crmlog, which adds the bracketed tag.
 */
package cn.com.pelribex.chefkanban.utils;

import android.text.TextUtils;

import cn.com.pelribex.chefkanban.http.bean.data.LogData;

/**
 * 日志记录
 */
public class ControlLogger {

    /**
     * 带tag写入日志
     *
     * @param tag 日志tag
     */
    public static void crmlog(String tag, String msg) {
        // For tag "NET" and msg "up", the line written is "[NET]up".
        LogWriter.getInstance().log("[" + tag + "]" + msg);
    }

    /**
     * @param logData 日志记录类
     */
    public static void logHttp(LogData logData) {
        // The tag and url are always written. Each later field gets its own line only when
        // TextUtils.isEmpty is false for it, so a record that has only a response becomes three
        // lines.
        StringBuffer sb = new StringBuffer("[HTTP]");
        sb.append("[");
        sb.append(logData.getTag());
        sb.append("]\n");
        sb.append("[url]");
        sb.append(logData.getUrl());
        if (!TextUtils.isEmpty(logData.getRequestTime())) {
            sb.append("\n");
            sb.append("[request-time]");
            sb.append(logData.getRequestTime());
        }
        if (!TextUtils.isEmpty(logData.getRequest())) {
            sb.append("\n");
            sb.append("[request]");
            sb.append(logData.getRequest());
        }
        if (!TextUtils.isEmpty(logData.getEncryptRequest())) {
            sb.append("\n");
            sb.append("[encrypt-request]");
            sb.append(logData.getEncryptRequest());
        }
        if (!TextUtils.isEmpty(logData.getSystype())) {
            sb.append("\n");
            sb.append("[systype]");
            sb.append(logData.getSystype());
        }
        if (!TextUtils.isEmpty(logData.getResponse())) {
            sb.append("\n");
            sb.append("[response]");
            sb.append(logData.getResponse());
        }
        if (!TextUtils.isEmpty(logData.getException())) {
            sb.append("\n");
            sb.append("[exception]");
            sb.append(logData.getException());
        }
        String msg = sb.toString();
        DebugLog.e(msg);
        LogWriter.getInstance().log(msg);
    }

    /**
     * 日志记录异常类
     */
    public static void logTrace(String type, String msgPrefix, Throwable ex) {
        // ex must not be null. getMessage may return null, which prints as "null" in the
        // concatenation.
        StringBuffer sb = new StringBuffer(msgPrefix + ": " + ex.getMessage());
        StackTraceElement[] stacks = ex.getStackTrace();
        if (null != stacks) {
            // Each frame is followed by a newline, and the first frame continues the message's
            // line.
            for (StackTraceElement s : stacks) {
                sb.append(s.toString());
                sb.append("\n");
            }
        }
        // type becomes the bracketed tag.
        crmlog(type, sb.toString());
    }
}
