/*
 * Stand-in for LogFeedback's FeedbackInfo (library not served by any registry here): the fields
 * sent as form parts with an upload.
 */
package com.tcsl.logfeedback;

public class FeedbackInfo {
    final String phone;
    final String appVersion;
    final String devCode;
    final String appName;
    final String devId;
    final String description;

    public FeedbackInfo(String phone, String appVersion, String devCode, String appName, String devId, String description) {
        this.phone = phone;
        this.appVersion = appVersion;
        this.devCode = devCode;
        this.appName = appName;
        this.devId = devId;
        this.description = description;
    }
}
