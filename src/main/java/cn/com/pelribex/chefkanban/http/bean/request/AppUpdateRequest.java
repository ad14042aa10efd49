/*
 * Holds four string values (center, shop, app type and version code) that are fixed by the
 * constructor; the class exposes no getters or setters.
 */
package cn.com.pelribex.chefkanban.http.bean.request;

public class AppUpdateRequest  {
    private String centerId;
    private String shopId;
    private String appType;
    private String versionCode;

    public AppUpdateRequest(String centerId, String shopId, String appType, String versionCode) {
        this.centerId = centerId;
        this.shopId = shopId;
        this.appType = appType;
        this.versionCode = versionCode;
    }
}
