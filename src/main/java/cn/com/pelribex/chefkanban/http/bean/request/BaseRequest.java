/*
 * Carries a device id and a picture code. The constructor reads the device id from
 * SettingPreference once, so later preference changes do not reach an existing instance unless
 * setDevId is called.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

import cn.com.pelribex.chefkanban.utils.SettingPreference;

public class BaseRequest{
    private String devId;
    private String picCode;

    public BaseRequest() {
        picCode = "";
        devId = SettingPreference.getDevID();
    }

    public String getDevId() {
        return devId;
    }

    public String getPicCode() {
        return picCode;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setPicCode(String picCode) {
        this.picCode = picCode;
    }
}
