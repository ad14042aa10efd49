/*
 * Carries the result of a connect call: three version strings, the shop's id and name, and one
 * flag. Each sits behind a plain getter and setter, with no validation.
 */
package cn.com.pelribex.chefkanban.http.bean.response;

/**
 * 连接响应数据类
 */

public class ConnectResponse {

    private String cookBoardVersion;//CookBoard版本号
    private String cyVersion;//CY版本号
    private String protocolVersion;//协议版本号
    /**
     * A primitive int, so it reads as 0 until setShopId is called, never null.
     */
    private int shopId;//门店ID
    private String shopName;//门店名称
    /**
     * Defaults to false until setServePlayerUrlFlag is called.
     */
    private boolean servePlayerUrlFlag;//使用本地服务器及网址标识

    public String getCookBoardVersion() {
        return cookBoardVersion;
    }

    public String getCyVersion() {
        return cyVersion;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isServePlayerUrlFlag() {
        return servePlayerUrlFlag;
    }

    public void setCookBoardVersion(String cookBoardVersion) {
        this.cookBoardVersion = cookBoardVersion;
    }

    public void setCyVersion(String cyVersion) {
        this.cyVersion = cyVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setServePlayerUrlFlag(boolean servePlayerUrlFlag) {
        this.servePlayerUrlFlag = servePlayerUrlFlag;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
