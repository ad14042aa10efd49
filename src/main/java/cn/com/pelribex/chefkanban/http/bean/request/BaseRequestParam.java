/*
 * Wraps a request payload of any type T in an envelope that also holds the device id, a device
 * type and an app version code. The payload stays null until setParams is called.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

import cn.com.pelribex.chefkanban.utils.SettingPreference;

public class BaseRequestParam<T>  {
    private T params;
    private String devId;
    private String devType;
    private int appVersionCode;

    /**
     * The device id is read from SettingPreference once here. devType and appVersionCode get the
     * same fixed values that SettingConfigRequest uses, and the setters can override all three.
     */
    public BaseRequestParam() {
        devId = SettingPreference.getDevID();
        devType = "cookKanBan";
        appVersionCode = 170;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevType() {
        return devType;
    }

    public T getParams() {
        return params;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
